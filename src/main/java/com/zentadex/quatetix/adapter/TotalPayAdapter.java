/*
 * Lists PayOption labels as total_pay_item rows, one TextView per option, and reuses the tagged
 * PayHolder when a row is recycled.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.PayOption;

import java.util.List;

public class TotalPayAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<PayOption> data;
	private Context context;

	public TotalPayAdapter(Context context, List<PayOption> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public List<PayOption> getData() {
		return data;
	}

	/**
	 * setData only replaces the reference. Rows built afterwards read the new list, and
	 * notifyDataSetChanged makes the list rebuild the rows already shown.
	 */
	public void setData(List<PayOption> data) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		PayHolder holder = null;

		if (convertView == null) {
			holder = new PayHolder();
			convertView = inflater.inflate(R.layout.total_pay_item, null);
			holder.tvPay = (TextView) convertView.findViewById(R.id.tv_pay);
			convertView.setTag(holder);
		} else {
			holder = (PayHolder) convertView.getTag();
		}
		// Only the label is bound; the row shows no other field of the PayOption.
		holder.tvPay.setText(data.get(position).getLabel());
		return convertView;
	}

	class PayHolder {
		TextView tvPay;
	}
}
