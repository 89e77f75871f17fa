/*
 * Scroller subclass that remembers the last reported X and Y, so callers can pull per-step deltas
 * instead of absolute positions. Each startScroll and fling resets the remembered point to the
 * start position, and each consume call returns last minus current and then stores current.
 */
package com.quatetix.reader.readerlib.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 说明: 翻页自定义滚动实现
 */
public class PageScroller2 extends Scroller {

    private int lastX;
    private int lastY;

    public PageScroller2(Context context) {
        super(context);
    }

    /**
     * 返回当前动画中当前x位置的变化量，调用一次消耗一次X变化量
     */
    public int consumeDeltaX() {
        // Example: last 100 and current 130 returns -30, so movement toward larger X comes out
        // negative. A second call before computeScrollOffset advances the position returns 0.
        int dx = lastX - getCurrX();
        lastX = getCurrX();
        return dx;
    }

    /**
     * 返回当前动画中当前y位置的变化量，调用一次消耗一次y变化量
     */
    public int consumeDeltaY() {
        int dy = lastY - getCurrY();
        lastY = getCurrY();
        return dy;
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        // Resetting to the start makes the first consume after a fling measure only movement from
        // this point.
        lastX = startX;
        lastY = startY;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
        lastX = startX;
        lastY = startY;
    }

    public PageScroller2(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public PageScroller2(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, duration);
        lastX = startX;
        lastY = startY;
    }
}
