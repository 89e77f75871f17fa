/*
 * Smooth scroller that always ends with the target view aligned to the start of the list, whatever
 * snap preference is passed, and keeps the inherited scroll speed.
 */
package com.zentadex.quatetix.ui.adapter.scroller;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.zentadex.quatetix.utils.ScreenUtils;

public class BookClassLabelListSmoothScroller extends LinearSmoothScroller {

    public BookClassLabelListSmoothScroller(Context context) {
        super(context);
    }

    // 滚动到顶部对齐，非首项额外留出 20 的间距
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Worked example, taking spToPx(20) as 40 px: with viewStart 300 and boxStart 0, a later
        // item gives -340, which leaves the view's start 40 px before the box start, while
        // position 0 gives -300 and sits flush.
        if (getTargetPosition() == 0) {
            return -(viewStart - boxStart);
        }
        return -(viewStart - boxStart + ScreenUtils.spToPx(20));
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
