/*
 * Pages a fixed list of GridViews in a ViewPager, and each page's key is the view itself.
 * instantiateItem adds the view at the position and returns it, so isViewFromObject can match by
 * identity, and destroyItem removes that same view.
 */
package com.zentadex.quatetix.adapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class EmotionPagerAdapter extends  PagerAdapter {
	private List<GridView> pages;  
    
    public EmotionPagerAdapter(List<GridView> pages) {  
        this.pages = pages;  
    }  
  
    @Override  
    public int getCount() {  
        return pages.size();  
    }  
  
    @Override  
    public boolean isViewFromObject(View view, Object object) {  
        return view==object;  
    }  
  
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object) {  
        ((ViewPager)container).removeView(pages.get(position));  
    }  
  
    @Override  
    public Object instantiateItem(ViewGroup container, int position) {  
        ((ViewPager)container).addView(pages.get(position));
  
        return pages.get(position);  
    }  

}
