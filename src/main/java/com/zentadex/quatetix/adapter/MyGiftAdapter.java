/*
 * Lists gifts the user has exchanged, one row per MyGift, with name, exchange time, image and, for
 * most gift types, a profile action. getView rebinds each recycled row from the data list at that
 * position. Taps on the profile action send the gift and its position to the OnGiftClickListener
 * supplied through setChangeClickListener.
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
import com.zentadex.quatetix.entity.MyGift;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyGiftAdapter extends BaseAdapter {
	List<MyGift> data;
	private Context context;
	private LayoutInflater inflater = null;

	public List<MyGift> getData() {
		return data;
	}

	public void setData(List<MyGift> data) {
		this.data = data;
	}

	public MyGiftAdapter(Context context, List<MyGift> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Set through setChangeClickListener; getView calls only its onProfileClick method.
	 */
	OnGiftClickListener profileClickListener;

	public OnGiftClickListener getChangeClickListener() {
		return profileClickListener;
	}

	public void setChangeClickListener(
			OnGiftClickListener changeClickListener) {
		this.profileClickListener = changeClickListener;
	}

	public interface OnGiftClickListener {
		public void onProfileClick(MyGift gift, int position);

		public void onChangeClick(MyGift gift, int position);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// No range check, so an out-of-range position throws.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_gift_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_gift_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_gift_time);
			holder.checkText = (TextView) convertView
					.findViewById(R.id.tv_gift_check);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.iv_gift_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameText.setText(data.get(position).getGift_name());
		holder.timeText.setText(data.get(position).getExchange_at());
		// Gifts of type "2" hide the profile action; any other type, including an empty or null
		// one, shows it with a view-profile label when the profile is complete and a
		// complete-profile label otherwise.
		if (!StringUtils
				.isEmpty(data.get(position).getType())
				&& data.get(position).getType().equals("2")) {
			holder.checkText.setVisibility(View.GONE);
		} else {
			holder.checkText.setVisibility(View.VISIBLE);
			if (data.get(position).isIs_complete()) {
				holder.checkText.setText("查看资料");
			} else {
				holder.checkText.setText("完成资料");
			}

		}
		ImageLoader.getInstance().displayImage(
				data.get(position).getGift_img_url(), holder.headImage,
				ImageOptions.defaultOptions());
		holder.checkText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is read again at tap time, so if setData has swapped the list before
				// the row is redrawn, the tap reports whatever entry now sits at that position.
				profileClickListener.onProfileClick(data.get(position),
						position);
			}
		});

		return convertView;
	}

	class ViewHolder {

		TextView nameText, timeText, checkText,
		unusedText1, unusedText2, unusedText3;
		ImageView headImage;
	}

}
