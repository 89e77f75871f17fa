/*
 * Renders a list of Reply items as rows of formatted reply text and creation time, reusing
 * recycled rows through a ReplyHolder kept in each view's tag. getView turns each reply into a
 * small HTML string with coloured user names, passes it through the StringUtils formatting helpers
 * and shows it. The list is held by reference, so after setData the caller must call
 * notifyDataSetChanged for the change to appear.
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
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

/**
 * 互动回复的回复内容
 */
public class ReplyDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<Reply> data;
	private Context context;
	private OnBookSelectListener optionListener;//点击

	public ReplyDetailAdapter(Context context, List<Reply> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public OnBookSelectListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(OnBookSelectListener optionListener) {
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
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the list size give null instead of throwing; a negative position
		// still goes to List.get.
		if (position >= data.size()) {
			return null;
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ReplyHolder {
		TextView text;
		TextView time;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReplyHolder holder;
		if (convertView == null) {
			holder = new ReplyHolder();
			convertView = inflater.inflate(R.layout.reply_detail_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.time = (TextView) convertView.findViewById(R.id.tv_reply_time);
			convertView.setTag(holder);
		} else {
			holder = (ReplyHolder) convertView.getTag();
		}
		// Each row's text starts with the replier's name in blue, followed by a colon.
		String content = "<font color='#2d64b3'>" + data.get(position).getV_reply_user() + "</font>:";
		String byusername = data.get(position).getV_by_reply_user();
		String description = data.get(position).getContent();
		String quotesbyusername = data.get(position).getV_by_reply_user_true();
		// When the reply targets another user, that user's name and the v_by_reply_user_true value
		// are removed from the content, and the target appears after 回复 in blue. For example,
		// replier A, target B and content "B thanks" give A:回复B thanks. Without a target, the
		// content follows the colon unchanged.
		if (!StringUtils.isEmpty(byusername)) {
			description = description.replace(byusername, "");
			if (!StringUtils.isEmpty(quotesbyusername)) {
				description = description.replace(quotesbyusername, "");
			}
			content = content + "回复" + "<font color='#2d64b3'>" + byusername + "</font>" + description;
		} else {
			content = content + description;
		}
		content = StringUtils.formatHtml(content);
		holder.text.setText(StringUtils
				.formatText(context, holder.text,
						Html.fromHtml(content)));
		holder.time.setText(data.get(position).getCreate_time());

		return convertView;
	}

	/**
	 * Callback type held in optionListener; it receives a BookDetail.
	 */
	public interface OnBookSelectListener {
		public void onBookSelected(BookDetail book);

	}

}
