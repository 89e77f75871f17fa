/*
 * Shows category items as rows with a name and a cover whose height is fixed to a width computed
 * from the screen. The writer field of the shared recommend_item layout is always hidden. If
 * TagUtils maps the category name to a bundled drawable, that drawable is drawn as the cover
 * background. Otherwise the cover image is loaded from the item's URL through ImageLoader.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.ClassItem;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.TagUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassAdapter extends BaseAdapter {

    private List<ClassItem> data;
    private LayoutInflater inflater = null;
    private Context context;
    private int itemWidth;
    
    public ClassAdapter(Context context, List<ClassItem> data) {
	super();
	this.data = data;
	inflater = LayoutInflater.from(context);
	this.context = context;
	// This is one third of the screen width left after subtracting 40dp, using integer division.
	// For example, on a 1080px screen at density 3, 40dp is 120px, so the result is (1080 - 120) /
	// 3 = 320.
	itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0F)) / 3;
    }

    
    

    public List<ClassItem> getData() {
		return data;
	}




	public void setData(List<ClassItem> data) {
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
	ClassViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new ClassViewHolder();
	    convertView = inflater.inflate(R.layout.recommend_item, null);
	    viewHolder.name = (TextView) convertView.findViewById(R.id.tv_bookname);
	    viewHolder.cover = (ImageView) convertView.findViewById(R.id.iv_book);
	    viewHolder.writer = (TextView) convertView.findViewById(R.id.tv_writer);
	    // The cover height is set only when the row is first inflated; recycled rows keep the
	    // height they already have.
	    LayoutParams params = viewHolder.cover.getLayoutParams();
		params.height = itemWidth;
		viewHolder.cover.setLayoutParams(params);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (ClassViewHolder) convertView.getTag();
	}
	viewHolder.name.setText(data.get(position).getClassName());
	viewHolder.writer.setVisibility(View.GONE);
	// A result of -1 means no bundled image exists for this category name.
	int resId = TagUtils.getImgByName(data.get(position).getClassName());
	if(resId != -1){
		// Cancelling the pending load keeps a late download for the row's previous item from
		// overwriting this row, and clearing the drawable lets the background show through.
		ImageLoader.getInstance().cancelDisplayTask(viewHolder.cover);
		viewHolder.cover.setImageDrawable(null);
		viewHolder.cover.setBackgroundDrawable(context.getResources().getDrawable(resId));
	} else {
		// Loads the remote image with the cover options; ImageLoader ties the load to this
		// ImageView.
		ImageLoader.getInstance().displayImage(data.get(position).getImgs(), 
				viewHolder.cover, ImageOptions.getCover());
	}
	return convertView;
    }
    
    class ClassViewHolder{
	TextView name;
	TextView writer;
	ImageView cover;
    }

}
