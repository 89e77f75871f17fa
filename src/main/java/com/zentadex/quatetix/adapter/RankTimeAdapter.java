/*
 * Lists RankTime names with one highlighted entry and a divider between rows. The caller moves the
 * highlight with setIndex and replaces entries with setData. Each getView call uses the holder
 * cached in the view's tag to reapply the selected state to the time text and to hide the divider
 * on the last row.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.RankTime;

import java.util.List;

public class RankTimeAdapter extends BaseAdapter {

	private List<RankTime> data;
	private LayoutInflater inflater = null;

	/**
	 * Selected position, compared against each row's position; defaults to the first row.
	 */
	private int index = 0;

	public RankTimeAdapter(Context context, List<RankTime> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	public List<RankTime> getData() {
		return data;
	}

	public void setData(List<RankTime> data) {
		this.data = data;
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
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
		RankTimeViewHolder holder = null;
		if (convertView == null) {
			holder = new RankTimeViewHolder();
			convertView = inflater.inflate(R.layout.rank_time_item, null);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (RankTimeViewHolder) convertView.getTag();
		}
		holder.timeText.setText(data.get(position).getName());
		// The selected state goes on the TextView itself, while the rank tabs put it on a layout;
		// setting both true and false keeps recycled rows correct.
		if(index == position){
			holder.timeText.setSelected(true);
		}else{
			holder.timeText.setSelected(false);
		}
		// With three items only position 2 hides its divider, so no line follows the final row;
		// the else branch restores the divider on a recycled view that was last before.
		if(position==data.size()-1){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class RankTimeViewHolder {
		TextView timeText;
		View divider;
	}

}
