/*
 * Shows Rank names as list rows and marks the row at index as selected. getView reuses the
 * RankTabViewHolder kept in the row's tag and sets the selected state of the row's rl_rank layout
 * by comparing position with index.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Rank;

import java.util.List;

public class RankTabAdapter extends BaseAdapter {

	private List<Rank> data;

	private LayoutInflater inflater = null;

	/**
	 * Position of the selected row; starts at the first row. A value outside 0..count-1 selects no
	 * row.
	 */
	private int index = 0;

	public RankTabAdapter(Context context, List<Rank> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Only stores the value; rows already drawn change only when getView runs again, for example
	 * after notifyDataSetChanged.
	 */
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
		RankTabViewHolder holder = null;
		if (convertView == null) {
			holder = new RankTabViewHolder();
			convertView = inflater.inflate(R.layout.rank_tab_item, null);
			holder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
			holder.rankLayout = convertView.findViewById(R.id.rl_rank);
			convertView.setTag(holder);
		} else {
			holder = (RankTabViewHolder) convertView.getTag();
		}
		holder.rankText.setText(data.get(position).getName());
		// Selection is set in both branches so a recycled row that was selected gets cleared; with
		// index 2, only the third row gets setSelected(true).
		if(index == position){
			holder.rankLayout.setSelected(true);
		}else{
			holder.rankLayout.setSelected(false);
		}
		return convertView;
	}

	class RankTabViewHolder {
		TextView rankText;
		View rankLayout;
	}

}
