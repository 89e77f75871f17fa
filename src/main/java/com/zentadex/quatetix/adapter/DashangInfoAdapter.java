/*
 * Shows the top tippers as rows with an avatar loaded through ImageLoader and a rank badge taken
 * from a fixed table of three drawables. The badge is chosen by row position. Rows are recycled
 * through a view holder stored in the view tag.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Top3;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DashangInfoAdapter extends BaseAdapter {

    private List<Top3> data;
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Holds one drawable for each of positions 0, 1 and 2, so the list must hold at most three
     * entries. At position 3, getView would index past the end of this array.
     */
    private int[] rankIds = new int[]{R.drawable.ds_info_one, R.drawable.ds_info_two, R.drawable.ds_info_three};
    
    public DashangInfoAdapter(Context context, List<Top3> data) {
	super();
	this.data = data;
	this.context = context;
	inflater = LayoutInflater.from(context);
    }

    public List<Top3> getData() {
        return data;
    }

    public void setData(List<Top3> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
	return data.size();
    }

    @Override
    public Object getItem(int position) {
	// Returns null for a position past the end of the list instead of throwing.
	return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	DashangInfoViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new DashangInfoViewHolder();
	    convertView = inflater.inflate(R.layout.dashang_info_item, null);
	    viewHolder.head = (ImageView) convertView.findViewById(R.id.iv_head);
	    viewHolder.rankIcon = (ImageView) convertView.findViewById(R.id.iv_rank);
	  
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (DashangInfoViewHolder) convertView.getTag();
	}
	// The avatar is requested on every bind, so a recycled row shows the current user's image.
	ImageLoader.getInstance().displayImage(data.get(position).getUser_img_url(), 
		viewHolder.head, ImageOptions.getCover());
	
	// The row position indexes rankIds directly, so row 0 gets the first badge and row 2 gets the
	// third.
	viewHolder.rankIcon.setImageDrawable(context.getResources().getDrawable(rankIds[position]));
	return convertView;
    }
    
    /**
     * Caches the avatar and rank views, which are found once at inflation.
     */
    class DashangInfoViewHolder{
	ImageView head;
	ImageView rankIcon;
    }

}
