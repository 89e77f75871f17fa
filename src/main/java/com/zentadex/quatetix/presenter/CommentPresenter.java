/*
 * Sends comment and reply actions for a community thread: posting and deleting replies, liking,
 * muting a user and paging reply details. Each public method starts one model request, registers
 * it with addDisposable and routes success through ifViewAttached. Most failures only show the
 * error message as a toast, from static handlers that do not touch the view; only loadReplyDetail
 * reports failure to the view, via showError. Like results also update the item and the two
 * widgets the caller passed in.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.contract.CommunityReplyView;
import app.session.UserSession;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.CommunityModel;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

/**
 * 评论
 */
public class CommentPresenter extends BasePresenter<CommunityReplyView> {
    private CommunityModel communityModel = new CommunityModel();

    public CommentPresenter(Context context) {
        super(context);
    }

    /**
     * Posts the reply fields in map through addReply. The created reply goes to the view's
     * addReplySuccess after a toast taken from a string resource.
     */
    public void loadReplies(Map<String, String> map) {
        addDisposable(communityModel.addReply(map)
                .subscribe(result -> {
                    notifyAddReply(result);
                }, throwable -> {
                    onAddReplyError(throwable);
                }));
    }

    private void notifyAddReply(CommunityDetailBean.ReplyBean result) throws Exception {
        ifViewAttached(mvpView -> onAddReplySuccess(result, mvpView));
    }

    private static void onAddReplyError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void onAddReplySuccess(CommunityDetailBean.ReplyBean result, CommunityReplyView view) {
        ToastUtils.showResource(R.string.reply_examine_tip_msg);
        view.addReplySuccess(result);
    }

    /**
     * If no user is logged in, it starts one-click login and sends no request. Otherwise the like
     * is sent with the item's replyone id and the session auth code.
     */
    public void likeReply(String bid, CommunityDetailBean.ReplyBodyBean item, ImageView likeView, TextView numView) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(communityModel.addLike(bid, item.getReplyone(), UserSession.getInstance().getAuthCode())
                .subscribe(data -> {
                    onLikeResult(item, likeView, numView, data);
                }, throwable -> {
                    onLikeError(throwable);
                }));
    }

    private void onLikeResult(CommunityDetailBean.ReplyBodyBean item, ImageView likeView, TextView numView, Object data) throws Exception {
        ifViewAttached(mvpView -> applyLike(item, likeView, numView, mvpView));
    }

    private void applyLike(CommunityDetailBean.ReplyBodyBean item, ImageView likeView, TextView numView, CommunityReplyView mvpView) {
        ToastUtils.show("点赞成功");
        // The count is held as a string, so "12" becomes "13"; a value Integer.parseInt cannot
        // read throws here, before any widget changes.
        item.setZan_num((Integer.parseInt(item.getZan_num()) + 1) + "");
        likeView.setSelected(true);
        // A disabled ImageView takes no further clicks, so this row cannot send a second like from
        // it.
        likeView.setEnabled(false);
        item.setIs_zan(true);
        numView.setText(item.getZan_num());
        numView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    private static void onLikeError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Sends blockUser for the given ids; on success it only shows a toast, and the view is not
     * called.
     */
    public void muteUser(String uid, String bid) {
        addDisposable(communityModel.blockUser(uid, bid)
                .subscribe(data -> {
                    notifyMute(data);
                }, throwable -> {
                    onMuteError(throwable);
                }));
    }

    private void notifyMute(Object data) throws Exception {
        ifViewAttached(CommentPresenter::onMuteSuccess);
    }

    private static void onMuteSuccess(CommunityReplyView mvpView) {
        ToastUtils.show("禁言成功");
    }

    private static void onMuteError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Deletes using the caller's field map, then calls the view's deleteReplySuccess after the
     * toast.
     */
    public void deleteReply(Map<String, String> map) {
        addDisposable(communityModel.deleteReply(map)
                .subscribe(result -> {
                    notifyDeleteSuccess(result);
                }, throwable -> {
                    onDeleteError(throwable);
                }));
    }

    private void notifyDeleteSuccess(Object result) throws Exception {
        ifViewAttached(CommentPresenter::onDeleteSuccess);
    }

    private static void onDeleteSuccess(CommunityReplyView mvpView) {
        ToastUtils.show("删除成功");
        mvpView.deleteReplySuccess();
    }

    private static void onDeleteError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }


    /**
     * Deletes through deleteReview with the item's replyone id and the session auth code. Unlike
     * deleteReply, it only shows a toast and never calls the view, so any change to the list is
     * left to the caller.
     */
    public void deleteComment(CommunityDetailBean.ReplyBodyBean item) {
        addDisposable(communityModel.deleteReview(item.getReplyone(), UserSession.getInstance().getAuthCode())
                .subscribe(result -> {
                    notifyDeleteReply(result);
                }, throwable -> {
                    onDeleteReplyError(throwable);
                }));
    }

    private void notifyDeleteReply(Object result) throws Exception {
        ifViewAttached(CommentPresenter::onDeleteToast);
    }

    private static void onDeleteToast(CommunityReplyView mvpView) {
        ToastUtils.show("删除成功");
    }

    private static void onDeleteReplyError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }


    /**
     * An auth code that StringUtils.isEmpty reports as empty is sent as an empty string rather
     * than as it was.
     */
    public void loadReplyDetail(String bid, String commentId, int pageNum) {
        String authCode = UserSession.getInstance().getAuthCode();
        if (StringUtils.isEmpty(authCode)) {
            authCode = "";
        }
        // Page results go to bindData and then showContent; failures go to showError once
        // RetrofitException.handleException has converted them.
        addDisposable(communityModel.loadCommunityReplyMore(bid, commentId, authCode, pageNum)
                .subscribe(result -> {
                    notifyReplyDetail(result);
                }, throwable -> {
                    notifyReplyError(throwable);
                }));

    }

    private void notifyReplyError(Throwable throwable) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.showError(RetrofitException.handleException(throwable), false);
        });
    }

    private void notifyReplyDetail(CommunityDetailBean.ReplyBodyBean result) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.bindData(result);
            mvpView.showContent();
        });
    }
}
