package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentadex.quatetix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectImgAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private int index = 0;
	private List<String> data;
	private Context context;
	private int itemWidth;
	private String dirpath;

	public SelectImgAdapter(Context context,List<String> data, int itemWidth,String dirpath) {
		this.data = data;
		inflater=LayoutInflater.from(context);
		this.context = context;
		this.itemWidth = itemWidth;
		this.dirpath = dirpath;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	public String getDirpath() {
		return dirpath;
	}

	public void setDirpath(String dirpath) {
		this.dirpath = dirpath;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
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
		SelectImgViewHolder holder = new SelectImgViewHolder();
		// Every call inflates a new cell and stores no holder in a tag, so convertView is never
		// reused.
		convertView=inflater.inflate(R.layout.selectimg_item, null);
		holder.image=(ImageView) convertView.findViewById(R.id.iv_img);
		holder.cameraIcon=(ImageView) convertView.findViewById(R.id.iv_cam);
		holder.bgMask=(ImageView) convertView.findViewById(R.id.iv_bg);
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		// The same LayoutParams object, with height itemWidth, is set on both the image and the
		// camera icon.
		params.height = itemWidth;
		holder.image.setLayoutParams(params);
		holder.cameraIcon.setLayoutParams(params);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The match is exact and case-sensitive, so "Camera" would be treated as a file name and
		// loaded.
		if(data.get(position).equals("camera")){
			holder.cameraIcon.setVisibility(View.VISIBLE);
			holder.bgMask.setVisibility(View.GONE);
		}else{
			holder.cameraIcon.setVisibility(View.GONE);
			holder.bgMask.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(("file://"+dirpath+data.get(position)), holder.image, options);
		}
		
		return convertView;
	}
	
	class SelectImgViewHolder{
		ImageView image;
		ImageView cameraIcon;
		ImageView bgMask;
	}

}
