/*
 * Binds a list of image folders to rows showing each folder's name, its image count and a
 * thumbnail of its first image. Rows are recycled through a view holder stored as the row's tag.
 * setData swaps the list reference, after which the caller must call notifyDataSetChanged for the
 * list to redraw.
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
import com.zentadex.quatetix.entity.ImageFloder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private List<ImageFloder> data;// 图片组节点
	private Context context;

	public AlbumAdapter(Context context, List<ImageFloder> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public List<ImageFloder> getData() {
		return data;
	}

	public void setData(List<ImageFloder> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end return null instead of throwing.
		if (position >= data.size()) {
			return null;
		} else {
			return data.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (convertView == null) {
			holder = new AlbumViewHolder();

			convertView = inflater.inflate(R.layout.album_list_item, null);

			holder.thumbnail = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.id_dir_item_name);
			holder.countText = (TextView) convertView.findViewById(R.id.id_dir_item_count);

			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		holder.nameText.setText(data.get(position).getName());
		holder.countText.setText(data.get(position).getCount() + "");
		ImageLoader.getInstance().displayImage("file://" + data.get(position).getFirstImagePath(), holder.thumbnail);
		return convertView;
	}

	class AlbumViewHolder {
		ImageView thumbnail;// 缩略图
		TextView nameText;// 文件夹名字
		TextView countText;// 图片数量
	}

}
