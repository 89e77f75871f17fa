/*
 * Reports the vertical scroll position of a ScrollView to one optional listener. onScrollChanged
 * forwards the new top offset after the base class has handled the change, and setListener
 * replaces any earlier listener, with null turning reporting off.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollListenScorllView extends ScrollView {
    private ScrollListener listener;

    public ScrollListenScorllView(Context context) {
        super(context);
    }

    public ScrollListenScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenScorllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only t, the new vertical offset in pixels, is passed on; the horizontal and previous
            // positions are dropped.
            listener.onVerticalScroll(t);
        }
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onVerticalScroll(int y);
    }
}
