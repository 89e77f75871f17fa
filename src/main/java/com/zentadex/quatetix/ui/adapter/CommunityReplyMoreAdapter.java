/*
 * Renders each row of a full second-level reply list: avatar with dress, a name colored by
 * membership, time, VIP and contribution badges, and content prefixed with the replied-to user's
 * name. The base adapter calls convert once per row, and views are fetched by id from a plain
 * BaseViewHolder. Click listeners on the VIP badge, the level badge, the avatar and the name open
 * the member, ranking and profile screens; only the VIP badge checks for login first.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import app.session.UserSession;

import java.util.List;

/**
 * 描述：帖子评论回复列表的Adapter
 */
public class CommunityReplyMoreAdapter extends BaseQuickAdapter<CommunityDetailBean.ReplyBean, BaseViewHolder> {

    public CommunityReplyMoreAdapter(@Nullable List<CommunityDetailBean.ReplyBean> data) {
        // Inflates item_book_reply for each row; with no custom holder, every view is looked up by
        // its id in convert.
        super(R.layout.item_book_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailBean.ReplyBean item) {
        SimpleDraweeView icon = helper.getView(R.id.iv_avatar);
        ImageLoader2.loadImage(icon, item.getReplyUserAvatar()); //设置头像

        SimpleDraweeView dressIv = helper.getView(R.id.iv_dress);
        ImageLoader2.loadDressImage(dressIv, item.getAvatar_dress());

        helper.setText(R.id.tv_name, item.getV_user());
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, item.isIs_member() ? R.color.color_text_DC0B0B : R.color.color_text_23A3C4));
        helper.setText(R.id.tv_time, item.getTime());

        // A true setGone flag shows the badge; member_type 2 picks the icon_vip_frever icon, and
        // any other type picks icon_vip.
        if (item.isIs_member()) {
            helper.setGone(R.id.iv_vip, true);
            if (item.getMember_type() == 2) {
                helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_frever);
            } else {
                helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip);
            }
        } else {
            helper.setGone(R.id.iv_vip, false);
        }

        // Same cap as the detail list: levels above 28 become 28, and 0 or below hides the badge.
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

        String byreplyname = item.getBy_reply_user();
        String content = item.getContent();

        // The prefix is added only when the name is non-empty and not the literal string "false".
        // With name "u1" and content "u1 hi", every "u1" is stripped, leaving " hi", which is then
        // appended after the reply string, the colored name and a colon.
        if (!StringUtils.isEmpty(byreplyname) && !"false".equals(byreplyname)) {
            String valueHtml = content.replace(byreplyname, "");
            content = mContext.getString(R.string.relpy)
                    + "<font color='#23A3C4'>" + byreplyname + "</font>:" + valueHtml;
        }

        TextView replyTv = helper.getView(R.id.tv_content);
        // Full-width characters are converted to half-width before the HTML is parsed, and emoji
        // spans are applied to the resulting styled text.
        replyTv.setText(StringUtils.replaceEmojiSpanned(mContext, replyTv, Html.fromHtml(StringUtils.toHalfWidth(content))));

        // The only handler here that checks login; it then opens the member screen tagged
        // FROM_VIP_ICON.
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

        helper.getView(R.id.iv_pay_level).setOnClickListener(v ->
                ActivityNavigator.startActivityByClass(BookAllContriActivity.class));

        // Avatar and name both open the profile screen for the item's user, with no login check.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            //点击头像进入个人信息界面
            Intent intentLook = new Intent(mContext,
                    ProfileInfoActivity.class);

            intentLook.putExtra("user", item.getUser());
            ActivityNavigator.startActivity(mContext, intentLook);
        });

        helper.getView(R.id.tv_name).setOnClickListener(v -> {
            //点击用户名进入个人信息界面
            Intent intentLook = new Intent(mContext,
                    ProfileInfoActivity.class);

            intentLook.putExtra("user", item.getUser());
            ActivityNavigator.startActivity(mContext, intentLook);
        });
    }
}
