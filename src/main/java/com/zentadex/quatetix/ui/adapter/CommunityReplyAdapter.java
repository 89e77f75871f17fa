/*
 * Builds each community reply row as one HTML string made of the author's colored name, an
 * optional "reply to" part naming the target user, and the content. The string is run through
 * StringUtils.toHalfWidth, parsed with Html.fromHtml, and passed to replaceEmojiSpanned before it
 * is set on the TextView.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

/**
 * @描述: 社区评论adapter
 */

public class CommunityReplyAdapter extends CommonAdapter<CommunityDetailBean.ReplyBean> {

    public CommunityReplyAdapter(Context context, List<CommunityDetailBean.ReplyBean> datas) {
        super(context, R.layout.item_reply, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommunityDetailBean.ReplyBean item, int position) {
        LogUtils.debug("CommunityReplyAdapter", "CommunityReplyAdapter " + item);

        // Members get a red name and everyone else a blue one; the member branch replaces the
        // string rather than appending to it.
        String str = "<font color='#23A3C4'>" + item.getV_user() + "</font>";
        if (item.isIs_member()) {
            str = "<font color='#DC0B0B'>" + item.getV_user() + "</font>";
        }

        String by_reply_user = item.getBy_reply_user();
        String content = item.getContent();

        // An empty target, or the literal string "false", means the reply has no target. Otherwise
        // the target's name is stripped from the start of the content so it appears only once.
        if (!StringUtils.isEmpty(by_reply_user) && !"false".equals(by_reply_user)) {
            content = content.startsWith(by_reply_user) ? content.substring(by_reply_user.length()) : content;
            // Example: author u1, target u2 and content "u2 hello" give u1, the reply string
            // resource, u2 in blue, then ": hello" once the leading "u2" has been cut.
            str += mContext.getString(R.string.relpy) + "<font color='#23A3C4'>" +
                    by_reply_user + "</font>:" + content;
        } else {
            // With no target, the row reads author name, colon, then the content.
            str += ":" + content;
        }

        TextView textView = holder.getView(R.id.tv_reply);
        // The HTML is parsed before the emoji step, so that step receives a Spanned that already
        // carries the color spans.
        textView.setText(StringUtils.replaceEmojiSpanned(mContext, textView, Html.fromHtml(StringUtils
                .toHalfWidth(str))));
    }
}
