/*
 * Shows tip options as rows with an image and an amount in 酷币, and marks the row whose position
 * equals index by selecting its background. When type is 1 the item price is shown; any other type
 * shows the guild price. The index starts at 0, so the first row is selected until setIndex
 * changes it. The caller must refresh the list after setIndex for the new selection to appear.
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
import com.zentadex.quatetix.entity.Dashang;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DashangAdapter extends BaseAdapter {

    private List<Dashang> data;
    private LayoutInflater inflater = null;
    private Context context;
    private int itemWidth;
    /**
     * The position of the selected row; a value outside the list range leaves every row
     * unselected.
     */
    private int index = 0;
    private int type;
    
    public DashangAdapter(Context context, List<Dashang> data, int itemWidth, int type) {
	super();
	this.data = data;
	this.context = context;
	inflater = LayoutInflater.from(context);
	this.itemWidth = itemWidth;
	this.type = type;
    }
    
    

    public List<Dashang> getData() {
		return data;
	}



	public void setData(List<Dashang> data) {
		this.data = data;
	}



	@Override
    public int getCount() {
	return data.size();
    }

    @Override
    public Object getItem(int position) {
	return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	DashangViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new DashangViewHolder();
	    convertView = inflater.inflate(R.layout.dashang_item, null);
	    viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_dashang);
	    viewHolder.background = convertView.findViewById(R.id.rl_dashang);
	    viewHolder.amount = (TextView) convertView.findViewById(R.id.tv_dashangnum);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (DashangViewHolder) convertView.getTag();
	}
	// The background is set in both branches because a recycled row may still be selected from its
	// previous position.
	if(index == position){
	    viewHolder.background.setSelected(true);
	} else {
	    viewHolder.background.setSelected(false);
	}
	ImageLoader.getInstance().displayImage(data.get(position).getImage(), 
		viewHolder.image, ImageOptions.getCover());
	
	// Any exception while building the amount is swallowed, and the row then keeps whatever amount
	// text it already had.
	try{
	    // For example, a price of 100 with type 1 shows "100酷币".
	    if(type == 1){
		viewHolder.amount.setText(data.get(position).getPrice() + "酷币");
	    } else {
		viewHolder.amount.setText(data.get(position).getGuild_price() + "酷币");
	    }
	} catch(Exception e){
	}
	return convertView;
    }
    
    class DashangViewHolder{
	ImageView image;
	TextView amount;
	View background;
    }



	public int getIndex() {
		return index;
	}



	/**
	 * Changing the index does not redraw the rows by itself.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

}
