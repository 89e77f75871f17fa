/*
 * Backs the fan circle question screen: it loads the circle detail and a question with its
 * replies, pages further replies into an existing comment, and posts replies, reviews and answer
 * purchases. Each method starts a request on FanCoilModel or FanCoilQuestionModel, stores the
 * Disposable with addDisposable, and reports back through runOnView or a toast. Paging replies
 * changes the FanCoilCommentBean passed in, so the new replies land in the object the view already
 * holds, and the view is only told that the load succeeded.
 */
package com.zentadex.quatetix.presenter;

import app.contract.FanCoilQuestionView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.FanCoilQuestionModel;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionDetailBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ReplyPresenter2 extends BasePresenter<FanCoilQuestionView> {
    private FanCoilQuestionModel replyApi = new FanCoilQuestionModel();
    private FanCoilModel fanCoilApi = new FanCoilModel();

    public ReplyPresenter2(Context context) {
        super(context);
    }

    /**
     * A failure of the circle detail shows the full error state through
     * RetrofitException.handleException.
     */
    public void loadDetail(String fancoilId) {
        Disposable disposable = fanCoilApi.getFancoilDetail(fancoilId)
                .subscribe(fanCoilDetailBean -> onDetailLoaded(fanCoilDetailBean),
                        throwable -> onDetailError(throwable));

        addDisposable(disposable);
    }

    private void onDetailLoaded(FanCoilDetailBean bean) throws Exception {
        runOnView(view -> notifyDetailBound(bean, view));
    }

    private static void notifyDetailBound(FanCoilDetailBean bean, FanCoilQuestionView view) {
        view.bindFancoilDetailData(bean);
    }

    private void onDetailError(Throwable throwable) throws Exception {
        runOnView(view -> notifyLoadError(throwable, view));
    }

    private static void notifyLoadError(Throwable throwable, FanCoilQuestionView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * Requests one page of the question detail; a failure on page 1 shows the error state, while
     * failures on later pages give no feedback.
     */
    public void loadReplies(int fanCoilId, final int page) {
        Disposable disposable = replyApi.getQuestionDetail(fanCoilId, page)
                .subscribe(bean -> onQuestionLoaded(bean),
                        throwable -> onPageError(page, throwable));

        addDisposable(disposable);
    }

    private void onQuestionLoaded(FanCoilQuestionDetailBean bean) throws Exception {
        runOnView(view -> notifyQuestionBound(bean, view));
    }

    private static void notifyQuestionBound(FanCoilQuestionDetailBean bean, FanCoilQuestionView view) {
        view.bindData(bean);
        view.showContent();
    }

    private void onPageError(int page, Throwable throwable) throws Exception {
        runOnView(view -> notifyPageError(page, throwable, view));
    }

    private static void notifyPageError(int page, Throwable throwable, FanCoilQuestionView view) {
        if (page == 1) {
            view.showError(RetrofitException.handleException(throwable), false);
        }
    }

    /**
     * Builds the request path by putting "v1/" in front of the comment's next link, so a next of
     * "replys?rid=7&page=2" becomes "v1/replys?rid=7&page=2".
     */
    public void loadNextReplies(FanCoilCommentBean bean) {
        final String next = "v1/" + bean.getNext();

        Disposable disposable = replyApi.getQuestionReplys(next)
                .subscribe(bean2 -> onRepliesLoaded(next, bean, bean2),
                        throwable -> onReplyError(throwable));

        addDisposable(disposable);
    }

    private void onRepliesLoaded(String next, FanCoilCommentBean bean, FanCoilCommentBean bean2) throws Exception {
        runOnView(view -> notifyRepliesLoaded(next, bean, bean2, view));
    }

    /**
     * A path containing "page=" counts as a further page, and its replies are appended to the
     * existing ones; any other path replaces them. In both cases bean takes bean2's next link, so
     * the following call continues from there.
     */
    private static void notifyRepliesLoaded(String next, FanCoilCommentBean bean,
                                              FanCoilCommentBean bean2, FanCoilQuestionView view) {
        if (next.contains("page=")) {
            bean.getReplys().addAll(bean2.getReplys());
        } else {
            bean.getReplys().clear();
            bean.getReplys().addAll(bean2.getReplys());
        }

        bean.setNext(bean2.getNext());

        view.getReplysSuccess();
    }

    private static void onReplyError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * On success the view gets the comment text that was sent, not data from the response.
     */
    public void addReply(int rowid, int replyid, final String comment) {
        Disposable disposable = replyApi.addQuestionReply(rowid, replyid, comment)
                .subscribe(o -> onAddReplySuccess(comment, o),
                        throwable -> onAddReplyError(throwable));

        addDisposable(disposable);
    }

    private void onAddReplySuccess(String comment, Object o) throws Exception {
        runOnView(view -> notifyReplyAdded(comment, view));
    }

    private static void notifyReplyAdded(String comment, FanCoilQuestionView view) {
        view.addReplySuccess(comment);
    }

    private static void onAddReplyError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Buying an answer, like adding a review, reports success with no payload, and a failure of
     * either only toasts the message.
     */
    public void buyAnswer(final int answerId) {
        Disposable disposable = replyApi.buyAnswer(answerId)
                .subscribe(o -> onBuyAnswerSuccess(o),
                        throwable -> onBuyAnswerError(throwable));

        addDisposable(disposable);
    }

    private void onBuyAnswerSuccess(Object o) throws Exception {
        runOnView(view -> notifyAnswerBought(view));
    }

    private static void notifyAnswerBought(FanCoilQuestionView view) {
        view.buyAnswerSuccess();
    }

    private static void onBuyAnswerError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }


    public void addReview(int rowid, final String review) {
        Disposable disposable = replyApi.addQuestionReview(rowid, review)
                .subscribe(o -> onAddReviewSuccess(o),
                        throwable -> onAddReviewError(throwable));

        addDisposable(disposable);
    }

    private void onAddReviewSuccess(Object o) throws Exception {
        runOnView(view -> notifyReviewAdded(view));
    }

    private static void notifyReviewAdded(FanCoilQuestionView view) {
        view.addReviewSuccess();
    }

    private static void onAddReviewError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

}
