/*
 * Lists recharge records, showing amount, payment name, full timestamp and an image per row.
 * getView reuses the holder kept in each row's tag and appends a fixed suffix to the amount. It
 * turns the seconds timestamp into milliseconds by appending three zeros, and hands the image URL
 * to the shared ImageLoader.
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
import com.zentadex.quatetix.entity.Charge;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {

	private List<Charge> data;

	private LayoutInflater inflater = null;

	private int index = 0;

	public RechargeRecordAdapter(Context context, List<Charge> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public List<Charge> getData() {
		return data;
	}

	public void setData(List<Charge> data) {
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
		RechargeRecordViewHolder holder = null;
		if (convertView == null) {
			holder = new RechargeRecordViewHolder();
			convertView = inflater.inflate(R.layout.record_item, null);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.tv_paymoney);
			holder.payerImage = (ImageView) convertView
					.findViewById(R.id.iv_payhead);
			holder.payTime = (TextView) convertView
					.findViewById(R.id.tv_paytime);
			holder.payName = (TextView) convertView
					.findViewById(R.id.tv_payname);
			convertView.setTag(holder);
		} else {
			holder = (RechargeRecordViewHolder) convertView.getTag();
		}
		// The amount is shown exactly as stored, followed by the fixed suffix.
		holder.amountText.setText(data.get(position).getAmount() + "元");
		holder.payName.setText(data.get(position).getPayment_name());
		// A new SimpleDateFormat per row formats in the device's default time zone, giving
		// year-month-day and 24-hour time.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化时间
		// Appending "000" to the decimal string multiplies seconds by 1000 as text: "5" becomes
		// "5000". A null charge_time gives "null000", which Long.valueOf rejects with
		// NumberFormatException.
		long temp = Long.valueOf(data.get(position).getCharge_time() + "000");
		holder.payTime.setText(dateformat.format(new Date(temp)));
		ImageLoader.getInstance().displayImage(data.get(position).getCharge_img(),holder.payerImage, ImageOptions.getOptions());
		return convertView;
	}

	class RechargeRecordViewHolder {
		TextView amountText;
		ImageView payerImage;
		TextView payTime;
		TextView payName;
	}

}
