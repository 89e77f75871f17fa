/*
 * Drives the review list screen's actions on book reviews: posting and deleting replies, liking,
 * pinning or deleting a review, blocking a user and loading one review's detail. Each method
 * builds a request from BookCommentModel, subscribes to it and hands the subscription to
 * addDisposable, and its success callback goes through ifViewAttached before touching the
 * BookReviewListView. Most actions pass the auth code from UserSession. Only likeComment checks
 * login first, and it falls back to the one-click login prompt. Errors mostly just toast the
 * message, while loadReviewDetail reports them to the view through showError.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookReviewListView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.session.UserSession;

public class BookCommentPresenter extends BasePresenter<BookReviewListView> {
    /**
     * One model instance serves every request this presenter issues.
     */
    private BookCommentModel commentApi = new BookCommentModel();

    public BookCommentPresenter(Context context) {
        super(context);
    }

    /**
     * Posts a reply, passing params unchanged to addReply. The success toast is shown before
     * addReplySuccess receives the server result.
     */
    public void loadComments(Map<String,String> params) {
        addDisposable(
                commentApi.addReply(params)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToastRes(R.string.reply_examine_tip_msg);
                                    view.addReplySuccess(result);
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * Likes a review only for a logged-in user. Otherwise it opens one-click login and sends
     * nothing. On success it updates both the bean and the passed-in views, so the row shows the
     * like without reloading the list.
     */
    public void likeComment(String review,  BookCommentBean.ReviewsBean beanData, ImageView imgLike, TextView tvCommentLikeCount) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(
                commentApi.addLike(review, beanData.getReview(),  UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("点赞成功");
                                    // zan_count is a numeric string, incremented through parseInt:
                                    // "12" becomes "13". A value that is not a decimal integer
                                    // makes parseInt throw inside the callback.
                                    beanData.setZan_count(Integer.parseInt(beanData.getZan_count())+1+"");
                                    imgLike.setSelected(true);
                                    // Disabling the icon after selecting it keeps the same row
                                    // from sending a second like.
                                    imgLike.setEnabled(false);
                                    beanData.setIs_zan(true);
                                    tvCommentLikeCount.setText( beanData.getZan_count());
                                    tvCommentLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * The two ids and both permission flags are sent as given, and blockUserSuccess tells the view
     * once the server accepts.
     */
    public void blockUser(String user_id, String author_id, int is_allow_discuss, int is_allow_system_letter){
        addDisposable(
                commentApi.blockUser(user_id, author_id, is_allow_discuss, is_allow_system_letter,  UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("禁言成功");
                                    view.blockUserSuccess();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    public void deleteReply(Map<String,String> params) {
        addDisposable(
                commentApi.deleteReply(params)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("删除成功");
                                    view.deleteReplySuccess();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * On success the adapter is redrawn as a whole, and beanData supplies only its review id to
     * the request.
     */
    public void deleteComment(String review, BookCommentBean.ReviewsBean beanData, BaseQuickAdapter adapter) {
        addDisposable(
                commentApi.deleteReview(review, beanData.getReview(),  UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("删除成功");
                                    adapter.notifyDataSetChanged();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * The detail endpoint returns a single review, so it is wrapped in a one-element list to fit
     * the list form that bindData takes.
     */
    public void loadReviewDetail(String user_id, String review_id, int is_report) {
        addDisposable(
                commentApi.getBookCommentMore(user_id, review_id, is_report, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    // A null result leaves the view as it is, with no bind and no
                                    // showContent.
                                    if(result!=null) {
                                        List<BookCommentBean.ReviewsBean> list = new ArrayList<>();
                                        list.add(result);
                                        view.bindData(list);
                                        view.showContent();
                                    }
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }

    /**
     * Toggles a review's pinned state. A getOrder() of 1 picks the cancel endpoint, and any other
     * value, 0 or otherwise, picks the set endpoint.
     */
    public void setCommentTop(String reviewId,  BookCommentBean.ReviewsBean beanData) {
        String url;
        if (beanData.getOrder() == 1) {
            url = "review/cancel_set_order_to_top";
        }else{
            url = "review/set_order_to_top";
        }
        addDisposable(
                commentApi.stickTopComment(url, reviewId, beanData.getReview(), UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("操作成功");
                                    // The local order flips only after the server accepts: 1
                                    // becomes 0, and 0 or any other value becomes 1, matching the
                                    // endpoint chosen above. stickTopResult then receives the same
                                    // updated bean.
                                    if(beanData.getOrder()==1){
                                        beanData.setOrder(0);
                                    }else{
                                        beanData.setOrder(1);
                                    }
                                    view.stickTopResult(beanData);
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }
}
