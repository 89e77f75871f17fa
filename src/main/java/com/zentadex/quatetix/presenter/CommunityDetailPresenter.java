/*
 * Drives a community post detail screen through a CommunityDetailModel: loading the post with its
 * replies, liking a reply, deleting the post or a review or reply, adding a reply, muting a user
 * and toggling the post's pinned state. Loading follows the LCE pattern on the
 * ICommunityDetailView. The other actions mostly just toast their outcome, and several update
 * widgets, adapter data or the passed bean directly inside the success callback instead of going
 * through the view. Actions that need the user's identity read the auth code from LoginManager at
 * call time.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.CommunityDetailModel;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ICommunityDetailView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailReplyAdapter;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class CommunityDetailPresenter extends BasePresenter<ICommunityDetailView> {

    /**
     * Single model shared by every action on this screen, created in the constructor.
     */
    private CommunityDetailModel communityDetailModel;

    public CommunityDetailPresenter(Context context) {
        super(context);
        communityDetailModel = new CommunityDetailModel(context);
    }

    /**
     * 获取帖子详情
     *
     * @param communityId
     * @param type
     * @param order
     * @param page
     */
    public void getCommunityDetail(String communityId, String type, String order, int page) {
        String auth_code = LoginManager.sharedInstance().getAuthCode();
        // A guest has no auth code, so an empty string is substituted and the request is still
        // sent.
        if (StringUtils.isEmpty(auth_code)) auth_code = "";
        communityDetailModel.getCommunityDetail(communityId, type, auth_code, order, page, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                CommunityDetailBean model = (CommunityDetailBean) o;
                getView().bindData(model);
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }

    /**
     * 点赞
     *
     * @param communityId
     * @param reply
     * @param likeImage
     * @param likeText
     */
    public void addlike(final String communityId, final CommunityDetailBean.ReplyBodyBean reply, final ImageView likeImage, final TextView likeText) {
        // A logged-out user is sent to LoginActivity and no like request goes out.
        if (LoginManager.sharedInstance().isLogin()) {
            communityDetailModel.addlike(communityId, reply.getReplyone(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
                @Override
                public void onResult(Object o) {
                    ToastUtils.showToast("点赞成功");
                    // The like count is kept as a string: "12" parses to 12, becomes 13 and is
                    // stored back as "13". A count that is not a number throws
                    // NumberFormatException inside the callback.
                    int temp = Integer.parseInt(reply.getZan_num()) + 1;
                    reply.setZan_num(temp + "");
                    // Selecting and disabling the image stops a second like from the same row, and
                    // setting is_zan on the bean keeps the liked state if the row is bound again.
                    likeImage.setSelected(true);
                    likeImage.setEnabled(false);
                    reply.setIs_zan(true);
                    likeText.setText(reply.getZan_num());
                    likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(e.getMessage());
                }
            });
        } else {
            ActivityNavigator.startActivityByClass(LoginActivity.class);
        }
    }

    /**
     * 删除帖子
     *
     * @param communityId
     */
    public void deleteCommunity(String communityId) {
        communityDetailModel.deleteCommunity(communityId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The view is not notified, so the post stays on screen until the user reloads, as
                // the message says.
                ToastUtils.showToast("设置成功，刷新后可见");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除评论
     *
     * @param reply
     * @param adapter
     * @param position
     */
    public void deleteReview(final CommunityDetailBean.ReplyBodyBean reply, final CommunityDetailReplyAdapter adapter, final int position) {
        // Only the replyone id is sent. On success the reply leaves the adapter's data and the
        // adapter is notified at the position captured when the call was made.
        communityDetailModel.deleteReview(reply.getReplyone(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                adapter.getData().remove(reply);
                adapter.notifyItemRemoved(position);
                ToastUtils.showToast("删除成功");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 回复评论
     *
     * @param params
     */
    public void addReply(final Map<String, String> params) {
        // params is passed through unchanged. On success the user sees a toast and the view is
        // told via addReplySuccess so it can react, for example by reloading.
        communityDetailModel.addReply(params, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("回复成功");
                getView().addReplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除评论
     *
     * @param params
     */
    public void deleteReply(final Map<String, String> params) {
        // Same flow as addReply: params goes through unchanged, and success both toasts and calls
        // deleteReplySuccess on the view.
        communityDetailModel.deleteReply(params, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("删除成功");
                getView().deleteReplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 封禁用户
     *
     * @param user
     * @param book
     */
    public void blockUser(String user, String book) {
        // Only the user and book are sent, with no auth code from this class; the outcome is only
        // toasted.
        communityDetailModel.blockUser(user, book, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("禁言成功");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 帖子置顶
     * @param bean
     */
    public void stickTopCommunity(final CommunityDetailBean bean,String reviewid){
        String path;
        // The endpoint follows the bean's current flag: when is_top is true the unpin path is
        // used, otherwise the pin path.
        if(bean.isIs_top()){
            path =  "community/set_review_untop";
        }else{
            path = "community/set_review_top";
        }
        communityDetailModel.stickTopCommunity(path, reviewid, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("设置成功，刷新可见");
                // The flag is flipped only after success, so a failed request leaves the bean
                // unchanged and a retry picks the same endpoint. Example: is_top true sends
                // "community/set_review_untop", and on success is_top becomes false.
                if(bean.isIs_top()){
                    bean.setIs_top(false);
                }else {
                    bean.setIs_top(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
