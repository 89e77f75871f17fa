/*
 * Lists daily gifts, showing each gift's name, its intro as the tips text, and an icon loaded
 * through ImageLoader with the default options. Rows are recycled through a view holder stored in
 * the view tag. The nested DailyGiftListener declares a callback that carries a BeanGift and a
 * numeric position.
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
import com.zentadex.quatetix.entity.BeanGift;
import com.zentadex.quatetix.entity.DailyGift;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DailyGiftAdapter extends BaseAdapter {

    /**
     * setData only swaps this reference; the list updates only after the caller calls
     * notifyDataSetChanged.
     */
    private List<DailyGift> data;
    private LayoutInflater inflater = null;
    private Context context;
    
    public DailyGiftAdapter(Context context, List<DailyGift> data) {
	super();
	this.data = data;
	this.context = context;
	inflater = LayoutInflater.from(context);
    }

    public List<DailyGift> getData() {
        return data;
    }

    public void setData(List<DailyGift> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
	return data.size();
    }

    @Override
    public Object getItem(int position) {
	return data.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	DailyGiftViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new DailyGiftViewHolder();
	    // The row is inflated without a parent, so root layout_* attributes of daily_gift_item are
	    // not applied.
	    convertView = inflater.inflate(R.layout.daily_gift_item, null);
	    viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
	    viewHolder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
	    viewHolder.giftIcon = (ImageView) convertView.findViewById(R.id.iv_gift);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (DailyGiftViewHolder) convertView.getTag();
	}
	
	viewHolder.name.setText(data.get(position).getName());
	// The intro is set as plain text, so any markup in it is shown literally.
	viewHolder.tips.setText(data.get(position).getIntro());
	
	// The image is requested on every bind, so a recycled icon switches to this row's image
	// instead of keeping the previous row's image.
	ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), viewHolder.giftIcon, ImageOptions.getDefault());
	
	return convertView;
    }
    
    /**
     * Holds the three child views looked up once at inflation.
     */
    class DailyGiftViewHolder{
	TextView name;
	TextView tips;
	ImageView giftIcon;
    }
    
    /**
     * Callback carrying a BeanGift and a numeric position.
     */
    public interface DailyGiftListener {
    	public void onGiftClick(BeanGift beanGift, int numPosition);
    }

}
