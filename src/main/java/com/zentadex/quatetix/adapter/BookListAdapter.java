/*
 * Binds book lists to rows showing a cover image, the theme title and a collection count, reusing
 * rows through a view holder. getItem here has no bounds check, and the list is fixed at
 * construction.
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
import com.zentadex.quatetix.entity.BookList;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BookListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private List<BookList> data;

	public BookListAdapter(Context context, List<BookList> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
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
		BookListViewHolder holder = null;
		if (convertView == null) {
			holder = new BookListViewHolder();

			convertView = inflater.inflate(R.layout.booklist_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_booklist);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_booklist);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_collect);

			convertView.setTag(holder);
		} else {
			holder = (BookListViewHolder) convertView.getTag();
		}

		holder.titleText.setText(data.get(position).getV_theme());
		holder.countText.setText(data.get(position).getUser_count());
		// The cover loads asynchronously into the recycled ImageView with the shared display
		// options.
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), holder.cover, ImageOptions.getDisplayOptions());

		return convertView;
	}

	class BookListViewHolder {
		ImageView cover;//封面
		TextView titleText;//书单标题
		TextView countText;//收藏数
	}

}
