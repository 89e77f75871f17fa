/*
 * Fetches the book decoration sections for the signed-in user's auth code and shows them in a list
 * data view. The view moves from loading to content, or to an error state built by
 * RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;
import app.session.UserSession;

import com.zentadex.quatetix.model.BookDecorateModel;
import com.zentadex.quatetix.model.bean.BookDecorateSectionBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class BookDecorateSectionPresenter extends BasePresenter<DataView<List<BookDecorateSectionBean>>> {
    private BookDecorateModel decorateModel = new BookDecorateModel();

    public BookDecorateSectionPresenter(Context context) {
        super(context);
    }

    public void loadDecorateSections(){
        // The loading state is requested before the request is subscribed, so the view shows it
        // while the reply is pending.
        runOnView(view -> view.showLoading(false));
        addDisposable(decorateModel.getBookDecorates(UserSession.getInstance().getAuthCode())
        .subscribe(sections -> {
            runOnView(view -> {
                view.bindData(sections);
                view.showContent();
            });
        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }
}
