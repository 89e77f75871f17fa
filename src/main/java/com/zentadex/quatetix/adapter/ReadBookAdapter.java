/*
 * Pages through a list of text pages in a reader, drawing each with a shared text size, text theme
 * and background color. Pages dropped by the pager go into recycledViews, and instantiateItem
 * takes the first of them before inflating a new read_item layout. Because getItemPosition always
 * reports POSITION_NONE, notifyDataSetChanged makes the pager destroy and rebuild every live page.
 * That rebuild is how setter changes to size, theme, background or pages reach views already
 * shown.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.MyTextView;

import java.util.LinkedList;
import java.util.List;

public class ReadBookAdapter extends PagerAdapter {

	/**
	 * Views removed by destroyItem, each still carrying its ReadBookViewHolder tag; reused in the
	 * order they were dropped.
	 */
	private LinkedList<View> recycledViews = null;
	private List<String> pages;
	private float textSize;
	// 1 uses dark text, any other value light text
	private int theme = 1;
	private Context context;
	/**
	 * A color resource id, not a color value; it is resolved through the resources on every page
	 * build.
	 */
	private int bgColorRes;
	
	public int getBgColor() {
		return bgColorRes;
	}

	public void setBgColor(int bgColorRes) {
		this.bgColorRes = bgColorRes;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		this.pages = pages;
	}

	public int getTheme() {
		return theme;
	}

	public void setTheme(int theme) {
		this.theme = theme;
	}
	
	public ReadBookAdapter(Context context,List<String> pages,float textSize,int bgColorRes){
		this.context = context;
		this.pages = pages;
		this.textSize = textSize;
		this.bgColorRes = bgColorRes;
		this.recycledViews = new LinkedList<View>();
	}
	
	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view); 
        // The view is detached before pooling, so it has no parent when it is added again later.
        recycledViews.add(view); 
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ReadBookViewHolder holder = null;
		View convertView = null;
		if(recycledViews.size()==0){
			holder = new ReadBookViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.read_item,
					null);
			holder.contentView = (MyTextView) convertView
					.findViewById(R.id.tv_content);
			holder.background = convertView.findViewById(R.id.rl_bg);
			convertView.setTag(holder);
		}else{
			convertView = recycledViews.removeFirst();
			holder = (ReadBookViewHolder) convertView.getTag();
		}
		// Size, text, color and background are all written on each build, so a recycled page keeps
		// none of its previous page's look.
		holder.contentView.setmTextSize(textSize);
		holder.contentView.setText(pages.get(position));	
		if(theme==1){
			holder.contentView.setTextColor(context.getResources().getColor(R.color.black_text));
		}else{
			holder.contentView.setTextColor(context.getResources().getColor(R.color.light_gray_text));
		}
		holder.background.setBackgroundColor(context.getResources().getColor(bgColorRes));
		// Added with MATCH_PARENT for both width and height so the page fills the pager.
		container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return convertView;
	}

	class ReadBookViewHolder{
		MyTextView contentView;
		View background;
	}
	
}
