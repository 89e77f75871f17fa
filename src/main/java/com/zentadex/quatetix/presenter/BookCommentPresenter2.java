/*
 * Sends every comment action on a book through BookCommentModel and reports the outcome to a
 * BookCommentListView. The actions are adding comments and replies, liking, pinning, deleting,
 * muting users, paging replies and looking up a comment id. Each public method subscribes to one
 * model call and registers it with addDisposable. Success handlers go through runOnView to toast
 * and call the matching view callback. Most error handlers only toast the throwable's message,
 * while loadMoreComments routes its errors to the view's showError. Like, pin and delete also
 * change the passed-in bean, widgets or adapter directly, so those objects must still be the ones
 * on screen when the reply arrives.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.contract.BookCommentListView;
import app.session.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookCommentPresenter2 extends BasePresenter<BookCommentListView> {

    private BookCommentModel commentModel = new BookCommentModel();

    public BookCommentPresenter2(Context context) {
        super(context);
    }




    /**
     * The result value is ignored; success alone triggers the review-pending toast and
     * addCommentSuccess.
     */
    private void onAddCommentResult(Object result) throws Exception {
        runOnView(BookCommentPresenter2::showAddCommentSuccess);
    }

    private static void showAddCommentSuccess(BookCommentListView view) {
        ToastUtils.showToast(R.string.reply_examine_tip_msg);
        view.addCommentSuccess();
    }

    private static void onAddCommentError(Throwable throwable) throws Exception {
       ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * The session auth code is read when the call is made, so a login that happens later does not
     * affect a request already sent.
     */
    public void addComment(String storyId, Long chapterId, String message) {
        addDisposable(commentModel.addComment(storyId, chapterId, message,
                UserSession.getInstance().getAuthCode())
                .subscribe(this::onAddCommentResult, BookCommentPresenter2::onAddCommentError));
    }




    private void onAddReplyResult(BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean) throws Exception {
        runOnView(view->showAddReplySuccess(replyBean, view));
    }

    private static void showAddReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean, BookCommentListView view) {
        ToastUtils.showToast(R.string.reply_examine_tip_msg);
        view.addReplySuccess(replyBean);
    }

    private static void onAddReplyError(Throwable throwable) throws Exception {
       ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * The map is passed to the model as is; this presenter adds neither an auth code nor any other
     * field to it.
     */
    public void addReply(Map<String, String> map) {
        addDisposable(commentModel.addReply(map)
                .subscribe(this::onAddReplyResult , BookCommentPresenter2::onAddReplyError));
    }



    public void likeReview(String storyId, BookCommentBean.ReviewsBean commentBean, ImageView iv_favor, TextView tv_favor_count) {
        // Without a login, the method starts one-click login and returns, so no like request is
        // sent and no view state changes.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(commentModel.addLike(storyId, commentBean.getReview(),
                UserSession.getInstance().getAuthCode())
                .subscribe(result -> onLikeResult(commentBean, iv_favor, tv_favor_count, result), BookCommentPresenter2::onLikeError));
    }

    private void onLikeResult(BookCommentBean.ReviewsBean commentBean, ImageView iv_favor, TextView tv_favor_count, Object result) throws Exception {
        runOnView(view -> showLikeSuccess(commentBean, iv_favor, tv_favor_count, view));
    }

    /**
     * Updates the tapped row in place instead of reloading the list: it bumps the count, marks the
     * icon selected and disables it, sets is_zan, and tints the count text with colorPrimary.
     */
    private void showLikeSuccess(BookCommentBean.ReviewsBean commentBean, ImageView iv_favor, TextView tv_favor_count, BookCommentListView view) {
        ToastUtils.showToast("点赞成功");
        // zan_count is stored as a string and must parse as a decimal integer; for example "4"
        // becomes "5".
        commentBean.setZan_count(""+(Integer.parseInt(commentBean.getZan_count())+1));
        iv_favor.setSelected(true);
        iv_favor.setEnabled(false);
        commentBean.setIs_zan(true);
        tv_favor_count.setText(commentBean.getZan_count());
        tv_favor_count.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    private static void onLikeError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }



    public void setOrderToTop(String storyId, BookCommentBean.ReviewsBean commentBean) {
        // The endpoint path depends on the review's current order: an order of 1 sends the cancel
        // path, and any other value sends the set path.
        String localhost = commentBean.getOrder() == 1 ? "review/cancel_set_order_to_top" : "review/set_order_to_top";
        addDisposable(commentModel.stickTopComment(localhost,
                storyId, commentBean.getReview(),
                UserSession.getInstance().getAuthCode())
                .subscribe(result -> onSetOrderResult(commentBean, result), BookCommentPresenter2::onSetOrderError));
    }

    private void onSetOrderResult(BookCommentBean.ReviewsBean commentBean, Object result) throws Exception {
        runOnView(view -> showSetOrderSuccess(commentBean, view));
    }

    /**
     * Flips the order on the local bean only after the server accepts it, so the next
     * setOrderToTop call picks the opposite endpoint; for example 0 becomes 1, and 1 becomes 0.
     */
    private static void showSetOrderSuccess(BookCommentBean.ReviewsBean commentBean, BookCommentListView view) {
        ToastUtils.showToast("操作成功");
        if (commentBean.getOrder() == 1) {
            commentBean.setOrder(0);
        } else {
            commentBean.setOrder(1);
        }
    }

    private static void onSetOrderError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }



    public void deleteReview(String storyId, BookCommentBean.ReviewsBean commentBean, BaseQuickAdapter adapter) {
        addDisposable(commentModel.deleteReview(storyId, commentBean.getReview(),
                UserSession.getInstance().getAuthCode())
                .subscribe(result -> onDeleteReviewResult(adapter, result), BookCommentPresenter2::onDeleteReviewError));
    }

    private void onDeleteReviewResult(BaseQuickAdapter adapter, Object result) throws Exception {
        runOnView(view -> showDeleteReviewSuccess(adapter,view));
    }

    /**
     * Only redraws the adapter from the data it already holds; this method removes no entry and
     * makes no view callback.
     */
    private static void showDeleteReviewSuccess(BaseQuickAdapter adapter, BookCommentListView view) {
        ToastUtils.showToast("删除成功");
        adapter.notifyDataSetChanged();
    }

    private static void onDeleteReviewError(Throwable throwable) throws Exception {
       ToastUtils.showToast(throwable.getMessage());
    }



    public void deleteReply(Map<String, String> map) {
        addDisposable(commentModel.deleteReply(map)
                .subscribe(this::onDeleteReplyResult, BookCommentPresenter2::onDeleteReplyError));
    }

    private void onDeleteReplyResult(Object result) throws Exception {
        runOnView(BookCommentPresenter2::showDeleteReplySuccess);
    }

    private static void showDeleteReplySuccess(BookCommentListView view) {
        ToastUtils.showToast("删除成功");
        view.deleteReplySuccess();
    }

    private static void onDeleteReplyError(Throwable throwable) throws Exception {
       ToastUtils.showToast(throwable.getMessage());
    }




    /**
     * blockUser_status and blockUser_day are sent to the model unchanged, along with the session
     * auth code.
     */
    public void blockUser(String storyId, String reviewId, int blockUser_status, int blockUser_day) {
        addDisposable(commentModel.blockUser(storyId, reviewId, blockUser_status,
                blockUser_day, UserSession.getInstance().getAuthCode())
                .subscribe(this::onBlockUserResult, BookCommentPresenter2::onBlockUserError));
    }

    private void onBlockUserResult(Object result) throws Exception {
        runOnView(BookCommentPresenter2::showBlockUserSuccess);
    }

    private static void showBlockUserSuccess(BookCommentListView view) {
        ToastUtils.showToast("禁言成功");
        view.blockUserSuccess();
    }

    private static void onBlockUserError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }



    /**
     * The result goes to bindData as a one-element list, so each page replaces what the view binds
     * instead of adding to it.
     */
    public void loadMoreComments(String storyId, String reviewId, int page) {
        addDisposable(commentModel.getBookCommentMore(storyId, reviewId,
                page, UserSession.getInstance().getAuthCode())
                .subscribe(this::onReviewsResult, this::onReviewsError));
    }

    private void onReviewsResult(BookCommentBean.ReviewsBean reviews) throws Exception {
        runOnView(view -> showReviews(reviews, view));
    }

    private static void showReviews(BookCommentBean.ReviewsBean reviews, BookCommentListView view) {
        // A null page leaves the view untouched: it gets no bindData and no showContent.
        if (reviews != null) {
            List<BookCommentBean.ReviewsBean> tempCommentList = new ArrayList<>();
            tempCommentList.add(reviews);
            view.bindData(tempCommentList);
            view.showContent();

        }
    }

    private void onReviewsError(Throwable throwable) throws Exception {
        runOnView(view -> showReviewsError(throwable,view));
    }

    private static void showReviewsError(Throwable throwable, BookCommentListView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * A failed lookup is toasted, and the view gets no bindCommentId.
     */
    public void loadCommentId(String bookId, Long chapterId) {
        addDisposable(commentModel.getBookCommentId(bookId, chapterId,
                UserSession.getInstance().getAuthCode())
                .subscribe(this::onCommentIdResult, BookCommentPresenter2::showCommentIdError));
    }

    private static void showCommentIdError(Throwable throwable) throws Exception  {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * The id string is handed to bindCommentId as received, with no check for null or empty.
     */
    private void onCommentIdResult(String reviewsId) throws Exception {
        runOnView(view -> showCommentId(reviewsId,view));
    }

    private static void showCommentId(String reviewsId, BookCommentListView view) {
        view.bindCommentId(reviewsId);
    }
    
}
