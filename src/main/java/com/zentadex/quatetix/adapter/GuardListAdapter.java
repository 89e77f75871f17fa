/*
 * Lists GuardCardList groups; each row holds the group name and a GridView of that group's cards.
 * Every bind builds a new GuardGridAdapter from the group's getData list. It also installs a
 * GuardCardItemClickListener carrying this adapter and the row position. The listener therefore
 * has the group position as well as the cell position the grid reports on a click.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.GuardCardList;

import java.util.List;

public class GuardListAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;
	
	List<GuardCardList> data;
	
	Context context;
	
	public GuardListAdapter(Context context,List<GuardCardList> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}


	public List<GuardCardList> getData() {
		return data;
	}

	public void setData(List<GuardCardList> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		return position>=data.size()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuardListViewHolder holder=null;
		if(convertView==null){
			holder=new GuardListViewHolder();
			convertView=inflater.inflate(R.layout.guard_card_item, null);	
			holder.cardGrid=(GridView) convertView.findViewById(R.id.gv_card);
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder=(GuardListViewHolder) convertView.getTag();
		}
		holder.nameText.setText(data.get(position).getName());
		// A new inner adapter on each bind replaces whatever cards a recycled row's grid held
		// before.
		GuardGridAdapter adapter=new GuardGridAdapter(context,data.get(position).getData());
		holder.cardGrid.setAdapter(adapter);
		holder.cardGrid.setOnItemClickListener(new GuardCardItemClickListener(this, position));
		return convertView;
	}

	class GuardListViewHolder{

		GridView cardGrid;

		TextView nameText;

	}

}
