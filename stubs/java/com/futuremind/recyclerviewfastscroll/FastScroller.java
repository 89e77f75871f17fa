package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView FastScroll 0.2 (com.futuremind.recyclerfastscroll:fastscroll, not
 * served by the registry): a vertical track beside a RecyclerView whose handle follows the list's
 * scroll position; dragging along the track scrolls the list to the same share of its rows.
 */
public class FastScroller extends FrameLayout {

    private final View handle;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        // This stub draws only a fixed grey handle. The library's FastScroller also shows a bubble
        // with the section title that the adapter supplies through SectionTitleProvider.
        addView(handle, new LayoutParams((int) (6 * density), (int) (40 * density)));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                placeHandle(range <= 0 ? 0 : rv.computeVerticalScrollOffset() / (float) range);
            }
        });
    }

    private void placeHandle(float share) {
        handle.setY(Math.max(0, Math.min(1, share)) * (getHeight() - handle.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float share = Math.max(0, Math.min(1, e.getY() / Math.max(getHeight(), 1)));
            int count = recyclerView.getAdapter().getItemCount();
            if (count > 0) {
                recyclerView.scrollToPosition(Math.round(share * (count - 1)));
            }
            placeHandle(share);
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(e);
    }
}
