/*
 * Shows a ranked list of fans, each row with a rank, user name, title and a pay-level badge. Rows
 * reuse inflated views through ViewHolder tags. Each bind resets the rank background and the
 * badge, so a recycled row keeps nothing from an earlier position.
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
import com.zentadex.quatetix.entity.Fan;

import java.util.List;

public class FansAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<Fan> data;
	private Context context;
	/**
	 * Badge drawables in level order: level n uses index n-1, so level 1 maps to index 0 and level
	 * 25 to index 24, the last of the 25 entries.
	 */
	private int[] level={R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5,R.drawable.level6,
			R.drawable.level7, R.drawable.level8, R.drawable.level9, R.drawable.level10, R.drawable.level11,R.drawable.level12,
			R.drawable.level13, R.drawable.level14, R.drawable.level15, R.drawable.level16, R.drawable.level17,R.drawable.level18,
			R.drawable.level19, R.drawable.level20,R.drawable.level21, R.drawable.level22, R.drawable.level23, R.drawable.level24
			,R.drawable.level25};

	public List<Fan> getData() {
		return data;
	}

	public void setData(List<Fan> data) {
		this.data = data;
	}

	public FansAdapter(Context context,List<Fan> list) {
		this.data = list;
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no bounds check, so a position at or past the size throws from List.get.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder vh;
		if (view == null) {
			vh = new ViewHolder();
			view = inflater.inflate(R.layout.topfan_item, null);
			vh.rankView = (TextView) view.findViewById(R.id.tv_fansrank);
			vh.nameView = (TextView) view.findViewById(R.id.tv_fansname);
			vh.titleView = (TextView) view.findViewById(R.id.tv_fanstitle);
			vh.levelView = (ImageView) view.findViewById(R.id.iv_fanslevel);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.rankView.setText(position+1+"");
		// Positions 0 to 2, the top three ranks, get the red background, and position 3 onward
		// gets the darker one; both branches set a background, so recycled rows are reset.
		if(position>=3)vh.rankView.setBackgroundResource(R.drawable.round_rect_solid_daker);
		else vh.rankView.setBackgroundResource(R.drawable.round_rect_solid_red);
		vh.nameView.setText(data.get(position).getV_user());
		vh.titleView.setText(data.get(position).getTitle());
		// getPay_level must hold an integer string, or parseInt throws. Only levels 1 to 25 set a
		// badge. Any other value, such as 0 or 26, leaves the background cleared.
		int payLevel=Integer.parseInt(data.get(position).getPay_level());
		// Clearing first stops a recycled row from keeping the previous fan's badge when this
		// level is out of range.
		vh.levelView.setBackgroundResource(0);
		// From API 16 the badge is set with setBackground, and on older versions with
		// setBackgroundDrawable; both set the same drawable.
		if(payLevel>0&&payLevel<26)
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN)
			vh.levelView.setBackground(context.getResources().getDrawable(level[payLevel-1]));
		else vh.levelView.setBackgroundDrawable(context.getResources().getDrawable(level[payLevel-1]));
		return view;
	}

	class ViewHolder {
		TextView nameView;
		TextView rankView;
		TextView titleView;
		ImageView levelView;
	}
	
}
