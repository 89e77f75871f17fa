/*
 * Binds an array of image URLs to grid cells of the recommend_item layout, reusing a tagged
 * ItemHolder when a cell view is recycled. Each bind hides the title and writer texts, loads the
 * picture for that URL, and, for a type other than 1, may show a picture-count label on the third
 * cell. getCount, getItem and getView read the array directly, so an array passed to setData is
 * used from the next bind.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShequPicAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private String[] data;
	private Context context;
	private int itemWidth;
	private int type = 1;
	private String picNum;

	/**
	 * itemWidth becomes the height of each cell's image, type 1 hides the picture-count label
	 * entirely, and picNum is the text shown in that label.
	 */
	public ShequPicAdapter(Context context, String[] data, int itemWidth,
			int type, String picNum) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		this.type = type;
		this.context = context;
		this.picNum = picNum;
	}

	public String[] getData() {
		return data;
	}

	public void setData(String[] data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		if (convertView == null) {
			holder = new ItemHolder();
			convertView = inflater.inflate(R.layout.recommend_item, null);
			holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_book);
			holder.tvBookName = (TextView) convertView.findViewById(R.id.tv_bookname);
			holder.tvWriter = (TextView) convertView.findViewById(R.id.tv_writer);
			holder.tvPicNum = (TextView) convertView.findViewById(R.id.tv_pic_num);
			// The image height is set only when a cell is first inflated. Recycled cells keep it,
			// and itemWidth cannot change after construction, so every cell of one adapter gets
			// the same height.
			ViewGroup.LayoutParams paramParams = holder.ivPic.getLayoutParams();
			paramParams.height = itemWidth;
			holder.ivPic.setLayoutParams(paramParams);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Both texts are hidden on every bind, for new and recycled cells alike, so no cell shows
		// a title or writer.
		holder.tvBookName.setVisibility(View.GONE);
		holder.tvWriter.setVisibility(View.GONE);
		// Any URL containing "gif" anywhere goes through Glide, with DATA disk caching of the
		// original bytes. Every other URL goes through Universal Image Loader.
		if (!data[position].contains("gif"))
			ImageLoader.getInstance().displayImage(data[position],
					holder.ivPic,
					ImageOptions.getOptions(R.drawable.nopicture));
		else
			Glide.with(context).asGif().load(data[position])
					.placeholder(R.drawable.nopicture)
					.diskCacheStrategy(DiskCacheStrategy.DATA)
					.into(holder.ivPic);
		if (type == 1) {
			holder.tvPicNum.setVisibility(View.GONE);
		} else {
			// The counter appears only on the third cell, and only when picNum is non-empty and
			// is greater than 3. For example, picNum "5" shows "5图" at position 2.
			if (!StringUtils.isEmpty(picNum)
					&& (picNum.length() > 1 || picNum.compareTo("3") > 0)) {
				if (position == 2) {
					holder.tvPicNum.setVisibility(View.VISIBLE);
					holder.tvPicNum.setText(picNum + "图");
				} else
					holder.tvPicNum.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class ItemHolder {
		ImageView ivPic;
		TextView tvBookName;
		TextView tvWriter;
		TextView tvPicNum;
	}

}
