/*
 * Loads one page of author messages for a book from FanCoilQuestionModel and shows it in a
 * FanCoilAuthorSayView. loadAuthorSay subscribes to the model with the book id and page number,
 * and registers the subscription with addDisposable. A result switches the view to content and
 * binds the bean. An error is converted by RetrofitException.handleException and shown with false.
 */
package com.zentadex.quatetix.presenter;

import app.contract.FanCoilAuthorSayView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilQuestionModel;
import com.zentadex.quatetix.model.bean.FanCoilAuthorSayBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class FanCoilAuthorSayPresenter extends WeakContextPresenter<FanCoilAuthorSayView> {
    private FanCoilQuestionModel authorSayModel = new FanCoilQuestionModel();

    public FanCoilAuthorSayPresenter(Context context) {
        super(context);
    }




    private void onAuthorSayResult(FanCoilAuthorSayBean bean) throws Exception {
        runOnView(view->showAuthorSay(bean, view));
    }

    /**
     * Here showContent is called before bindData, which is the reverse of the order the list
     * presenters use.
     */
    private static void showAuthorSay(FanCoilAuthorSayBean bean, FanCoilAuthorSayView view) {
        view.showContent();
        view.bindData(bean);
    }

    private static void showAuthorSayError(Throwable throwable, FanCoilAuthorSayView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onAuthorSayError(Throwable tr) throws Exception {
        runOnView(view->showAuthorSayError(tr, view));
    }

    public void loadAuthorSay(String bookId, int pageNum) {
        addDisposable(authorSayModel.getQuestions(bookId, pageNum)
                .subscribe(this::onAuthorSayResult, this::onAuthorSayError));
    }
}
