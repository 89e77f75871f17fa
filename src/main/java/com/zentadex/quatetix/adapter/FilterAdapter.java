/*
 * Lists filter groups, each row showing the group name above a grid of that group's values, backed
 * by a SortAdapter. A tap in a grid marks the value as selected in that grid's adapter, redraws
 * the grid, and sends the group name and the chosen value to the FilterListener. That listener
 * must be set before any tap.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Filter;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	List<Filter> data;
	private Context context;
	FilterListener listener;
	public interface FilterListener{
		void onFilterSelected(String group,String
				value);
	}
	
	public FilterListener getListener() {
		return listener;
	}

	public void setListener(FilterListener listener) {
		this.listener = listener;
	}

	public FilterAdapter(Context context,List<Filter> data) {
		this.data = data;
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	public List<Filter> getData() {
		return data;
	}

	public void setData(List<Filter> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end returns null instead of throwing.
		if(position>=data.size()) return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder vh;
		if (view == null) {
			vh = new ViewHolder();
			view = inflater.inflate(R.layout.filter_item, null);
			vh.nameView = (TextView) view.findViewById(R.id.tv_filter_name);
			vh.sortGrid = (GridView) view.findViewById(R.id.gv_sort);
			vh.dividerView=view.findViewById(R.id.divider);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.nameView.setText(data.get(position).getName());
		// A new SortAdapter is built from this group's values on every bind, and the click
		// listener below captures this instance.
		final SortAdapter adapter=new SortAdapter(context, data.get(position).getData());
		vh.sortGrid.setAdapter(adapter);
		vh.sortGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> gridParent, View itemView, int itemPosition,
					long id) {
				// The index is set before notifyDataSetChanged so the redrawn grid shows the new
				// selection; position is the outer group row, and itemPosition is the value within
				// it.
				adapter.setSelectIndex(itemPosition); 
		    adapter.notifyDataSetChanged();
		    listener.onFilterSelected(data.get(position).getName(), data.get(position).getData().get(itemPosition));
			}
		});
		// INVISIBLE hides the last row's divider but keeps its space; every other row shows its
		// divider.
		if(position==data.size()-1)vh.dividerView.setVisibility(View.INVISIBLE);
		else vh.dividerView.setVisibility(View.VISIBLE);
		return view;
	}

	class ViewHolder {
		TextView nameView;
		GridView sortGrid;
		View dividerView;
	}
}
