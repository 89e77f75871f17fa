/*
 * Loads and submits a book's rating through BookRateModel and passes the results to the attached
 * BookRateView. loadRating hands the fetched rating info to bindData and drops any error.
 * submitRating reports success through rateBookSuccess and shows a failure's message as a toast.
 * Both subscriptions are registered with addDisposable.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.bean.BookRateInfoBean;
import com.zentadex.quatetix.model.BookRateModel;
import com.zentadex.quatetix.utils.ToastUtils;

import app.contract.BookRateView;

public class BookRatePresenter extends BasePresenter<BookRateView> {
    private BookRateModel rateRepository;

    public BookRatePresenter(Context context) {
        super(context);
        rateRepository = new BookRateModel();
    }

    public void loadRating(String bookId) {
        // On failure nothing reaches the view, so it keeps whatever it showed before.
        addDisposable(rateRepository.getBookRateTagInfo(bookId)
                .subscribe(this::onRatingLoaded, BookRatePresenter::ignoreRatingError));
    }

    private void onRatingLoaded(BookRateInfoBean bookRateInfoBean) throws Exception {
        ifViewAttached(view -> BookRatePresenter.bindRating(bookRateInfoBean, view));
    }

    private static void bindRating(BookRateInfoBean bookRateInfoBean, BookRateView view) {
        view.bindData(bookRateInfoBean);
    }

    private static void ignoreRatingError(Throwable throwable) throws Exception {
    }

    public void submitRating(String bookId, int score, String comment) {
        // The result value is not read; only its arrival triggers rateBookSuccess.
        addDisposable(rateRepository.rateBook(bookId, score, comment)
                .subscribe(this::onRateResult, BookRatePresenter::showRateError));
    }

    private void onRateResult(Object o) throws Exception {
        ifViewAttached(BookRatePresenter::notifyRateSuccess);
    }

    private static void notifyRateSuccess(BookRateView view) {
        view.rateBookSuccess();
    }

    private static void showRateError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }
}
