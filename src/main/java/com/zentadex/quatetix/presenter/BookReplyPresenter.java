/*
 * Handles actions on a review's detail screen and its replies, backed by BookCommentModel, plus an
 * AdModel request for non-members. It follows the same flows as BookCommentPresenter but reports
 * to a BookCommentActionView and updates a SectionedRecyclerViewAdapter directly. Deleting a
 * review removes it from its section and notifies the removed position, while pinning redraws the
 * whole adapter. Each request is subscribed and passed to addDisposable, and success handlers run
 * through ifViewAttached. Failures mostly toast the message, loadReviewDetail shows the handled
 * error on the view, and loadSettings drops both outcomes.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookCommentActionView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.AdModel;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.Map;

import app.session.UserSession;

public class BookReplyPresenter extends BasePresenter<BookCommentActionView> {
    /**
     * Serves every review and reply request here.
     */
    private BookCommentModel commentApi = new BookCommentModel();
    /**
     * Used only by loadSettings.
     */
    private AdModel settingsApi = new AdModel();

    public BookReplyPresenter(Context context) {
        super(context);
    }

    /**
     * Posts a reply via addReply. Unlike BookCommentPresenter, addReplySuccess receives no data
     * here.
     */
    public void loadComments(Map<String,String> params) {
        addDisposable(
                commentApi.addReply(params)
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToastRes(R.string.reply_examine_tip_msg);
                                    view.addReplySuccess();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * Same flow as in BookCommentPresenter: a logged-out user gets the one-click login prompt and
     * no request is sent.
     */
    public void likeComment(String sourceType, BookCommentBean.ReviewsBean beanData, ImageView imgLike, TextView tvCommentLikeCount) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(
                commentApi.addLike(sourceType, beanData.getReview(),  UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("点赞成功");
                                    // The like count is kept as a string, so "0" becomes "1". The
                                    // label is then set from the stored value, so the bean and the
                                    // view agree.
                                    beanData.setZan_count(Integer.parseInt(beanData.getZan_count())+1+"");
                                    imgLike.setSelected(true);
                                    // Leaving the icon selected but disabled keeps the row from
                                    // sending a second like.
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
     * The ids and both permission flags go to the server as given, and blockUserSuccess follows a
     * successful call.
     */
    public void blockUser(String user_id,  String author_id, int is_allow_discuss, int is_allow_system_letter){
        addDisposable(
                commentApi.blockUser(user_id, author_id, is_allow_discuss, is_allow_system_letter, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("禁言成功");
                                    view.blockUserSuccess();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * The caller builds the request params as a ready map, and on success only deleteReplySuccess
     * is called.
     */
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
     * positionReply is an adapter-wide position, used both to find the owning section and to
     * notify the removal.
     */
    public void deleteComment(String sourceType, BookCommentBean.ReviewsBean beanData, final SectionedRecyclerViewAdapter adapter, int positionReply) {
        addDisposable(
                commentApi.deleteReview(sourceType, beanData.getReview(),  UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    ToastUtils.showToast("删除成功");
                                    // the review leaves its section's list, or the row stays shown
                                    if (adapter.getSectionForPosition(positionReply) instanceof BookCommentItemSection) {
                                        ((BookCommentItemSection) adapter.getSectionForPosition(positionReply)).getReviews().remove(beanData);
                                    }
                                    // notifyItemRemoved runs for any section type, after the list
                                    // edit above when that edit applies.
                                    adapter.notifyItemRemoved(positionReply);
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    public void loadReviewDetail(String user_id, String review_id, int is_report) {
        // Uses getBookComments and binds the result as returned, with no null check or list wrap.
        addDisposable(
                commentApi.getBookComments(user_id, review_id, is_report, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    view.bindData(result);
                                    view.showContent();
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }

    public void loadSettings() {
        // Members never send the getBookCommentsAd request.
        if (UserSession.getInstance().isMember()) return;

        addDisposable(
                settingsApi.getBookCommentsAd()
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                }),
                                error -> {
                                }
                        )
        );
    }

    /**
     * Chooses the cancel or set endpoint from getOrder() == 1 exactly as BookCommentPresenter
     * does, and on success flips order between 1 and 0.
     */
    public void setCommentTop(String reviewId, BookCommentBean.ReviewsBean beanData, SectionedRecyclerViewAdapter adapter) {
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
                                    if(beanData.getOrder()==1){
                                        beanData.setOrder(0);
                                    }else{
                                        beanData.setOrder(1);
                                    }
                                    // Unlike BookCommentPresenter, the view is not called here.
                                    // The change is shown by redrawing the whole adapter.
                                    adapter.notifyDataSetChanged();
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

}
