/*
 * Shows a fixed array of labels as single-choice rows. The row at index shows a selection icon,
 * and every row but the last shows a divider. Each bind attaches a click listener carrying the
 * adapter and that row's position. Changing the selection with setIndex needs notifyDataSetChanged
 * to redraw.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;

public class BlockAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private String[] data;
	private int index = 0;
	OnBlockClickListener listener;

	public BlockAdapter(Context context, String[] data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public OnBlockClickListener getListener() {
		return listener;
	}

	public void setListener(OnBlockClickListener listener) {
		this.listener = listener;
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
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BlockViewHolder holder = null;
		if (convertView == null) {
			holder = new BlockViewHolder();

			convertView = inflater.inflate(R.layout.block_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_lable);
			holder.selectedIcon = convertView.findViewById(R.id.iv_select);
			holder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(holder);
		} else {
			holder = (BlockViewHolder) convertView.getTag();
		}

		// The listener is replaced on every bind because recycled rows move to new positions; one
		// set only at inflation would report the old position.
		convertView.setOnClickListener(new BlockItemClickListener(this, position));
		holder.label.setText(data[position]);
		// index starts at 0, so the first row is marked until setIndex changes it; the icon is
		// reset on every bind because a recycled row may carry the old state.
		if (index == position) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectedIcon.setVisibility(View.GONE);
		}

		// Other rows set the divider visible again because a recycled former last row arrives with
		// it hidden.
		if (position == data.length - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public interface OnBlockClickListener {
		public void onBlockClick(BlockAdapter adapter, int pos);
	}

	class BlockViewHolder {
		TextView label;
		View selectedIcon;
		View divider;
	}

}
