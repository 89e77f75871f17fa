/*
 * Lists prizes the user has won, one row per RainGift, showing name, win time, activity name,
 * image and an optional tip line. Rows are recycled through a ViewHolder tag, so on every bind
 * getView sets the visibility of each optional view. Prizes whose name contains the recharge
 * keyword also show a used or unused status, driven by czq_status.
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
import com.zentadex.quatetix.entity.RainGift;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyAwardAdapter extends BaseAdapter {
	private List<RainGift> data;
	Context context;
	private LayoutInflater inflater = null;

	public List<RainGift> getData() {
		return data;
	}

	public void setData(List<RainGift> data) {
		this.data = data;
	}

	public MyAwardAdapter(Context context, List<RainGift> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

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
			convertView = inflater.inflate(R.layout.my_award_item, null);
			holder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift_head);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_gift_name);
			holder.activityText = (TextView) convertView
					.findViewById(R.id.tv_gift_activity);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_gift_time);
			holder.useText = (TextView) convertView
					.findViewById(R.id.tv_gift_use);
			holder.checkText = (TextView) convertView
					.findViewById(R.id.tv_gift_check);
			holder.tipText = (TextView) convertView
					.findViewById(R.id.tv_gift_tip);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RainGift gift = data.get(position);
		holder.nameText.setText(gift.getName());
		// The win time is shown as a fixed label followed by create_at exactly as the entity holds
		// it, with no date formatting.
		holder.timeText.setText("中奖时间：" + gift.getCreate_at());
		// The tip line shows only for a non-empty intro and is hidden otherwise, so a recycled row
		// never keeps a previous prize's tip.
		if (!StringUtils.isEmpty(gift.getIntro())) {
			holder.tipText.setText(gift.getIntro());
			holder.tipText.setVisibility(View.VISIBLE);
		} else {
			holder.tipText.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(gift.getImg(),
				holder.giftImage, ImageOptions.headOptions());
		// Recharge vouchers show whether they have been used yet
		if (!StringUtils.isEmpty(gift.getName())
				&& gift.getName().contains("充值")) {
			holder.checkText.setVisibility(View.VISIBLE);
			// Status "1" means unused and also reveals the use action; any other value is shown as
			// used with the action hidden.
			if (gift.getCzq_status().equals("1")) {
				holder.useText.setVisibility(View.VISIBLE);
				holder.checkText.setText("未使用");
			} else {

				holder.useText.setVisibility(View.GONE);
				holder.checkText.setText("已使用");
			}
		} else {
			// Prizes that are not recharge vouchers hide both status views.
			holder.useText.setVisibility(View.GONE);
			holder.checkText.setVisibility(View.GONE);
		}
		// The activity line is rebuilt on each bind by putting a fixed label before the activity
		// name.
		holder.activityText.setText("参加活动：" + gift.getAct_name());
		holder.useText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView giftImage;
		TextView nameText, activityText, timeText, useText, checkText,
		tipText;
	}

}
