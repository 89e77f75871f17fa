package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PostTieziPicAdapter extends BaseAdapter {
	private List<String> data;
	private LayoutInflater inflater = null;
	private int itemWidth;

	/**
	 * The context is used only to get the inflater and is not kept. The width becomes each
	 * thumbnail's height.
	 */
	public PostTieziPicAdapter(Context context, List<String> data, int width) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.itemWidth = width;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		PicViewHolder holder = null;

		if (convertView == null) {
			holder = new PicViewHolder();
			convertView = inflater.inflate(R.layout.post_img_item, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_book);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
			ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
			// The height is set equal to the given width, which gives a square when the layout
			// width matches.
			params.height = itemWidth;
			holder.picView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (PicViewHolder) convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage("file://" + data.get(position),
				holder.picView,
				ImageOptions.getOptions());
		
		// The listener is rebuilt on every bind so a recycled cell deletes by its current
		// position.
		holder.deleteView.setOnClickListener(new PostPicDeleteClickListener(this, position));

		return convertView;
	}

	class PicViewHolder {
		ImageView picView,deleteView;
	}

}
