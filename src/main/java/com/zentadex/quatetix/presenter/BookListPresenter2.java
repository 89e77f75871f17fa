/*
 * Loads a ranked book list for a class and sort key, within the configured sub-suite, and binds it
 * to a DataView. There are two entry points: loadBookList uses the model's ranking-detail request,
 * and loadMoreBookList uses getRankingEmg. Both paths bind the result and show content on success.
 * On error, both convert the throwable with RetrofitException.handleException and pass it to
 * showError with false.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.session.AppConfigManager;
import app.mvp.DataView;

import com.zentadex.quatetix.model.BookRankingModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class BookListPresenter2
        extends WeakContextPresenter<DataView<List<BookBean>>> {
    private BookRankingModel bookModel = new BookRankingModel();

    public BookListPresenter2(Context context) {
        super(context);
    }




    private static void showBookListError(Throwable throwable, DataView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * A list result is delivered through runOnDataView, while both error paths and the more-books
     * result use runOnView.
     */
    private void onBookListResult(List bookList) throws Exception {
        runOnDataView(view -> showBookList(bookList, view));
    }

    private static void showBookList(List bookList, DataView view) {
        view.bindData(bookList);
        view.showContent();
    }

    private void onBookListError(Throwable tr) throws Exception {
        runOnView(view->showBookListError(tr, view));
    }

    /**
     * The sub-suite id is read from AppConfigManager on each call, so a change in configuration
     * applies to the next load.
     */
    public void loadBookList(String bookClass, String sortBy) {
        String subSuiteId = AppConfigManager.getInstance().getSubSuite();
        addDisposable(bookModel.getRankingDetail(bookClass, sortBy, subSuiteId)
                .subscribe(this::onBookListResult, this::onBookListError));
    }


    private static void showMoreBooksError(Throwable throwable, DataView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onMoreBooksResult(List books) throws Exception {
        runOnView(view -> showMoreBooks(books, view));
    }

    /**
     * Binds the same way as showBookList, so the view cannot tell which of the two requests
     * produced the data.
     */
    private static void showMoreBooks(List books, DataView view) {
        view.bindData(books);
        view.showContent();
    }

    private void onMoreBooksError(Throwable throwable) throws Exception {
        runOnView(view -> showMoreBooksError(throwable,  view));
    }

    /**
     * Uses the getRankingEmg endpoint instead of the detail one. Its result is bound with the
     * same bindData call.
     */
    public void loadMoreBookList(String bookClass, String sortBy) {
        String subSuiteId = AppConfigManager.getInstance().getSubSuite();
        addDisposable(bookModel.getRankingEmg(bookClass, sortBy, subSuiteId)
                .subscribe(this::onMoreBooksResult, this::onMoreBooksError));
    }
}
