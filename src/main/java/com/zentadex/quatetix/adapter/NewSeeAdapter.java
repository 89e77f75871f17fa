/*
 * Feeds a list of ranking sections, where each SeeList's integer type (1, 2 or 3) selects one of
 * three layouts: an entry list, a book grid, or a text list. getItemViewType returns that type
 * unchanged, and getViewTypeCount reports 4 so that values 0 to 3 fit. getView inflates or
 * recycles the matching holder, fills the header from the section name, and sets a nested adapter
 * over the section's list. getItem returns null and getItemId returns 0 for every position, so
 * callers reach items through getData.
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
import com.zentadex.quatetix.entity.SeeList;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewSeeAdapter extends BaseAdapter {

	List<SeeList> data = new ArrayList<SeeList>();
	Context context;
	private LayoutInflater inflater = null;
	private int itemWidth;

	/**
	 * These constants are compared directly against SeeList.getType(), so they must stay below
	 * getViewTypeCount.
	 */
	final int TYPE_1 = 1;
	final int TYPE_2 = 2;
	final int TYPE_3 = 3;
	
	public NewSeeAdapter(Context context, List<SeeList> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Same cell width as the other grid adapters: the screen width minus 90dp, divided by
		// three.
		itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 90.0F))/3;
	}

	public List<SeeList> getData() {
		return data;
	}

	public void setData(List<SeeList> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The stored type is returned without mapping, so it must lie between 0 and 3.
		return data.get(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewHolder lstHolder = null;
		GridViewHolder gridHolder = null;
		TvViewHolder tvHolder = null;
		int type = getItemViewType(position);
		// A new view is inflated only when nothing can be recycled. Otherwise the holder comes
		// from the tag of a view in the same type's pool.
		if (convertView == null) {
			switch (type) {
			case TYPE_1:
				lstHolder = new ListViewHolder();
				convertView = inflater.inflate(R.layout.bang_z_bang_l, null);
				lstHolder.title = (TextView) convertView
						.findViewById(R.id.tv_name);
				lstHolder.labelView = convertView.findViewById(R.id.rl_lable);
				lstHolder.listView = (ActivityLinearLayout) convertView
						.findViewById(R.id.lv_bang);
				lstHolder.rankingView = convertView.findViewById(R.id.rl_ranking);
				convertView.setTag(lstHolder);
				break;
			case TYPE_2:
				gridHolder = new GridViewHolder();
				convertView = inflater.inflate(R.layout.bang_z_bang, null);
				gridHolder.title = (TextView) convertView
						.findViewById(R.id.tv_name);
				gridHolder.more = (TextView)convertView
						.findViewById(R.id.tv_more);
				gridHolder.grid = (GridView) convertView
						.findViewById(R.id.gv_bang);
				gridHolder.rankingView = convertView.findViewById(R.id.rl_ranking);
				convertView.setTag(gridHolder);
				break;
			case TYPE_3:
				tvHolder = new TvViewHolder();
				convertView = inflater.inflate(R.layout.bang_z_bang_t, null);
				tvHolder.title = (TextView) convertView
						.findViewById(R.id.tv_name);
				tvHolder.listView = (ActivityLinearLayout) convertView.findViewById(R.id.lv_bang);
				convertView.setTag(tvHolder);
				break;
			}
		} else {
			switch (type) {
			case TYPE_1:
				lstHolder = (ListViewHolder) convertView.getTag();
				break;
			case TYPE_2:
				gridHolder = (GridViewHolder) convertView.getTag();
				break;
			case TYPE_3:
				tvHolder = (TvViewHolder) convertView.getTag();
				break;
			}
		}
		
		switch (type) {
		case TYPE_1:
			// A section with an empty name hides both the title and its label strip.
			if (StringUtils.isEmpty(data.get(position).getName())) {
				lstHolder.title.setVisibility(View.GONE);				
				lstHolder.labelView.setVisibility(View.GONE);
			}else{
				lstHolder.labelView.setVisibility(View.VISIBLE);
				lstHolder.title.setVisibility(View.VISIBLE);
				lstHolder.title.setText(data.get(position).getName());
			}
			
			// The ranking entry is shown only on the first row of the whole list. It is set both
			// ways because rows are recycled.
			if(position == 0){
				lstHolder.rankingView.setVisibility(View.VISIBLE);
			}else{
				lstHolder.rankingView.setVisibility(View.GONE);				
			}
			
			lstHolder.rankingView.setOnClickListener(new SeeListRankingClickListener(this));
			
			// SeeListAdapter is attached only when the section has entries, passing 0 and the list
			// size to ActivityLinearLayout.setAdapter.
			if(data.get(position).getList() != null && data.get(position).getList().size() > 0){
				SeeListAdapter adapter = new SeeListAdapter(context, data.get(position).getList());
				lstHolder.listView.setAdapter(adapter,0,data.get(position).getList().size());
			}
			
			break;
		case TYPE_2:
			if (StringUtils.isEmpty(data.get(position).getName())) {
				gridHolder.title.setVisibility(View.GONE);				
			}else{
				gridHolder.title.setVisibility(View.VISIBLE);
				gridHolder.title.setText(data.get(position).getName());
			}
			
			if(position == 0){
				gridHolder.rankingView.setVisibility(View.VISIBLE);
			}else{
				gridHolder.rankingView.setVisibility(View.GONE);				
			}
			
			gridHolder.rankingView.setOnClickListener(new SeeGridRankingClickListener(this));
			
			// Grid sections reuse RecommendAdapter over the section's list, with the shared cell
			// width.
			RecommendAdapter adapter = new RecommendAdapter(context, data.get(position).getList(), itemWidth);
			gridHolder.grid.setAdapter(adapter);
			
			gridHolder.grid.setOnItemClickListener(new SeeGridItemClickListener(this, position));
			
			// The "more" link is visible only for the three sections whose names match these exact
			// strings. Its listener is attached either way.
			if("全本作品".equals(data.get(position).getName()) || "打赏榜".equals(data.get(position).getName()) || "飙升榜".equals(data.get(position).getName())){
				gridHolder.more.setVisibility(View.VISIBLE);
			}else{
				gridHolder.more.setVisibility(View.GONE);
			}
			
			gridHolder.more.setOnClickListener(new SeeGridMoreClickListener(this, position));
			
			break;
		case TYPE_3:
			if (StringUtils.isEmpty(data.get(position).getName())) {
				tvHolder.title.setVisibility(View.GONE);				
			}else{
				tvHolder.title.setVisibility(View.VISIBLE);
				tvHolder.title.setText(data.get(position).getName());
			}
			
			// TvAdapter is attached whenever the list is non-null, including when the list is
			// empty.
			if(data.get(position).getList() != null){
				TvAdapter tvAdapter = new TvAdapter(context, data.get(position).getList());
				tvHolder.listView.setAdapter(tvAdapter,0,data.get(position).getList().size());
			}
			
			break;
		}

		return convertView;
	}
	
	class GridViewHolder {
		GridView grid;
		TextView title,more;
		View rankingView;
	}

	class ListViewHolder {
		ActivityLinearLayout listView;
		TextView title,moreView;
		View labelView,rankingView;
	}
	
	class TvViewHolder {
		ActivityLinearLayout listView;
		TextView title,subtitle;
	}

}
