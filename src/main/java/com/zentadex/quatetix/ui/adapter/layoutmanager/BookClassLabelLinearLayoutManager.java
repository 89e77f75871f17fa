/*
 * Plugs a custom smooth scroller into a linear layout manager so the label list scrolls with its
 * own alignment. Only smoothScrollToPosition changes behaviour; the three constructors pass their
 * arguments straight to LinearLayoutManager, and layout, measuring and instant scrolling stay as
 * inherited.
 */
package com.zentadex.quatetix.ui.adapter.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.ui.adapter.scroller.BookClassLabelListSmoothScroller;

public class BookClassLabelLinearLayoutManager extends LinearLayoutManager {
    public BookClassLabelLinearLayoutManager(Context context) {
        super(context);
    }

    public BookClassLabelLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public BookClassLabelLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call from the RecyclerView's context; the state argument
        // is not used.
        RecyclerView.SmoothScroller smoothScroller = new BookClassLabelListSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
