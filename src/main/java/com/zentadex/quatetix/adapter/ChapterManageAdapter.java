/*
 * Shows chapters in a management list with the chapter name rendered from HTML, its status and its
 * time. A tap on a row's option icon is forwarded to the ChapterManageListener together with that
 * row's chapter and position. Rows are recycled through a view holder kept in the view tag.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Chapter;

import java.util.List;

public class ChapterManageAdapter extends BaseAdapter {

    List<Chapter> data;
    /**
     * Must be set before any option icon is tapped, because the click handler calls it directly.
     */
    ChapterManageListener listener;
    private LayoutInflater inflater = null;
    
    
    public ChapterManageAdapter(Context context, List<Chapter> data) {
	super();
	this.data = data;
	inflater = LayoutInflater.from(context);
    }
    
    
    public ChapterManageListener getListener() {
        return listener;
    }


    public void setListener(ChapterManageListener listener) {
        this.listener = listener;
    }


    public List<Chapter> getData() {
        return data;
    }


    public void setData(List<Chapter> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
	ChapterManageViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new ChapterManageViewHolder();
	    // The row is inflated without a parent, so root layout_* attributes in chapter_manage_item
	    // are dropped.
	    convertView = inflater.inflate(R.layout.chapter_manage_item, null);
	    viewHolder.chapterName = (TextView) convertView.findViewById(R.id.tv_chapter_name);
	    viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
	    viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
	    viewHolder.optionIcon = (ImageView) convertView.findViewById(R.id.iv_option);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (ChapterManageViewHolder) convertView.getTag();
	}
	viewHolder.chapterName.setText(Html.fromHtml(data.get(position).getV_chapter()));
	viewHolder.status.setText(data.get(position).getStatus());
	viewHolder.time.setText(data.get(position).getChapter_time());
	// A new listener is attached on every bind, so a recycled row reports its current position and
	// not the position it was first built for.
	viewHolder.optionIcon.setOnClickListener(new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		// The chapter is read from data at tap time, so it is whatever the list holds at that
		// index when the tap happens.
		listener.onOptionClick(data.get(position), position);
	    }
	});
	return convertView;
    }
    
    class ChapterManageViewHolder{
	TextView chapterName;
	TextView time;
	TextView status;
	ImageView optionIcon;
    }
    
    /**
     * Receives the chapter whose option icon was tapped and its row position.
     */
    public interface ChapterManageListener{
	public void onOptionClick(Chapter chapter, int position);
    }

}
