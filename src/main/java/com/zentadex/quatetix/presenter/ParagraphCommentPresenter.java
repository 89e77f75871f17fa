/*
 * Drives a paragraph comment screen: it loads a page of comments for one paragraph, posts and
 * deletes comments, and blocks a user, each through an RxJava stream whose subscription is
 * registered with addDisposable. Success handlers reach the ParagraphCommentView only through
 * ifViewAttached. Load failures go to the view's error state, while add, delete and block failures
 * only show the throwable's message as a toast. Add and block attach the auth code read from
 * UserSession at call time, and delete sends none.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ParagraphCommentView;

import android.content.Context;

import app.session.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.ParagraphCommentModel;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

/**
 * Presenter for paragraph comment operations
 */
public class ParagraphCommentPresenter extends BasePresenter<ParagraphCommentView> {

    /**
     * Both models are created once in the constructor and reused for every request; blockModel
     * serves only blockUser.
     */
    private ParagraphCommentModel commentModel;
    private BookCommentModel blockModel;

    public ParagraphCommentPresenter(Context context) {
        super(context);
        commentModel = new ParagraphCommentModel();
        blockModel = new BookCommentModel();
    }

    // ==================== Paragraph Comments ====================

    /**
     * Get paragraph comments
     */
    public void loadParagraphComments(String bookId, Long paragraphId, int page, int limit) {
        // Page and limit pass straight through with no checks or page tracking here, so the caller
        // keeps track of which page comes next.
        addDisposable(
                commentModel.getParagraphComments(bookId, paragraphId, page, limit)
                        .subscribe(
                                this::onCommentDataLoaded,
                                throwable -> onLoadError(throwable)
                        )
        );
    }

    private void onCommentDataLoaded(ParagraphCommentTotalBean data) throws Exception {
        ifViewAttached(view -> {
            view.bindData(data);
            // showContent follows bindData, so the content state appears with the new data already
            // bound.
            view.showContent();
        });
    }

    /**
     * Add paragraph comment
     */
    public void addComment(String bookId, Long paragraphId, int quoteLength, String content) {
        // The auth code is read on each call, so a session change between calls takes effect on
        // the next comment.
        addDisposable(
                commentModel.addComment(bookId, paragraphId, quoteLength, content,
                        UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> onCommentAdded(result),
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    /**
     * The result value is ignored; any successful emission leads to addCommentSuccess.
     */
    private void onCommentAdded(Object result) throws Exception {
        ifViewAttached(ParagraphCommentView::addCommentSuccess);
    }

    /**
     * Remove paragraph comment from adapter
     */
    public void removeComment(String bookId, Long paragraphId, int quoteLength, String commentId,
                              BaseQuickAdapter adapter, int position) {
        // Adapter and position are captured now and used only when the delete returns, so position
        // must still point at the same row then; rows inserted or removed in between would shift
        // it.
        addDisposable(
                commentModel.deleteComment(bookId, paragraphId, quoteLength, commentId)
                        .subscribe(
                                result -> onRemoveCommentSuccess(adapter, position, result),
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    private void onRemoveCommentSuccess(BaseQuickAdapter adapter, int position, Object result) throws Exception {
        // This removes the row at position from the adapter's data list and notifies the adapter.
        // The result is not inspected.
        ifViewAttached(view -> adapter.remove(position));
    }

    // ==================== User Block ====================

    /**
     * Block user
     */
    public void blockUser(String bookId, String targetUserId, int blockDays, int blockReason) {
        addDisposable(
                blockModel.blockUser(bookId, targetUserId, blockDays, blockReason,
                        UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> onBlockSuccess(result),
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    /**
     * handleBlockSuccess shows its toast inside the attach check, so no toast appears once the
     * view is gone.
     */
    private void onBlockSuccess(Object result) throws Exception {
        ifViewAttached(this::handleBlockSuccess);
    }

    private void handleBlockSuccess(ParagraphCommentView view) {
        ToastUtils.show("禁言成功");
        view.blockUserSuccess();
    }

    /**
     * Only loadParagraphComments routes failures here; the other requests toast instead.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false));
    }
}
