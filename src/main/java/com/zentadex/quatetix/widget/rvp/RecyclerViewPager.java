/*
 * A RecyclerView with a PagerSnapHelper attached, so scrolling settles aligned on one child.
 * Flings pass through multiplied by the scroll speed. Whenever scrolling goes idle or
 * scrollToPosition is called, the shown adapter position is compared with the last one, and the
 * listener hears of any change.
 */
package com.zentadex.quatetix.widget.rvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The comic reader's page mode: a RecyclerView that settles on one page at a time and tells its
 * listener each time the page shown changes. The scroll speed scales a fling.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private float scrollSpeed = 1f;
    /**
     * Holds -1 until the first page is reported, so the first callback receives -1 as the previous
     * position.
     */
    private int position = -1;
    private OnPageChangedListener onPageChangedListener;

    public interface OnPageChangedListener {
        void OnPageChanged(int prevPosition, int newPosition);
    }

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListener = listener;
    }

    public int getCurrentPosition() {
        return position;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With speed 0.5, a fling of 4000 px/s becomes 2000. Each product is truncated to int.
        return super.fling((int) (velocityX * scrollSpeed), (int) (velocityY * scrollSpeed));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is handled, so a page is reported once the snap has settled and not
        // while dragging.
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View page = snapHelper.findSnapView(getLayoutManager());
            if (page != null) {
                pageShown(getChildAdapterPosition(page));
            }
        }
    }

    @Override
    public void scrollToPosition(int newPosition) {
        super.scrollToPosition(newPosition);
        // A jump is reported at once from the requested position rather than from the snap view.
        pageShown(newPosition);
    }

    private void pageShown(int newPosition) {
        if (newPosition != position) {
            int prev = position;
            position = newPosition;
            if (onPageChangedListener != null) {
                onPageChangedListener.OnPageChanged(prev, newPosition);
            }
        }
    }
}
