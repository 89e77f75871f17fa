/*
 * Lists the replies under a comment as coloured HTML lines, and on the last loaded row shows how
 * many replies are not yet loaded. Tapping that count swaps it for a loading label and passes the
 * adapter, the label and the row position to the registered ReplyClickListener. Each rebind hides
 * the loading label again.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

public class FanCoilReplyAdapter extends CommonAdapter<FanCoilCommentBean.ReplyBean> {
    /**
     * Total reply count; it stays 0 until set, and while it is 0 the remaining-count label never
     * appears.
     */
    private int replyTotal;
    private ReplyClickListener replyClickListener;

    public FanCoilReplyAdapter(Context context, List<FanCoilCommentBean.ReplyBean> datas) {
        super(context, R.layout.item_fan_coil_reply, datas);
    }

    private void onReplyClicked(TextView tv_reply_surplus, TextView tv_loading, int position, View view) {
        tv_reply_surplus.setVisibility(View.GONE);
        tv_loading.setVisibility(View.VISIBLE);

        // The labels are swapped even when no listener is registered, so the loading label stays
        // visible.
        if (replyClickListener == null) {
            return;
        }

        replyClickListener.onClick(this, tv_reply_surplus, position);
    }

    @Override
    protected void convert(ViewHolder holder, FanCoilCommentBean.ReplyBean item, int position) {
        String replayname = "<font color='#3cb8fe'>" + item.getReplyUserNme() + "</font>";
        String at = item.getAtUserName();
        String content = item.getContent();
        String formatText;
        // An empty at-name, or the text "false", gives "name:content". Otherwise every occurrence
        // of the at-name is removed from the content and the line reads name, reply word, coloured
        // at-name, colon, content.
        if (StringUtils.isEmpty(at) || "false".equals(at)) {
            formatText = replayname + ":" + content;
        } else {
            content = content.replace(at, "");

            formatText = replayname + mContext.getString(R.string.relpy) + "<font color='#3cb8fe'>" + at + "</font>:" + content;
        }

        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        // Full-width characters are converted to half width before the HTML is parsed, and emoji
        // codes in the result are then replaced with images.
        tv_reply.setText(StringUtils.replaceEmojiSpanned(mContext, tv_reply, Html.fromHtml(StringUtils.toHalfWidth(formatText))));

        TextView tv_reply_surplus = (TextView) holder.getView(R.id.tv_reply_surplus);
        TextView tv_loading = (TextView) holder.getView(R.id.tv_loading);
        // With 3 of 10 replies loaded, row index 2 shows 7 remaining and every other row hides the
        // label.
        if (position == (getCount() - 1) && getCount() < replyTotal) {
            tv_reply_surplus.setVisibility(View.VISIBLE);
            tv_reply_surplus.setText(mContext.getString(R.string.string_comment_reply_surplus, replyTotal - getCount()));
        } else {
            tv_reply_surplus.setVisibility(View.GONE);
        }

        // Cleared on every bind, so a row rebound after a tap loses its loading label.
        tv_loading.setVisibility(View.GONE);

        holder.setOnClickListener(R.id.tv_reply_surplus, view -> onReplyClicked(tv_reply_surplus, tv_loading, position, view));
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public interface ReplyClickListener {
        void onClick(FanCoilReplyAdapter adapter, View view, int position);
    }
}
