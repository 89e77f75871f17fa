/*
 * Renders each reply row as a single HTML text: the replier's name, an optional target user, the
 * reply body and a gray time stamp. getView builds the markup and strips a leading repeat of the
 * target's name from the body. It converts the markup with Html.fromHtml and passes the result
 * through StringUtils.buildClickableText. When that result is a SpannedString, it colors every URL
 * span and builds the clickable text again. The layout's separate time view is hidden because the
 * time appears inline.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

	private List<Reply> data;
	private LayoutInflater inflater = null;
	private Context context;
	private ReplyOptionListener optionListener;

	public ReplyAdapter(Context context, List<Reply> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public ReplyOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(ReplyOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public List<Reply> getData() {
		return data;
	}

	public void setData(List<Reply> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end return null rather than throwing.
		return position >= this.data.size() ? null : this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder = null;
		if (convertView == null) {
			holder = new ReplyViewHolder();
			convertView = inflater.inflate(R.layout.reply_item, null);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}

		// User names go through TextUtils.htmlEncode, so a character such as < in a name shows
		// literally instead of acting as markup.
		String contentText = "<font color='#2d64b3'>"
				+ TextUtils.htmlEncode(String.valueOf(data.get(position).getV_reply_user())) + "</font>:";
		String byReplyUser = data.get(position).getV_by_reply_user();

		String content = data.get(position).getContent();
		String trueByReplyUser = data.get(position).getV_by_reply_user_true();

		if (!StringUtils.isEmpty(byReplyUser)) {
			// A body starting with the target's name loses that prefix: with byReplyUser "Tom" and
			// content "Tom hi", content becomes " hi". A leading trueByReplyUser is then removed
			// the same way.
			content = content.startsWith(byReplyUser) ? content.substring(byReplyUser.length()) : content;
			if(!StringUtils.isEmpty(trueByReplyUser) && content.startsWith(trueByReplyUser)){
				content = content.substring(trueByReplyUser.length());
			}
			// The result reads: blue replier name, colon, fixed reply marker, blue target name,
			// then body.
			contentText = contentText + "回复" 
					+ "<font color='#2d64b3'>" + TextUtils.htmlEncode(byReplyUser) + "</font>" + content;
		} else {
			contentText = contentText + content;
		}
		holder.timeText.setVisibility(View.GONE);
		// Four non-breaking spaces separate the body from the small gray formatted create_time.
		contentText += "<font color='#aaaaaa'><small>&nbsp;&nbsp;&nbsp;&nbsp;" + StringUtils.formatTime(data.get(position).getCreate_time()) + "</small></font>";
		holder.contentText.setText(StringUtils.buildClickableText(context,holder.contentText,Html.fromHtml(contentText)));
		CharSequence text = holder.contentText.getText();
		// Only a SpannedString result is recolored; any other CharSequence keeps its default link
		// color.
		if (text instanceof SpannedString) {
			int end = text.length();
			SpannedString sp = (SpannedString) holder.contentText.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			for (URLSpan url : urls) {
				// SPAN_EXCLUSIVE_INCLUSIVE lets the color span grow over text inserted at its end
				// but not at its start.
				style.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.blue_dark)), sp.getSpanStart(url),
						sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			// Built a second time so the colored copy is shown with its clickable spans.
			holder.contentText.setText(StringUtils.buildClickableText(context,
					holder.contentText, style));
		}
		return convertView;
	}

	class ReplyViewHolder {
		TextView contentText;
		TextView timeText;
	}

	public interface ReplyOptionListener {
		void onBookSelected(BookDetail bookDetail);
	}

}
