/*
 * Loads the signed-in user's reading history into a loading, content and error view, and deletes
 * single entries from it. getReadHistroy shows the loading state and requests the history with the
 * current auth code. It then either binds the list and shows content, or shows the error state.
 * deleteBook asks the server to delete one book and changes the adapter's list only on success.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ReadHistroyModel;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.ui.adapter.ReadHistroyAdapter;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class ReadHistroyPresenter extends BasePresenter<MvpLceView<List<BookHistroyBean>>> {
    private ReadHistroyModel readHistroyModel;

    public ReadHistroyPresenter(Context context) {
        super(context);
        readHistroyModel = new ReadHistroyModel(context);
    }

    public void getReadHistroy() {
        getView().showLoading(false);
        String authCode = LoginManager.sharedInstance()
                .getAuthCode();

        readHistroyModel.getReadHistroy(authCode
                , new OnHttpResultListener<List<BookHistroyBean>>() {
                    @Override
                    public void onResult(List<BookHistroyBean> bookInfoBeans) {
                        getView().bindData(bookInfoBeans);
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        getView().showError();
                    }
                });
    }


    /**
     * 删除阅读记录
     *
     * @param bookId
     */
    public void deleteBook(String bookId, ReadHistroyAdapter adapter, int position) {
        // The item is captured now, by reference. List.remove(Object) later removes the first
        // element equal to it, so positions that shift during the request do not change which
        // entry is removed.
        final Object item = adapter.getDatas().get(position);
        readHistroyModel.deleteBook(bookId, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String s) {
                // Runs only after the server accepts the delete. The item that sat at position
                // at call time is removed, wherever it sits when the reply arrives. The whole
                // list is then redrawn.
                adapter.getDatas().remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable msg) {
                // On failure the list is left unchanged and the error message is shown as a toast.
                ToastUtils.showToast(msg.getMessage());
            }
        });
    }

}
