/*
 * Shows the user's books in an adapter view, one cell per BookDetail with cover, title and an ID
 * line. The cover height comes from itemWidth when a cell is first inflated, and recycled cells
 * keep that size, so all covers share one aspect ratio. getView then rebinds the title, ID and
 * cover URL for the current position.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyWorkAdapter extends BaseAdapter {
	private List<BookDetail> data;
	private LayoutInflater inflater = null;
	private int itemWidth;

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
	}

	public MyWorkAdapter(Context context, List<BookDetail> data, int itemWidth) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// No range check, so an out-of-range position throws.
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
			convertView = inflater.inflate(R.layout.recommend_item, null);
			holder.bookImage = (ImageView) convertView
					.findViewById(R.id.iv_book);
			holder.bookNameText = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.writerText = (TextView) convertView
					.findViewById(R.id.tv_writer);
			// Covers keep a 3:4 aspect ratio
			ViewGroup.LayoutParams params = holder.bookImage.getLayoutParams();
			// Multiplying before dividing keeps integer precision: itemWidth 300 gives 1200 / 3 =
			// 400, and 301 gives 1204 / 3 = 401 after truncation.
			params.height = itemWidth * 4 / 3;
			holder.bookImage.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The second text line shows the book's id after an "ID:" prefix.
		holder.writerText.setText("ID:" + data.get(position).getBook());
		holder.bookNameText.setText(data.get(position).getV_book());
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), holder.bookImage, ImageOptions.defaultOptions());
		return convertView;
	}

	class ViewHolder {
		ImageView bookImage;
		TextView bookNameText, writerText;
	}

}
