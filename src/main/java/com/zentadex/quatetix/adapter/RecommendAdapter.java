/*
 * Shows recommended books as cells with a cover, a name and a pen name, sized from a width given
 * by the caller. When a cell is inflated, its cover height is set to four thirds of itemWidth,
 * giving a 3:4 portrait cover. Reused cells keep that height through the cached holder. A nonzero
 * type hides the pen name on every cell.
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

public class RecommendAdapter extends BaseAdapter {

	private List<BookDetail> data;
	private LayoutInflater inflater = null;
	private int type = 0;// 书籍推荐类型，非0时不显示作者
	/**
	 * Cell width in pixels; used only to derive the cover height.
	 */
	private int itemWidth;

	public RecommendAdapter(Context context, List<BookDetail> data,
			int itemWidth) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
	}

	/**
	 * Same as the three-argument constructor, plus type for hiding the pen name.
	 */
	public RecommendAdapter(Context context, List<BookDetail> data,
			int itemWidth, int type) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		this.type = type;
	}

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder = null;
		if (convertView == null) {
			holder = new RecommendViewHolder();
			convertView = inflater.inflate(R.layout.recommend_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_book);
			holder.bookName = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.writer = (TextView) convertView.findViewById(R.id.tv_writer);
			ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
			// Integer math: itemWidth 300 gives 400, and 100 gives 133 after truncation; set only
			// at inflation since itemWidth never changes.
			params.height = itemWidth * 4 / 3;
			holder.cover.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		// A null entry skips binding and leaves the cell's views as they were.
		if (data.get(position) != null) {
			holder.bookName.setText(data.get(position).getV_book());
			holder.writer.setText(data.get(position).getPenname());
			ImageLoader.getInstance().displayImage(data.get(position).getImg_url(),holder.cover, ImageOptions.getOptions());
		}
		// type is fixed after construction, so hiding without restoring still keeps every cell of
		// one adapter the same.
		if (type != 0) {
			holder.writer.setVisibility(View.GONE);
		}
		return convertView;
	}

	class RecommendViewHolder {
		ImageView cover;
		TextView bookName;
		TextView writer;
	}

}
