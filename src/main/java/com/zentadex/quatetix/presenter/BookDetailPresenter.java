/*
 * Loads three ranking datasets for one book id, each as a JsonElement, into a DataView. All three
 * methods follow one pattern. They show loading and subscribe to a BookContriModel request. On
 * success they bind the result and show content, and on failure they pass the error, converted by
 * RetrofitException.handleException, to showError. Which ranking each method loads is set by the
 * BookContriModel call inside it, not by the method's name.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookContriModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.google.gson.JsonElement;

import app.mvp.DataView;

public class BookDetailPresenter extends BasePresenter<DataView<JsonElement>> {
    /**
     * Shared by all three loaders.
     */
    private BookContriModel bookApi = new BookContriModel();

    public BookDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches getActivityRanking for bookId. The view gets bindData before showContent, so the
     * content it switches to is already filled.
     */
    public void loadBookDetail(String bookId) {
        // Loading is shown before the request is created, so the view stays in its loading state
        // until bindData or showError arrives.
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(
                bookApi.getActivityRanking(bookId)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    view.bindData(result);
                                    view.showContent();
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }

    /**
     * Same flow as loadBookDetail, backed by getContinueSignRanking.
     */
    public void loadBookComments(String bookId) {
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(
                bookApi.getContinueSignRanking(bookId)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    view.bindData(result);
                                    view.showContent();
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }

    /**
     * Same flow again, backed by getContributionsRanking.
     */
    public void loadBookCatalog(String bookId) {
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(
                bookApi.getContributionsRanking(bookId)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    view.bindData(result);
                                    view.showContent();
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }
}
