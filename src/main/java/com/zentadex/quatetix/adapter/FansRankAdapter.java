/*
 * Shows a ranked fan list with rank, name, title and amount. Rows are styled by position: the
 * first three ranks get red text, and row backgrounds alternate between white and gray.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Fan;

import java.util.List;

public class FansRankAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<Fan> data;
	private Context context;

	public FansRankAdapter(Context context,List<Fan> list) {
		this.data = list;
		this.context=context;
		inflater = LayoutInflater.from(context);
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
			view = inflater.inflate(R.layout.fan_item, null);
			vh.rankView = (TextView) view.findViewById(R.id.tv_fansrank);
			vh.nameView = (TextView) view.findViewById(R.id.tv_fansname);
			vh.titleView = (TextView) view.findViewById(R.id.tv_fanstitle);
			vh.amountView = (TextView) view.findViewById(R.id.tv_fansamount);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		// position+1 is added before the string is appended, so position 2 shows "3".
		vh.rankView.setText(position+1+"");
		// Positions 0 to 2 get red text and the rest gray; both branches set a color, so recycled
		// rows are reset.
		if(position>=3)vh.rankView.setTextColor(context.getResources().getColor(R.color.gray_text));
		else vh.rankView.setTextColor(context.getResources().getColor(R.color.red));
		vh.nameView.setText(data.get(position).getV_user());
		vh.titleView.setText(data.get(position).getTitle());
		vh.amountView.setText(data.get(position).getAmount());
		// Even positions get white and odd ones gray, so rows 0, 1 and 2 show white, gray and
		// white.
		if(position%2==0)
			view.setBackgroundColor(context.getResources().getColor(R.color.white));
		else view.setBackgroundColor(context.getResources().getColor(R.color.gray));
		return view;
	}

	class ViewHolder {
		TextView nameView;
		TextView rankView;
		TextView titleView;
		TextView amountView;
	}
}
