/*
 * ViewGroup that sizes each visible child to exactly its own padded content area, and holds a
 * PageScroller2 built with a linear interpolator.
 */
package com.zentadex.quatetix.ui.component.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.quatetix.reader.readerlib.pager.PageScroller2;

public class ReaderPagerContainer extends ViewGroup {

    private final PageScroller2 scroller;

    public ReaderPagerContainer(Context context) {
        this(context, null);
    }

    public ReaderPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new PageScroller2(context, new LinearInterpolator());
    }

    private View currentView;
    private boolean pendingLayout;

    private void relayout() {

    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        relayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Its own size comes from the default View measurement, taken from the parent's specs or
        // from the suggested minimum.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: measured at 1080 by 1920 with 20 px padding on every side, each child gets an
        // exact 1040 by 1880.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWS = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHS = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0, l = getChildCount(); i < l; i++) {
            View v = getChildAt(i);
            // Children marked GONE are skipped and keep their previous measurement.
            if (v == null || v.getVisibility() == GONE) continue;
            v.measure(childWS, childHS);
        }
    }

}
