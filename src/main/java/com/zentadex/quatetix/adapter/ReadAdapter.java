/*
 * Pages through a caller-built list of View objects, adding each to the pager when shown and
 * removing it when dropped. Views are held, not created, so the same View returns each time its
 * position is shown.
 */
package com.zentadex.quatetix.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ReadAdapter extends PagerAdapter {
	
	private List<View> views;
	
	public List<View> getViews() {
		return views;
	}

	public void setViews(List<View> views) {
		this.views = views;
	}

	public ReadAdapter(List<View> views){
		this.views = views;
	}
	
	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        // Inserted at child index 0; addView throws for a view that still has a parent, so one
        // View cannot fill two live positions.
        container.addView(views.get(position),0);
        return views.get(position);
	}

}
