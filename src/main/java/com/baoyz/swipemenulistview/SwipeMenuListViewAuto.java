/*
 * Extends the swipe-menu list so that it measures tall enough for all its rows, by replacing only
 * the height spec in onMeasure.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeMenuListViewAuto extends SwipeMenuListView {

	public SwipeMenuListViewAuto(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SwipeMenuListViewAuto(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeMenuListViewAuto(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // MAX_VALUE>>2 is the largest size a MeasureSpec can hold, and AT_MOST lets the list grow
	    // to its full content height.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, 
	            MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);
	    }

}
