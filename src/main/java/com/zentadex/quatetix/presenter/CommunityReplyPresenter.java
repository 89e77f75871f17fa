/*
 * Runs a community post detail screen: loading the post with its replies, adding, liking, deleting
 * and removing replies, muting or blocking users, flagging a reply and toggling a review's top
 * state. Each action is one CommunityModel request. Results either call back into the
 * CommunityDetailView through withView or update the passed-in bean, adapter and widgets directly.
 * Apart from loadReplies, which uses the view's error state, failures show the error message as a
 * toast.
 */
package com.zentadex.quatetix.presenter;

import app.contract.CommunityDetailView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.CommunityModel;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.ui.adapter.CommunityDetailReplyAdapter;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

import java.util.Map;

public class CommunityReplyPresenter extends BasePresenter<CommunityDetailView> {

    private CommunityModel communityModel = new CommunityModel();

    public CommunityReplyPresenter(Context context) {
        super(context);
    }

    /**
     * On success the view's addReplySuccess is called. The reply bean returned by the server is
     * not forwarded to it.
     */
    public void addReply(Map<String, String> params) {
        addDisposable(communityModel.addReply(params)
                .subscribe(
                        this::onReplyAdded,
                        CommunityReplyPresenter::showLoadRepliesError
                )
        );
    }

    private static void notifyReplyAdded(CommunityDetailView view) {
        view.addReplySuccess();
    }

    private void onReplyAdded(CommunityDetailBean.ReplyBean reply) throws Exception {
        withView(CommunityReplyPresenter::notifyReplyAdded);
    }

    private static void showLoadRepliesError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * Without a login it starts one-click login and sends nothing. The request carries replyId
     * together with replyBody.getReplyone() and the auth code. On success the bean and both
     * widgets are updated in place, with no reload.
     */
    public void likeReply(String replyId, CommunityDetailBean.ReplyBodyBean replyBody, ImageView ivZan, TextView tvZanCount) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else {
            addDisposable(communityModel.addLike(replyId, replyBody.getReplyone(), UserSession.getInstance().getAuthCode())
                    .subscribe(
                            o -> onLikeSuccess(replyBody, ivZan, tvZanCount, o),
                            CommunityReplyPresenter::showLikeError
                    )
            );
        }
    }

    private void updateLikeView(CommunityDetailBean.ReplyBodyBean replyBody, ImageView ivZan, TextView tvZanCount, CommunityDetailView view) {
        ToastUtils.showToast("点赞成功");
        // zan_num is held as a string, so it is parsed, incremented and written back: "7" becomes
        // "8". A non-numeric value throws NumberFormatException inside this callback.
        replyBody.setZan_num("" + (Integer.parseInt(replyBody.getZan_num()) + 1));
        // Selecting and disabling the icon stops the same row from sending a second like.
        ivZan.setSelected(true);
        ivZan.setEnabled(false);
        replyBody.setIs_zan(true);
        // The label is set from the already incremented bean value, so the widget and the bean
        // show the same count.
        tvZanCount.setText(replyBody.getZan_num());
        tvZanCount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    private void onLikeSuccess(CommunityDetailBean.ReplyBodyBean replyBody, ImageView ivZan, TextView tvZanCount, Object response) throws Exception {
        withView(view -> updateLikeView(replyBody, ivZan, tvZanCount, view));
    }

    private static void showLikeError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * Success only shows the "禁言成功" toast and leaves the view and its data untouched.
     */
    public void muteUser(String replyId, String userId) {
        addDisposable(communityModel.blockUser(replyId, userId)
                .subscribe(
                        this::onMuteSuccess,
                        CommunityReplyPresenter::showMuteError
                )
        );
    }

    private static void showMuteSuccess(CommunityDetailView view) {
        ToastUtils.showToast("禁言成功");
    }

    private void onMuteSuccess(Object response) throws Exception {
        withView(CommunityReplyPresenter::showMuteSuccess);
    }

    private static void showMuteError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * Sends replyId to deleteCommunity with the auth code. Success only shows a toast saying the
     * change is visible after a refresh, and no list is updated here.
     */
    public void setReplyFlag(String replyId) {
        addDisposable(communityModel.deleteCommunity(replyId, UserSession.getInstance().getAuthCode())
                .subscribe(
                        CommunityReplyPresenter::showSetSuccess,
                        CommunityReplyPresenter::showSetError
                )
        );
    }

    private static void showSetSuccess(Object response) throws Exception {
        ToastUtils.showToast("设置成功，刷新后可见");
    }

    private static void showSetError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * params reaches deleteReply unchanged. On success a toast is shown and the view's
     * deleteReplySuccess is called.
     */
    public void deleteReply(Map<String, String> params) {
        addDisposable(communityModel.deleteReply(params)
                .subscribe(
                        this::onDeleteSuccess,
                        CommunityReplyPresenter::showDeleteError
                )
        );
    }

    private static void showDeleteSuccess(CommunityDetailView view) {
        ToastUtils.showToast("删除成功");
        view.deleteReplySuccess();
    }

    private void onDeleteSuccess(Object response) throws Exception {
        withView(CommunityReplyPresenter::showDeleteSuccess);
    }

    private static void showDeleteError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * Deletes the review identified by replyBean.getReplyone() on the server, then removes it from
     * the adapter locally, without reloading.
     */
    public void removeReply(CommunityDetailBean.ReplyBodyBean replyBean, CommunityDetailReplyAdapter adapter, int adapterPosition) {
        addDisposable(communityModel.deleteReview(replyBean.getReplyone(), UserSession.getInstance().getAuthCode())
                .subscribe(
                        o -> onRemoveReplySuccess(adapter, adapterPosition, o),
                        CommunityReplyPresenter::showRemoveError
                )
        );
    }

    private static void removeReplyFromAdapter(CommunityDetailReplyAdapter adapter, int adapterPosition, CommunityDetailView view) {
        // The data index is one less than adapterPosition, which assumes one leading row before
        // the data items, while the notification uses the adapter position itself. With
        // adapterPosition 3, data element 2 is removed and row 3 is animated out. adapterPosition
        // 0 would make the index -1.
        adapter.getData().remove(adapterPosition - 1);
        adapter.notifyItemRemoved(adapterPosition);

        ToastUtils.showToast("删除成功");
    }

    private void onRemoveReplySuccess(CommunityDetailReplyAdapter adapter, int adapterPosition, Object response) throws Exception {
        withView(view -> removeReplyFromAdapter(adapter, adapterPosition, view));
    }

    private static void showRemoveError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * When StringUtils.isEmpty reports the auth code empty, it is replaced by "" before the
     * request. position is passed to the model together with community, content and reply.
     */
    public void loadReplies(String community, String content, String reply, int position) {
        String authCode = UserSession.getInstance().getAuthCode();
        if (StringUtils.isEmpty(authCode)) {
            authCode = "";
        }
        addDisposable(communityModel.getCommunityDetail(community, content, authCode, reply, position)
                .subscribe(
                        this::onPostSuccess,
                        this::onPostError
                )
        );
    }

    private static void bindCommunityDetail(CommunityDetailBean data, CommunityDetailView view) {
        view.bindData(data);
        view.showContent();
    }

    private void onPostSuccess(CommunityDetailBean communityDetailBean) throws Exception {
        withView(view -> bindCommunityDetail(communityDetailBean, view));
    }

    /**
     * Errors are mapped by RetrofitException.handleException and shown in the view's error state
     * rather than as a toast.
     */
    private static void showPostError(Throwable throwable, CommunityDetailView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onPostError(Throwable throwable) throws Exception {
        withView(view -> showPostError(throwable, view));
    }


    /**
     * params must hold not_look_user_id: on success that value is passed to the view's
     * notLookUserSuccess.
     */
    public void blockUser(Map<String, String> params) {
        addDisposable(communityModel.markNotLookUser(params)
                .subscribe(
                        o -> onBlockUserSuccess(params, o),
                        CommunityReplyPresenter::showBlockError
                )
        );
    }

    private static void showBlockUserSuccess(Map<String, String> params, CommunityDetailView view) {
        view.notLookUserSuccess(params.get("not_look_user_id"));
    }

    private void onBlockUserSuccess(Map<String, String> params, Object response) throws Exception {
        withView(view -> showBlockUserSuccess(params, view));
        // The toast is shown outside the withView callback, so it does not depend on withView
        // calling back.
        ToastUtils.showToast("屏蔽成功");
    }

    private static void showBlockError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * The detail's current is_top chooses the endpoint path: a topped review is sent to
     * set_review_untop, any other to set_review_top.
     */
    public void toggleReviewTop(CommunityDetailBean detail, String reviewId) {
        final String topping;
        if (detail.isIs_top()) {
            topping = "community/set_review_untop";
        } else {
            topping = "community/set_review_top";
        }
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(communityModel.stickTopCommunity(topping, reviewId, authCode)
                .subscribe(
                        o -> onTopSuccess(detail, o),
                        CommunityReplyPresenter::showTopError
                )
        );
    }

    private static void onTopSuccess(CommunityDetailBean detail, Object response) throws Exception {
        ToastUtils.showToast("设置成功，刷新可见");
        // The local flag flips only after the server succeeds, so the next toggle picks the
        // opposite endpoint. The list itself is not refreshed, which is why the toast asks for a
        // refresh.
        detail.setIs_top(!detail.isIs_top());
    }

    private static void showTopError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }
}
