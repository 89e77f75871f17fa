package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookContrisModel;
import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

/**
 * Loads the contribution list of one book into a load, content or error view.
 */
public class BookContriPresenter extends BasePresenter<MvpLceView<BookContriBean>> {
    private BookContrisModel mBookContrisModel;

    public BookContriPresenter(Context context) {
        super(context);
        mBookContrisModel = new BookContrisModel(context);
    }

    public void getContrisOfCurrentBook(String bookId) {
        // The loading state is set before the request. Either callback then replaces it with
        // content or with the error state.
        getView().showLoading(false);
        mBookContrisModel.getContrisOfCurrentBook(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                getView().bindData((BookContriBean) o);
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }
}
