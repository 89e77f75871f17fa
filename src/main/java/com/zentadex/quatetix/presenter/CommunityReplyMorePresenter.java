/*
 * Backs the "more replies" page of a community post. It loads one page of a reply thread through a
 * CommunityReplyMoreModel and performs likes, deletions, replies and mutes through a
 * CommunityDetailModel. Loading follows the LCE pattern on the ICommunityReolyMoreView. On
 * success, liking and deleting a review change widgets or the sectioned adapter directly, while
 * the other actions toast and, where shown, notify the view.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.CommunityDetailModel;
import com.zentadex.quatetix.model.CommunityReplyMoreModel;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ICommunityReolyMoreView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.adapter.section.CommunityDetailReplySection;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.sectioned.SectionedRecyclerViewAdapter;

import java.util.Map;

public class CommunityReplyMorePresenter extends BasePresenter<ICommunityReolyMoreView>{
    /**
     * Used for every action except loading, so those actions use the same model calls as the
     * detail screen.
     */
    private CommunityDetailModel communityDetailModel;
    /**
     * Used only for fetching reply pages.
     */
    private CommunityReplyMoreModel replyMoreModel;
    public CommunityReplyMorePresenter(Context context) {
        super(context);
        replyMoreModel = new CommunityReplyMoreModel(context);
        communityDetailModel = new CommunityDetailModel(context);
    }


    /**
     * 获取帖子里更多页面
     * @param communityId
     * @param order
     * @param page
     */
    public void getCommunityReplyMore(String communityId, String order, int page) {
        String auth_code = LoginManager.sharedInstance().getAuthCode();
        // A guest has no auth code, so an empty string is substituted and the page is still
        // requested. The model takes order before auth_code.
        if (StringUtils.isEmpty(auth_code)) auth_code = "";
        replyMoreModel.getCommunityReplyMore(communityId, order, auth_code, page, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // Each page arrives as a single ReplyBodyBean, not a whole CommunityDetailBean.
                CommunityDetailBean.ReplyBodyBean model = (CommunityDetailBean.ReplyBodyBean) o;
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
     * @param communityId
     * @param reply
     * @param likeImage
     * @param likeText
     */
    public void addlike(final String communityId, final CommunityDetailBean.ReplyBodyBean reply, final ImageView likeImage, final TextView likeText) {
        // A logged-out user is sent to LoginActivity instead of sending a like.
        if (LoginManager.sharedInstance().isLogin()) {
            communityDetailModel.addlike(communityId, reply.getReplyone(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
                @Override
                public void onResult(Object o) {
                    ToastUtils.showToast("点赞成功");
                    // The count is kept as a string: "0" becomes 1 and is stored back as "1". A
                    // count that is not a number throws NumberFormatException in the callback.
                    int temp = Integer.parseInt(reply.getZan_num()) + 1;
                    reply.setZan_num(temp + "");
                    likeImage.setSelected(true);
                    // The disabled image blocks a repeat like on this row, and is_zan on the bean
                    // keeps that state when the row is bound again.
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
     * 删除评论
     *
     * @param reply
     * @param adapter
     * @param position
     */
    public void deleteReview(final CommunityDetailBean.ReplyBodyBean reply, final SectionedRecyclerViewAdapter adapter, final int position) {
        // position is a flat adapter position across all sections; getSectionForPosition maps it
        // to the section that owns the row.
        communityDetailModel.deleteReview(reply.getReplyone(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // the reply leaves its section's list, or the row stays shown
                if (adapter.getSectionForPosition(position) instanceof CommunityDetailReplySection) {
                    ((CommunityDetailReplySection) adapter.getSectionForPosition(position)).getReplies().remove(reply);
                }
                // notifyItemRemoved uses the same flat position that was captured when the call
                // was made, not an index within the section.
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
     * @param params
     */
    public void addReply(final Map<String, String> params) {
        // params is passed through unchanged. On success the user sees a toast and the view gets
        // addReplySuccess.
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
     * @param params
     */
    public void deleteReply(final Map<String, String> params) {
        // Same flow as addReply, ending in deleteReplySuccess on the view.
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
     * @param user
     * @param book
     */
    public void blockUser(String user, String book) {
        // Only the user and book are sent; the result is shown only as a toast, and the view is
        // not told.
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
}
