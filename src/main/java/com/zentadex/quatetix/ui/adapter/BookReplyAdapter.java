/*
 * Binds the replies under a book comment: avatar and its decoration, a name coloured by
 * membership, the time, and badges for sign level, activity level, membership and contribution.
 * Below them come an optional origin line and the reply text, rendered with HTML and emoji.
 * mBookId is fixed at construction and passed to the activeness screen from both the sign-level
 * badge and the level badge, while the avatar and the name open the replier's profile. Each bind
 * sets every click listener again, so a recycled row always acts on its current reply.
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
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookActivenessActivity;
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

public class BookReplyAdapter extends BaseQuickAdapter<BookCommentBean.ReviewsBean.BookCommentReplyBean, BaseViewHolder> {
    private String mBookId;
    public BookReplyAdapter(String bookId, @Nullable List<BookCommentBean.ReviewsBean.BookCommentReplyBean> data) {
        super(R.layout.item_book_reply, data);
        mBookId = bookId;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookCommentBean.ReviewsBean.BookCommentReplyBean reply) {
        ImageLoader2.loadImage((SimpleDraweeView) holder.getView(R.id.iv_avatar), reply.getReplyUserAvatar());
        ImageLoader2.setImageUri((SimpleDraweeView) holder.getView(R.id.iv_dress), reply.getAvatar_dress());
        holder.setText(R.id.tv_name, reply.getV_reply_user());
        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, reply.isIs_member() ? R.color.color_text_DC0B0B : R.color.color_text_23A3C4));
        holder.setText(R.id.tv_time, reply.getCreate_time());
        int resId = LevelResources.getSignIcon(reply.getSign_level());
        // In this adapter setGone takes a visible flag: false collapses the view to GONE and true
        // shows it; an icon id of 0 means the sign level has no icon.
        if (resId == 0) holder.setGone(R.id.iv_sign_level, false);
        else {
            holder.setGone(R.id.iv_sign_level, true);
            holder.setImageResource(R.id.iv_sign_level, resId);
        }

        int level = reply.getLevel();
        // A level of 0 or below hides the badge; otherwise the number is printed on a background
        // chosen by the level.
        if (level > 0) {
            holder.setGone(R.id.tv_level, true);
            holder.setText(R.id.tv_level, "" + level);
            holder.setBackgroundRes(R.id.tv_level, LevelResources.getActivityLevelIcon(level));
        } else holder.setGone(R.id.tv_level, false);

        if (reply.isIs_member()) {
            holder.setGone(R.id.iv_vip, true);
            // Member type 2 gets its own icon; members of any other type get the standard one.
            if (reply.getMember_type() == 2) {
                holder.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_frever);
            } else {
                holder.setImageResource(R.id.iv_vip, R.mipmap.icon_vip);
            }
        } else holder.setGone(R.id.iv_vip, false);

        int pay_level = reply.getPay_level();
        // Capped at 28 before the icon lookup, so a level of 35 shows the icon for 28; zero or a
        // negative level hides it.
        if (pay_level > 28) pay_level = 28;
        if (pay_level > 0) {
            holder.setGone(R.id.iv_pay_level, true);
            holder.setBackgroundRes(R.id.iv_pay_level, LevelResources.getContributionIcon(pay_level));
        } else holder.setGone(R.id.iv_pay_level, false);

        String from = reply.getV_guild();
        if (StringUtils.isEmpty(from)) {
            holder.setGone(R.id.tv_from, false);
        } else {
            holder.setGone(R.id.tv_from, true);
            // The origin name is wrapped in a grey font tag after the fixed prefix and parsed as
            // HTML.
            holder.setText(R.id.tv_from, Html.fromHtml("来自" + "<font color='#999999'>" + from + "</font>"));
        }

        String replyNickname = reply.getV_by_reply_user();
        String content = reply.getContent();
        // A literal "false" is treated like an empty name, so no reply prefix is added.
        if (!StringUtils.isEmpty(replyNickname) && !"false".equals(replyNickname)) {
            // Every occurrence of the nickname is removed, then it is put back once, coloured, at
            // the front: nickname "Ann" with content "Ann thanks" becomes the reply label, a
            // coloured "Ann", a colon and " thanks".
            content = content.replace(replyNickname, "");

            content = mContext.getString(R.string.relpy) + "<font color='#23A3C4'>" + replyNickname + "</font>" +
                    ":" + content;
        }

        TextView tvContent = holder.getView(R.id.tv_content);
        // The content is turned into half-width characters, parsed as HTML so the font tags take
        // effect, then passed through emoji replacement for this TextView.
        tvContent.setText(StringUtils.replaceEmojiSpanned(mContext, tvContent, Html.fromHtml(StringUtils.toHalfWidth(content))));
        holder.getView(R.id.iv_sign_level).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            // The position extra tells the activeness screen which entry was used: 2 for the
            // sign-level badge, 0 for the level badge.
            intent.putExtra("position", 2);
            ActivityNavigator.startActivity(mContext, intent);
        });
        holder.getView(R.id.iv_vip).setOnClickListener(v -> {
            // Logged-out users get the one-click login flow instead, and the member screen is not
            // opened.
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            Intent intent = new Intent(mContext, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params", "from=vipicon");
            ActivityNavigator.startActivity(mContext, intent);
        });
        holder.getView(R.id.iv_pay_level).setOnClickListener(v -> {
            ActivityNavigator.startActivityByClass(BookAllContriActivity.class);
        });
        holder.getView(R.id.tv_level).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("position", 0);
            ActivityNavigator.startActivity(mContext, intent);
        });
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProfileInfoActivity.class);
            intent.putExtra("user", reply.getReply_user());
            ActivityNavigator.startActivity(mContext, intent);
        });
        holder.getView(R.id.tv_name).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProfileInfoActivity.class);
            intent.putExtra("user", reply.getReply_user());
            ActivityNavigator.startActivity(mContext, intent);
        });
    }
}
