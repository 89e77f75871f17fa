/*
 * Renders the second-level replies of a post as reply_item rows, one ShequtwoReply each. getView
 * builds an HTML line with the author's name in colour, optionally followed by 回复 and the coloured
 * name of the reply's target. The line goes through StringUtils and Html.fromHtml and is shown
 * with the reply time. Delete and block texts appear only for replies that can be managed, and
 * each bind attaches new click listeners that carry this adapter and the row position.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.ShequtwoReply;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class ShequtwoReplyAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	List<ShequtwoReply> data;
	private Context context;
	ReplyOptionListener optionListener;

	public ShequtwoReplyAdapter(Context context, List<ShequtwoReply> data) {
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

	public List<ShequtwoReply> getData() {
		return data;
	}

	public void setData(List<ShequtwoReply> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns null, rather than throwing, for a position at or past the end of the list.
	 */
	@Override
	public Object getItem(int position) {
		if (position >= data.size())
			return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyHolder holder = null;

		if (convertView == null) {
			holder = new ReplyHolder();
			convertView = inflater.inflate(R.layout.reply_item, null);
			holder.tvReply = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
			holder.tvBlock = (TextView) convertView.findViewById(R.id.tv_block);
			convertView.setTag(holder);
		} else {
			holder = (ReplyHolder) convertView.getTag();
		}
		// The author name is wrapped in a font tag with colour #2d64b3 and followed by a colon.
		// For example, author "B" gives <font color='#2d64b3'>B</font>:.
		String v_user = "<font color='" + "#2d64b3" + "'>"
				+ data.get(position).getV_user() + "</font>:";
		String by_user = data.get(position).getBy_reply_user();
		String content = data.get(position).getContent();
		String text;
		// A missing target, or the literal string "false", marks a direct reply, so the line is
		// just the name, the colon and the content.
		if (StringUtils.isEmpty(by_user) || "false".equals(by_user))
			text = v_user + content;
		else {
			// Removes a leading mention of the target's name from the content, since the name is
			// re-added in colour. For example, by_user "A" and content "A hi" render as v_user回复A
			// followed by " hi".
			content = content.startsWith(by_user) ? content.substring(by_user.length()) : content;
			text = v_user + "回复" + "<font color='" + "#2d64b3" + "'>"
					+ by_user + "</font>" + content;
		}
		// prepareHtml runs on the raw markup before Html.fromHtml parses it. The parsed result
		// then goes through formatSpanned with the target TextView before it is set.
		holder.tvReply.setText(StringUtils.formatSpanned(context, holder.tvReply,
				Html.fromHtml(StringUtils.prepareHtml(text))));
		holder.tvTime.setText(data.get(position).getTime());
		if (data.get(position).isIs_can_manage_reply_two()) {
			holder.tvDelete.setVisibility(View.VISIBLE);
			holder.tvBlock.setVisibility(View.VISIBLE);
		} else {
			holder.tvDelete.setVisibility(View.GONE);
			holder.tvBlock.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind because a recycled row may now stand for a
		// different position. Keeping the old ones would act on the reply the row showed before.
		holder.tvDelete.setOnClickListener(new ReplyDeleteListener(this, position));
		holder.tvBlock.setOnClickListener(new ReplyBlockListener(this, position));
		return convertView;
	}

	public interface ReplyOptionListener {
		void onReply(ShequtwoReply reply, int position);

		void onDelete(ShequtwoReply reply, int position);
	}

	class ReplyHolder {
		TextView tvReply;
		TextView tvTime;
		TextView tvDelete;
		TextView tvBlock;
	}
}
