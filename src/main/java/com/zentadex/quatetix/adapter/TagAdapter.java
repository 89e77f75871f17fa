/*
 * Shows ClassItem names as tag buttons from tag_item and styles each one by its selected flag. A
 * selected item gets blue text on a blue-stroked rectangle, and any other item gets black text on
 * a plain stroked rectangle.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.ClassItem;

import java.util.List;

public class TagAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<ClassItem> data;
	private Context context;

	public TagAdapter(Context context, List<ClassItem> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public List<ClassItem> getData() {
		return data;
	}

	/**
	 * setData only swaps the reference. Rows built after the swap read the new list, and
	 * notifyDataSetChanged makes the list rebuild the rows already shown.
	 */
	public void setData(List<ClassItem> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagHolder holder = null;

		if (convertView == null) {
			holder = new TagHolder();
			convertView = inflater.inflate(R.layout.tag_item, null);
			holder.tvTag = (TextView) convertView.findViewById(R.id.tag_btn);
			convertView.setTag(holder);
		} else {
			holder = (TagHolder) convertView.getTag();
		}
		holder.tvTag.setText(data.get(position).getClassName());
		// Both branches set the text colour and the background, so a recycled tag never keeps the
		// styling of the item it showed before.
		if (data.get(position).getSelected()) {
			holder.tvTag.setTextColor(context.getResources().getColor(R.color.blue));
			holder.tvTag.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.rect_stroke_blue));
		} else {
			holder.tvTag.setTextColor(context.getResources()
					.getColor(R.color.black));
			holder.tvTag.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.rect_stroke));
		}
		return convertView;
	}

	class TagHolder {
		TextView tvTag;
	}
}
