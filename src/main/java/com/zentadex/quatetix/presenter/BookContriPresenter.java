/*
 * Loads the contributor list for one book from BookContriModel's reactive call, sending the
 * current login auth code, and moves a DataView through its loading, content and error states.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookContriModel;
import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.error.RetrofitException;

import app.mvp.DataView;

public class BookContriPresenter extends BasePresenter<DataView<BookContriBean>> {
    private BookContriModel mBookContrisModel;

    public BookContriPresenter(Context context) {
        super(context);
        mBookContrisModel = new BookContriModel();
    }

    public void getContrisOfCurrentBook(String bookId) {
        // Loading is shown before subscribing, so the view stays in loading until the result or
        // the error arrives.
        getView().showLoading(false);
        // The subscription goes through addDisposable, and each outcome is delivered only while a
        // view is attached. Errors are converted by RetrofitException.handleException before
        // showError.
        addDisposable(mBookContrisModel.getContrisOfCurrentBook(bookId, LoginManager.sharedInstance().getAuthCode()).subscribe(o -> ifViewAttached(view -> {
            view.bindData(o);
            view.showContent();
        }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }
}
