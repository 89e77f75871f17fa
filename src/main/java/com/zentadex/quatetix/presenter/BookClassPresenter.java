/*
 * Loads the book categories for the configured sub-suite and shows them in a DataView.
 * loadBookClasses first calls showLoading(false) on the view, then subscribes to the model
 * request. A returned list is bound and the content state shown. An error is converted by
 * RetrofitException.handleException and passed to showError with false as its second argument.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.session.AppConfigManager;
import app.mvp.DataView;

import com.zentadex.quatetix.model.BookRankingModel;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class BookClassPresenter
        extends BasePresenter<DataView<List<BookClassBean>>> {

    public BookClassPresenter(Context context) {
        super(context);
    }

    private BookRankingModel bookModel = new BookRankingModel();


    private void onBookClassesResult(List bookClasses) throws Exception {
        runOnView(view -> showBookClasses(bookClasses, view));
    }

    private static void showBookClasses(List bookClasses, DataView view) {
        view.bindData(bookClasses);
        view.showContent();
    }

    private static void hideLoading(DataView view) {
        view.showLoading(false);
    }

    private static void showBookClassesError(Throwable tr, DataView view) {
        view.showError(RetrofitException.handleException(tr), false);
    }

    private void onBookClassesError(Throwable tr) throws Exception {
        runOnView(view -> showBookClassesError(tr, view));
    }



    public void loadBookClasses() {
        // Runs before the request is issued, not when it returns, so the view leaves its loading
        // state at the start of every load.
        runOnView(BookClassPresenter::hideLoading);
        String subSuiteId = AppConfigManager.getInstance().getSubSuite();
        addDisposable(bookModel.getBookCategories(subSuiteId)
                .subscribe(this::onBookClassesResult, this::onBookClassesError));
    }
}
