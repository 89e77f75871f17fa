/*
 * Builds each book comment reply row as a single HTML string made of the replier's name in blue,
 * an optional reply-to part naming the target user, and the content; no member coloring is
 * applied. The string goes through StringUtils.toHalfWidth, Html.fromHtml and the emoji
 * replacement before it is set.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

/**
 * @描述: 作品评论adapter
 */

public class ReplyAdapter extends CommonAdapter<BookCommentBean.ReviewsBean.BookCommentReplyBean> {

    public ReplyAdapter(Context context, List<BookCommentBean.ReviewsBean.BookCommentReplyBean> datas) {
        super(context, R.layout.item_reply, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookCommentBean.ReviewsBean.BookCommentReplyBean item, int position) {
        String str = "<font color='#23A3C4'>" + item.getV_reply_user() + "</font>";

        String by_reply_user = item.getV_by_reply_user();
        String content = item.getContent();

        // An empty target, or the literal "false", is treated as no target. Example: target u2
        // with content "u2 ok" ends as u2 in blue followed by ": ok".
        if (!StringUtils.isEmpty(by_reply_user) && !"false".equals(by_reply_user)) {
            // The leading mention of the target's name is removed from the content so it is not shown twice.
            content = content.startsWith(by_reply_user) ? content.substring(by_reply_user.length()) : content;
            str += mContext.getString(R.string.relpy) + "<font color='#23A3C4'>" +
                    by_reply_user + "</font>:" + content;
        } else {
            // Without a target, the row reads name, colon, then the content.
            str += ":" + content;
        }

        TextView textView = holder.getView(R.id.tv_reply);
        textView.setText(StringUtils.replaceEmojiSpanned(mContext, textView, Html.fromHtml(StringUtils
                .toHalfWidth(str))));
    }
}
