/*
 * Binds each BookDetail to a cell showing its name and a cover loaded from img_url. The cover
 * height is fixed at 4/3 of the width supplied by the caller. Views are recycled through a holder
 * stored in the tag. Each bind attaches a PersonBookClickListener that carries this adapter and
 * the position.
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

public class PersonBookAdapter extends BaseAdapter {

	List<BookDetail> data;
	Context context;
	private LayoutInflater inflater = null;
	private int itemWidth;

	/**
	 * itemWidth is supplied by the caller and used only to derive the cover height.
	 */
	public PersonBookAdapter(Context context, List<BookDetail> data, int itemWidth) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
	}

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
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
		BookViewHolder holder = null;

		if (convertView == null) {
			holder = new BookViewHolder();
			convertView = inflater.inflate(R.layout.personbook_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_book);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
			// The cover height is 4/3 of the cell width; for example, 270 gives 360. It is set
			// only at inflation, since recycled views keep their layout params.
			params.height = (itemWidth * 4 / 3);
			holder.cover.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (BookViewHolder) convertView.getTag();
		}

		holder.nameView.setText(data.get(position).getV_book());
		ImageLoader.getInstance().displayImage(
				data.get(position).getImg_url(), holder.cover,
				ImageOptions.getOptions());
		
		// A new listener is attached on every bind so a recycled cell carries its current
		// position.
		convertView.setOnClickListener(new PersonBookClickListener(this, position));
		
		return convertView;
	}

	
	class BookViewHolder {
		ImageView cover;
		TextView nameView;
	}

}
