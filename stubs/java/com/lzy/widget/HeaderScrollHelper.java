package com.lzy.widget;

import android.view.View;

/**
 * Stand-in for lzy HeaderViewPager (com.lzy.widget:view-core, not served by the registry): knows
 * the view that scrolls under the header, to tell whether it is at its top.
 */
public class HeaderScrollHelper {

    /** Hands the HeaderViewPager the view that scrolls under its header. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** Whether the scrolling view shows its first row (true while there is none). */
    boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
