/*
 * Binds each top-level reply of a post to a row, showing avatar and dress, a name colored by
 * membership, host and floor labels, HTML content with emoji spans, attached books and pictures,
 * nested replies and like state. The base quick adapter calls convert once per row. Each call
 * builds fresh child adapters and installs click listeners that capture that row's item.
 * Interactions go to the optional CommunityReplyMenuListener; nested-reply, row and like clicks
 * first need a logged-in session, and otherwise start one-click login and stop. mReview is passed
 * through unchanged to the more-replies screen.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.community.CommunityReplyMoreActivity;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.session.UserSession;

import java.util.List;

/**
 * 描述：帖子详情评论的Adapter
 */
public class CommunityDetailReplyAdapter extends BaseQuickAdapter<CommunityDetailBean.ReplyBodyBean,
        CommunityDetailReplyAdapter.CommunityReplyHolder> {

    /**
     * Callback contract for row interactions; the position arguments are the holder's layout
     * position at the moment of the click.
     */
    public interface CommunityReplyMenuListener {
        void onReplyClicked(CommunityDetailBean.ReplyBodyBean reviewBean, int position, CommunityDetailBean.ReplyBean childBean);

        void onLikeClicked(CommunityDetailBean.ReplyBodyBean reviewBean, ImageView likeView, TextView likeCountTv);

        void onItemClicked(CommunityDetailBean.ReplyBodyBean reviewBean, int position);

        void onOptionClicked(CommunityDetailBean.ReplyBodyBean reviewBean, int position);
    }

    /**
     * While this is null, taps on the row, the like icon, the option icon and nested replies do
     * nothing.
     */
    private CommunityReplyMenuListener mOnItemMenuClickedListener;

    public void setOnItemMenuClickedListener(CommunityReplyMenuListener mOnItemMenuClickedListener) {
        this.mOnItemMenuClickedListener = mOnItemMenuClickedListener;
    }

    /**
     * Opaque value that is only forwarded as the "review" extra when the more-replies screen is
     * opened.
     */
    private String mReview;

    public CommunityDetailReplyAdapter(String review, @Nullable List<CommunityDetailBean.ReplyBodyBean> data) {
        super(R.layout.item_community_detail_reply, data);
        this.mReview = review;
    }

    @Override
    protected void convert(CommunityReplyHolder helper, CommunityDetailBean.ReplyBodyBean item) {
        ImageLoader2.loadImage(helper.headIv, item.getUser_avatar());
        ImageLoader2.loadDressImage(helper.dressIv, item.getAvatar_dress());
        helper.nameTv.setText(item.getV_user());
        helper.nameTv.setTextColor(ContextCompat.getColor(mContext,
                item.isIs_member() ? R.color.color_text_DC0B0B : R.color.color_text_23A3C4));
        helper.hostTv.setVisibility(item.isIs_host() ? View.VISIBLE : View.GONE);
        // A null floor number concatenates to "null楼", but the next line hides the view in exactly
        // that case.
        helper.floorTv.setText(item.getFloor_num() + "楼");
        helper.floorTv.setVisibility(item.getFloor_num() != null ? View.VISIBLE : View.GONE);
        helper.timeTv.setText(item.getTime());
        helper.contentTv.setText(StringUtils.replaceEmojiSpanned(mContext, helper.contentTv, Html.fromHtml(item.getContent())));
        // The link shows only for more than 3 nested replies, with the remainder in its text: a
        // count of 5 gives "更多2条萌回...". At a count of 2 the text reads -1, but the view is hidden.
        helper.moreReplyTv.setVisibility(item.getReplytwo_count() > 3 ? View.VISIBLE : View.GONE);
        helper.moreReplyTv.setText("更多" + (item.getReplytwo_count() - 3) + "条萌回...");

        // In BaseViewHolder the setGone flag means visible, so true shows the VIP badge and false
        // removes it.
        if (item.isIs_member()) {
            helper.setGone(R.id.iv_vip, true);
            // A member_type of 2 selects the icon_vip_frever badge; any other member type gets
            // icon_vip.
            if (item.getMember_type() == 2) {
                helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_frever);
            } else {
                helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip);
            }
        } else {
            helper.setGone(R.id.iv_vip, false);
        }

        // Caps the level at 28 before the icon lookup, so 35 becomes 28; a level of 0 or below
        // hides the badge.
        int payLevel = item.getPay_level();
        if (payLevel > 28) {
            payLevel = 28;
        }

        if (payLevel > 0) {
            helper.setGone(R.id.iv_pay_level, true);
            helper.setBackgroundRes(R.id.iv_pay_level, LevelResources.getContributionIcon(payLevel));
        } else {
            helper.setGone(R.id.iv_pay_level, false);
        }

        // A new adapter is built on every bind because rows are recycled. A null list hides the
        // section, while an empty non-null list still shows it.
        if (item.getBooks() != null) {
            CommunityDetailBookAdapter bookAdapter = new CommunityDetailBookAdapter(mContext, item.getBooks());
            helper.bookLv.setAdapter(bookAdapter);
            helper.bookLv.setVisibility(View.VISIBLE);
        } else {
            helper.bookLv.setVisibility(View.GONE);
        }

        if (item.getImg_url() != null) {
            // Cell width is the screen width minus 66dp, split into three; on a 1080px screen at
            // density 3 that is (1080 - 198) / 3 = 294px. The visibility test reads getImg_url,
            // but the adapter receives getImgUrls.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(66)) / 3;
            PicturesAdapter pictureAdapter = new PicturesAdapter(mContext, item.getImgUrls(), width);
            helper.picsGv.setAdapter(pictureAdapter);
            helper.picsGv.setVisibility(View.VISIBLE);
        } else {
            helper.picsGv.setVisibility(View.GONE);
        }

        // Nested replies are shown only when the list is non-null; its indices are what the
        // item-click listener below uses.
        if (item.getReplytwo_list() != null) {
            helper.replyLv.setVisibility(View.VISIBLE);
            CommunityReplyAdapter adapter = new CommunityReplyAdapter(mContext, item.getReplytwo_list());
            helper.replyLv.setAdapter(adapter);
        } else {
            helper.replyLv.setVisibility(View.GONE);
        }

        // A reply that is already liked shows a selected, disabled icon, so the click listener
        // below cannot fire for it again from this row.
        helper.likeIv.setSelected(item.isIs_zan());
        helper.likeIv.setEnabled(!item.isIs_zan());
        helper.likeCountTv.setText(item.getZan_num());
        helper.likeCountTv.setTextColor(item.isIs_zan() ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.color_text_949aa9));

        // The listener is replaced on every bind so that it captures this row's item; position is
        // the index within the nested list and picks the clicked child reply.
        helper.replyLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnItemMenuClickedListener == null) {
                return;
            }

            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            // getLayoutPosition is read at click time rather than at bind, so it reflects where
            // the row sits now.
            mOnItemMenuClickedListener.onReplyClicked(item, helper.getLayoutPosition(), item.getReplytwo_list().get(position));
        });

        helper.itemView.setOnClickListener(v -> {
            if (mOnItemMenuClickedListener == null) {
                return;
            }

            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            mOnItemMenuClickedListener.onItemClicked(item, helper.getLayoutPosition());
        });

        helper.likeIv.setOnClickListener(v -> {
            if (mOnItemMenuClickedListener == null) {
                return;
            }

            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            mOnItemMenuClickedListener.onLikeClicked(item, helper.likeIv, helper.likeCountTv);
        });

        // Unlike the reply, row and like clicks, the option menu is offered without a login check.
        helper.optionIv.setOnClickListener(v -> {
            if (mOnItemMenuClickedListener == null) {
                return;
            }

            mOnItemMenuClickedListener.onOptionClicked(item, helper.getLayoutPosition());

        });

        // Set even when the badge is hidden; after the login check it opens the member screen,
        // tagged FROM_VIP_ICON.
        helper.getView(R.id.iv_vip).setOnClickListener(v -> {

            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            Intent vip = new Intent(mContext, MemberActivity.class);
            vip.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            vip.putExtra("extra_params", "from=vipicon");
            ActivityNavigator.startActivity(mContext, vip);

        });

        // Opens the contribution ranking with no login check and no data from this item.
        helper.getView(R.id.iv_pay_level).setOnClickListener(v ->
                ActivityNavigator.startActivityByClass(BookAllContriActivity.class));

        // Avatar and name, on the next handler, both open the same profile screen with the item's
        // user.
        helper.headIv.setOnClickListener(v -> {
            Intent intentLook = new Intent(mContext,
                    ProfileInfoActivity.class);
            intentLook.putExtra("user", item.getUser());
            ActivityNavigator.startActivity(mContext, intentLook);
        });

        helper.nameTv.setOnClickListener(v -> {
            Intent intentLook = new Intent(mContext,
                    ProfileInfoActivity.class);
            intentLook.putExtra("user", item.getUser());
            ActivityNavigator.startActivity(mContext, intentLook);
        });

        // Needs login, then passes the review value, the parent reply and the total nested count
        // to the full reply list.
        helper.moreReplyTv.setOnClickListener(v -> {

            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            Intent intent = new Intent(mContext, CommunityReplyMoreActivity.class);
            intent.putExtra("review", mReview);
            intent.putExtra("replyone", item.getReplyone());
            intent.putExtra("total_reply_count", item.getReplytwo_count());
            ActivityNavigator.startActivityWithIntent(CommunityReplyMoreActivity.class, intent);
        });
    }

    /**
     * Its fields are filled by ButterKnife in the constructor; hostTv and floorTv may stay null if
     * the layout lacks them.
     */
    static class CommunityReplyHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        SimpleDraweeView headIv;

        @BindView(R.id.iv_dress)
        SimpleDraweeView dressIv;

        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.tv_host)
        @Nullable
        TextView hostTv;

        @BindView(R.id.tv_floor)
        @Nullable
        TextView floorTv;

        @BindView(R.id.tv_time)
        TextView timeTv;

        @BindView(R.id.tv_content)
        TextView contentTv;

        @BindView(R.id.gv_pic)
        AutoHeightGridView picsGv;

        @BindView(R.id.lv_book)
        AutoHeightListView bookLv;

        @BindView(R.id.lv_reply)
        AutoHeightListView replyLv;

        @BindView(R.id.tv_more_reply)
        TextView moreReplyTv;

        @BindView(R.id.tv_like_count)
        TextView likeCountTv;

        @BindView(R.id.iv_like)
        ImageView likeIv;

        @BindView(R.id.iv_option)
        ImageView optionIv;

        @BindView(R.id.v_divide)
        View divideView;

        public CommunityReplyHolder(View view) {
            super(view);
            // Must run in the constructor so that every field is set before convert touches it.
            ButterKnife.bind(this, view);
        }
    }
}
