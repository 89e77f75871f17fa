/*
 * Binds story comments for the footer of the story reader. Each row shows the commenter's name,
 * time, level badge, avatar, VIP mark and contribution badge, and renders the comment text as
 * HTML. Reply comments get a prefix naming the replied-to user in blue. Night colours come from
 * ReadSettings on each bind, apart from the story adapter's own flag.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.session.ReadSettings;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReadStoryCommentAdapter extends CommonAdapter<StoryCommentBean> {

    public ReadStoryCommentAdapter(Context context, List<StoryCommentBean> datas) {
        super(context, R.layout.item_read_paragraph_comment, datas);
    }

    @Override
    protected void convert(ViewHolder holder, StoryCommentBean item, int position) {
        // Transparent, so the host layout's background shows behind each row.
        holder.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        SimpleDraweeView ivAvatar = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvLevel = holder.getView(R.id.tv_level);
        ImageView ivVip = holder.getView(R.id.iv_vip);
        ImageView ivPayLevel = holder.getView(R.id.iv_pay_level);

        boolean isNight = ReadSettings.getInstance().isStoryNightMode();
        tvName.setTextColor(isNight ? ContextCompat.getColor(mContext, R.color.white_story_name_text_night) : ContextCompat.getColor(mContext, R.color.light_gray_text));
        tvContent.setTextColor(isNight ? ContextCompat.getColor(mContext, R.color.white_story_right_text_night) : ContextCompat.getColor(mContext, R.color.color_text_primary));

        // 名称
        tvName.setText(item.getV_reply_user());
        // 时间
        tvTime.setText(item.getCreate_time());
        // 等级
        int level = item.getLevel();
        // Levels of 0 or below hide the badge; positive levels show the number over a
        // level-specific icon.
        if (level > 0) {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(level + "");
            tvLevel.setBackground(ContextCompat.getDrawable(mContext, LevelResources.getActivityLevelIcon(level)));
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        // 头像
        ImageLoader2.loadImage(ivAvatar, item.getAvatar());


        // 内容
        String reply = item.getV_by_reply_user();
        String content = item.getContent();
        // Skipped when the reply name is empty or the literal "false". Otherwise every occurrence
        // of the name is removed from the text and a prefix is added: reply "Ann" with content
        // "Ann hi" gives the relpy string, a blue "Ann", then ": hi".
        if (!StringUtils.isEmpty(reply) && !"false".equals(reply)) {
            String content1 = content.replace(reply, "");
            content = mContext.getString(R.string.relpy) + "<font color='#3cb8fe'>" + reply + "</font>:" + content1;
        }
        // The text goes through toHalfWidth, then HTML parsing, then emoji replacement, so any
        // markup inside a comment is interpreted.
        tvContent.setText(StringUtils.replaceEmojiSpanned(mContext, tvContent, Html.fromHtml(StringUtils.toHalfWidth(content))));
        if (item.isIs_member()) {
            // VIP
            ivVip.setVisibility(View.VISIBLE);
            // Members' names turn red, overriding the night or day colour set earlier.
            tvName.setTextColor(Color.parseColor("#e86255"));
        } else {
            ivVip.setVisibility(View.GONE);
        }

        int payLevel = item.getPay_level();
        // The pay level is capped at 28 before the icon lookup, so 35 uses the level-28 icon.
        if (payLevel > 28) {
            payLevel = 28;
        }
        if (payLevel > 0) {
            // 打赏等级
            ivPayLevel.setVisibility(View.VISIBLE);
            ivPayLevel.setBackground(ContextCompat.getDrawable(mContext, LevelResources.getContributionIcon(payLevel)));
        } else {
            ivPayLevel.setVisibility(View.GONE);
        }

    }

    private class UrlSpan extends ClickableSpan {

        private String url;

        UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Opens EasyWebActivity with the span's url passed as the "url" extra.
            Intent webIntent = new Intent(mContext, EasyWebActivity.class);
            if (url.contains("target")) {
                webIntent.putExtra("url", url);
            } else {
                webIntent.putExtra("url", url);
            }
            ActivityNavigator.startActivity(mContext, webIntent);
        }
    }
}
