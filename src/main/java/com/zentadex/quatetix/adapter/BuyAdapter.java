/*
 * Shows a fixed array of integer amounts as rows, each followed by the "台" suffix, and marks the
 * row at index as selected. Selection starts at row 0; setIndex changes it and needs
 * notifyDataSetChanged to redraw.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;

public class BuyAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private int[] data;
	private int index = 0;

	public BuyAdapter(Context context, int[] data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the int boxed as an Integer; a position outside the array throws.
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BuyViewHolder holder = null;
		if (convertView == null) {
			holder = new BuyViewHolder();

			convertView = inflater.inflate(R.layout.buy_item, null);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);

			convertView.setTag(holder);
		} else {
			holder = (BuyViewHolder) convertView.getTag();
		}

		holder.moneyText.setText(data[position] + "台");
		if (index == position) {
			// setSelected drives the selected state used by state-list drawables or colors on the
			// text view. Every row resets it because recycled rows may carry the previous
			// selection.
			holder.moneyText.setSelected(true);
		} else {
			holder.moneyText.setSelected(false);
		}

		return convertView;
	}

	class BuyViewHolder {
		TextView moneyText;
	}

}
