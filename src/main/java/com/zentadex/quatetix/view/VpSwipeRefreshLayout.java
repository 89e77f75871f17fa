/*
 * Keeps a pull-to-refresh gesture from taking over sideways swipes meant for a child pager. A
 * touch-down records where the finger started. Each move is then checked: once the finger has
 * travelled further sideways than the touch slop and further sideways than vertically, the gesture
 * is left to the child for its remaining moves. Any other motion still goes to the refresh
 * layout's own intercept logic, so vertical pulls refresh as usual.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh that leaves sideways drags to a pager inside it. */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Distance in pixels a finger must move before it counts as a drag, taken from the platform's
     * scaled setting for this context.
     */
    private final int touchSlop;
    /**
     * Touch-down position, measured against every later move of the same gesture.
     */
    private float startX;
    private float startY;
    /**
     * True once the gesture has been judged horizontal; from then on this layout no longer
     * intercepts it.
     */
    private boolean dragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is judged horizontal it stays with the child for every
                // remaining move, and super never sees those moves.
                if (dragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // The move must pass both the slop and the vertical distance. With a slop of 8 px,
                // dx 20 and dy 10 goes to the pager, while dx 20 and dy 30 is left to the refresh
                // layout.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    dragging = true;
                    return false;
                }
                break;
            // Any other action, such as up or cancel, clears the flag so the next gesture starts
            // undecided.
            default:
                dragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
