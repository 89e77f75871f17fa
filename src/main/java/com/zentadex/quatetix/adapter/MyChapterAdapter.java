/*
 * Backs a chapter list in which position 0 is always a create-new-chapter entry and every later
 * position is a chapter row. Both kinds of row come from one layout, and getView switches between
 * them only by toggling the visibility of the create block and the detail block. Both blocks are
 * set on every bind, so a recycled row cannot keep the other kind's state.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;

import java.util.List;

public class MyChapterAdapter extends BaseAdapter {
	private List<BookDetail> data;
	private LayoutInflater inflater = null;

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
	}

	public MyChapterAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// Unlike the other adapters' getItem, there is no range check here, so a position outside
		// the list throws IndexOutOfBoundsException.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_work_chapter_item, null);
			holder.bookNameText = (TextView) convertView
					.findViewById(R.id.tv_book_name);
			holder.tagText = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.chapterNameText = (TextView) convertView
					.findViewById(R.id.tv_chapter_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.createNewLayout = convertView
					.findViewById(R.id.rl_create_new);
			holder.chapterDetailLayout = convertView
					.findViewById(R.id.ll_chapter_detail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The first row is the entry for creating a new chapter
		if (position == 0) {
			holder.createNewLayout.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the create row still reserves the detail block's
			// space in the layout.
			holder.chapterDetailLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.createNewLayout.setVisibility(View.GONE);
			holder.chapterDetailLayout.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tagText, bookNameText, chapterNameText, timeText;
		View createNewLayout, chapterDetailLayout;
	}

}
