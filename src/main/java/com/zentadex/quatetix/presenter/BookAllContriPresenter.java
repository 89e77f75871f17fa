package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookContrisModel;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

/**
 * 作品投票总贡献榜
 */

public class BookAllContriPresenter extends BasePresenter<MvpLceView<List<UserRankBean>>> {

    private BookContrisModel mBookContrisModel;

    public BookAllContriPresenter(Context context) {
        super(context);
        mBookContrisModel = new BookContrisModel(context);
    }

    /**
     * Shows loading first. Then either binds the list and shows content, or shows the error state.
     */
    public void getAllContris() {
        getView().showLoading(false);
        mBookContrisModel.getAllContris(new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                // The entity must be a List<UserRankBean>. This cast is unchecked.
                getView().bindData((List<UserRankBean>) entity);
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }

}
