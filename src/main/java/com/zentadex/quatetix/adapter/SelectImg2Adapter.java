/*
 * Shows a grid of image file names from one directory, plus an optional "camera" entry. Each cell
 * has a checkbox that reflects whether dirpath plus the name is in the path set held by
 * MainApplication. That selection lives at application level, not in the adapter. Each checkbox
 * gets a SelectImg2CheckListener holding this adapter and the row position. dirpath is joined
 * directly to each name, so it must end with a separator: "/dir/" and "a.jpg" give "/dir/a.jpg".
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.application.MainApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectImg2Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private int index = 0;
	List<String> data;
	Context context;
	private int itemWidth;
	private String dirpath;
	SelectImg2OptionListener option;

	public SelectImg2Adapter(Context context, List<String> data, int itemWidth, String dirpath) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.itemWidth = itemWidth;
		this.dirpath = dirpath;
	}

	public String getDirpath() {
		return dirpath;
	}

	public void setDirpath(String dirpath) {
		this.dirpath = dirpath;
	}

	public SelectImg2OptionListener getOption() {
		return option;
	}

	public void setOption(SelectImg2OptionListener option) {
		this.option = option;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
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
		// getItem always returns null, so callers read names through getData().
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each cell is
		// rebuilt entirely from data, dirpath and the shared paths.
		SelectImg2ViewHolder holder = new SelectImg2ViewHolder();
		convertView = inflater.inflate(R.layout.selectimg_item_2, null);
		holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
		holder.cameraIcon = (ImageView) convertView.findViewById(R.id.iv_cam);
		holder.bgMask = (ImageView) convertView.findViewById(R.id.iv_bg);
		holder.selectBox = (CheckBox) convertView.findViewById(R.id.cb_select);
		// One LayoutParams object gets height itemWidth and is set on both the image and the
		// camera icon, so both share that height.
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		params.height = itemWidth;
		holder.image.setLayoutParams(params);
		holder.cameraIcon.setLayoutParams(params);
		DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).build();
		// at most 9 images may be selected; already selected ones stay clickable
		if (MainApplication.getInstance().getPaths().size() >= 9 && !MainApplication.getInstance().getPaths().contains(dirpath + data.get(position))) {
			holder.selectBox.setClickable(false);
		} else {
			holder.selectBox.setClickable(true);
		}
		Log.i("wenzi", dirpath + data.get(position));
		// The checked state is set before the listener is attached below. The view is freshly
		// inflated, so no listener exists yet and this setChecked triggers none.
		if (MainApplication.getInstance().getPaths().contains(dirpath + data.get(position))) {
			holder.selectBox.setChecked(true);
		} else {
			holder.selectBox.setChecked(false);
		}

		// The "camera" entry shows the camera icon and loads no file, though its checkbox state is
		// still derived from dirpath plus "camera".
		if (data.get(position).equals("camera")) {
			holder.cameraIcon.setVisibility(View.VISIBLE);
			holder.bgMask.setVisibility(View.GONE);
		} else {
			holder.cameraIcon.setVisibility(View.GONE);
			holder.bgMask.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(("file://" + dirpath + data.get(position)), holder.image, options);
		}
		holder.selectBox.setOnCheckedChangeListener(new SelectImg2CheckListener(this, position));
		return convertView;
	}

	class SelectImg2ViewHolder {
		ImageView image;
		ImageView cameraIcon;
		ImageView bgMask;
		CheckBox selectBox;
	}

	public interface SelectImg2OptionListener {
		void onItemChecked(String path, boolean isAdd);
	}
}
