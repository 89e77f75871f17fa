/*
 * Feeds an array of picture URLs to shequ_pic_item cells, loading each into one ImageView. Each
 * cell gets a ShequContentPicClickListener built from this adapter and the position. URLs
 * containing "gif" go through Glide as animated GIFs, and all others go through the shared
 * ImageLoader.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShequContentPicAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	String[] data;
	Context context;
	private int itemWidth;
	
	public ShequContentPicAdapter(Context context, String arrs[],int width) {
		this.data = arrs;
		inflater=LayoutInflater.from(context);
		this.context=context;
		itemWidth=width;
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
		// The array is indexed directly, so an out-of-range position throws instead of returning
		// null.
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShequContentPicViewHolder holder=new ShequContentPicViewHolder();
		// Only a new cell is inflated and tagged with its holder; a recycled cell returns its
		// holder through getTag.
		if(convertView==null){
			holder=new ShequContentPicViewHolder();
			convertView=inflater.inflate(R.layout.shequ_pic_item, null);
			holder.contentImage=(ImageView) convertView.findViewById(R.id.iv_content);
			convertView.setTag(holder);
		}else{
			holder=(ShequContentPicViewHolder) convertView.getTag();
		}
		// The test looks for the substring anywhere in the URL, so "x.gif?a=1" and a path with
		// "gif" in a folder name both go to Glide. There, DiskCacheStrategy.DATA caches the
		// fetched source bytes.
		if(!data[position].contains("gif")){
			ImageLoader.getInstance().displayImage(data[position], holder.contentImage,ImageOptions.create());
		}else{
			// gifs are loaded through Glide
			com.bumptech.glide.Glide.with(context).asGif().load(data[position]).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.contentImage);
		}
		holder.contentImage.setOnClickListener(new ShequContentPicClickListener(this, position));
		return convertView;
	}
	class ShequContentPicViewHolder{
		ImageView contentImage;
	}
}
