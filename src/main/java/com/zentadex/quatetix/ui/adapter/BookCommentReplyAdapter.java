/*
 * List adapter for replies to a book review. Each row is built as an HTML string with the
 * replier's name in colour, then either the content directly or the reply word, the coloured name
 * of the replied-to user and the content. The HTML is then parsed and has its emoji replaced
 * before it is set on the TextView.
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
 * 书评:回复adapter
 */

public class BookCommentReplyAdapter extends CommonAdapter<BookCommentBean.ReviewsBean.BookCommentReplyBean> {

    public BookCommentReplyAdapter(Context context, List<BookCommentBean.ReviewsBean.BookCommentReplyBean> data) {
        super(context, R.layout.item_reply, data);
    }

    @Override
    protected void convert(ViewHolder holder, BookCommentBean.ReviewsBean.BookCommentReplyBean reply, int position) {

        String reply_user = "<font color='#3cb8fe'>"+reply.getV_reply_user()+"</font>";
        String by_reply_user=reply.getV_by_reply_user();
        String reply_content=reply.getContent();
        String content="";
        // An empty target or the literal "false" means a direct reply, so the row reads
        // "name:content".
        if (StringUtils.isEmpty(by_reply_user) || "false".equals(by_reply_user)) {
            content=reply_user+":"+reply_content;
        }else{
            // Only a leading occurrence of the name is removed, e.g. "Bob thanks" with by_reply_user
            // "Bob" becomes " thanks".
            content=reply_content.startsWith(by_reply_user)?reply_content.substring(by_reply_user.length()):reply_content;
            // For example, with target Bob the row reads the coloured replier name, the relpy
            // string, a coloured "Bob", then ":" and the trimmed content.
            content=reply_user+mContext.getString(R.string.relpy)+"<font color='#3cb8fe'>"+by_reply_user+"</font>"+":"+content;
        }
        TextView reply_content_tv = holder.getView(R.id.tv_reply);
        // Half-width conversion runs on the raw HTML before Html.fromHtml, and emoji substitution
        // works on the resulting Spanned, sized against this TextView.
        reply_content_tv.setText(StringUtils.replaceEmojiSpanned(mContext, reply_content_tv, Html.fromHtml(StringUtils.toHalfWidth(content))));
    }
}
