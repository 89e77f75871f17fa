/*
 * Feeds a list widget with guild entries, one row per element of the data list, each showing the
 * guild's image and name. getView inflates a row only when no recycled view is offered, caches its
 * child views in a ViewHolder stored as the view's tag, and then rebinds the current entry's
 * fields. This way a recycled row always shows the guild at the position asked for.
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
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HisGuildAdapter extends BaseAdapter {
	List<Guild> data;
	Context context;
	private int itemWidth;
	private LayoutInflater inflater = null;

	public List<Guild> getData() {
		return data;
	}

	public void setData(List<Guild> data) {
		this.data = data;
	}

	public HisGuildAdapter(Context context, List<Guild> data, int itemWidth) {
		this.data = data;
		this.context = context;
		this.itemWidth = itemWidth;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// Positions at or beyond the list size yield null instead of throwing.
		return position >= data.size() ? null : data.get(position);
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
			convertView = inflater.inflate(R.layout.hisguild_item, null);
			holder.guildImage = (ImageView) convertView
					.findViewById(R.id.iv_guild);
			holder.guildNameText = (TextView) convertView
					.findViewById(R.id.tv_guild);
			// The image height is set from itemWidth only at inflation, and recycled rows keep it,
			// so a later change of width would reach only newly inflated rows.
			holder.guildImage.getLayoutParams().height = itemWidth;
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(
				data.get(position).getImg_url(), holder.guildImage,
				ImageOptions.defaultOptions());
		holder.guildNameText.setText(data.get(position).getV_guild());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView guildImage;
		TextView guildNameText;
	}

}
