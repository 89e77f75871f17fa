package com.zentadex.quatetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling: the offset and its change, touch down and up, and the
 * reaching of its top and bottom (to load a list's next page). The screens name the border
 * callbacks differently; BorderListener holds each screen's names, all called at the border.
 */
public class ObservableScrollView extends ScrollView {

    /** Top and bottom as the book pages and paragraph comments name them (onBottom/onTop or onBorderBottom/onBorderTop). */
    public interface OnBorderListener {
        default void onBottom() {
            onBorderBottom();
        }

        default void onTop() {
            onBorderTop();
        }

        default void onBorderBottom() {
        }

        default void onBorderTop() {
        }
    }

    /** The earlier book page's scroll callbacks: settled at a place, moved by an offset, ended. */
    public interface OnScrollListener {
        void onScrollIdle(int scrollY);

        void onScrollOffset(float offset);

        void onScrollEnd();
    }

    /** Top and bottom as the discover, follow and post screens name them. */
    public interface BorderListener {
        default void onBottomReached() {
        }

        default void onTopReached() {
        }

        default void loadMore() {
        }

        default void onScrollSettled() {
        }

        default void loadNextPage() {
        }

        default void onScrolledToTop() {
        }
    }

    public interface Callbacks {
        void onScrollChanged(int scrollY);

        void onDownMotionEvent();

        void onUpOrCancelMotionEvent();

        void onOverScroll(float offset);
    }

    public interface ScrollCallbacks {
        void onScrollChanged(int scrollY);

        void onDownMotionEvent();

        void onUpOrCancelMotionEvent();

        /** The change of the offset since the last report (negative going down the page). */
        void onScrolled(float dy);
    }

    private OnBorderListener onBorderListener;
    private BorderListener borderListener;
    private Callbacks callbacks;
    private ScrollCallbacks scrollCallbacks;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBorderListener(OnBorderListener listener) {
        onBorderListener = listener;
    }

    public void setOnBorderListener(BorderListener listener) {
        borderListener = listener;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        scrollCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(t);
        }
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollChanged(t);
            scrollCallbacks.onScrolled(oldt - t);
        }
        if (t == 0) {
            reachedTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            reachedBottom();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (callbacks != null && clampedY) {
            callbacks.onOverScroll(scrollY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (callbacks != null) {
                callbacks.onDownMotionEvent();
            }
            if (scrollCallbacks != null) {
                scrollCallbacks.onDownMotionEvent();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (callbacks != null) {
                callbacks.onUpOrCancelMotionEvent();
            }
            if (scrollCallbacks != null) {
                scrollCallbacks.onUpOrCancelMotionEvent();
            }
        }
        return super.onTouchEvent(ev);
    }

    private void reachedTop() {
        if (onBorderListener != null) {
            onBorderListener.onTop();
        }
        if (borderListener != null) {
            borderListener.onTopReached();
            borderListener.onScrollSettled();
            borderListener.onScrolledToTop();
        }
    }

    private void reachedBottom() {
        if (onBorderListener != null) {
            onBorderListener.onBottom();
        }
        if (borderListener != null) {
            borderListener.onBottomReached();
            borderListener.loadMore();
            borderListener.loadNextPage();
        }
    }
}
