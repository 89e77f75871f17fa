/*
 * Runs a scroller-driven fling over zoomed content and reports each frame's movement as a pixel
 * delta to a FlingListener. fling converts the content's display rectangle into scroll coordinates
 * and starts the scroller with bounds that keep the content edges inside the view. The caller must
 * then post run, which posts itself again on the view each frame until the scroller finishes.
 * cancel aborts the scroller, so the next run returns at once.
 */
package com.zentadex.quatetix.widget.zoomrv;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import androidx.core.widget.ScrollerCompat;

import com.zentadex.quatetix.utils.ViewUtils;

public class FlingRunnable implements Runnable {

    private final ScrollerCompat scroller;
    /**
     * Last scroller position, kept so that run reports per-frame differences rather than absolute
     * positions.
     */
    private int lastX;
    private int lastY;
    private final View view;
    private final FlingListener listener;

    public FlingRunnable(Context context, FlingListener flingListener, View view) {
        scroller = ScrollerCompat.create(context);
        listener = flingListener;
        this.view = view;
    }

    /**
     * cancel
     */
    public void cancel() {
        scroller.abortAnimation();
    }

    /**
     * Fling
     *
     * @param displayRect 限制范围
     * @param viewWidth   view宽度
     * @param viewHeight  view高度
     * @param velocityX   x轴速率
     * @param velocityY   y轴速率
     */
    public void fling(RectF displayRect, int viewWidth, int viewHeight, int velocityX, int velocityY) {
        // Scroll position is the negated content offset: content 1500 wide in a 1000-wide view
        // with left at -200 gives startX 200 and a range of 0..500.
        int startX = Math.round(-displayRect.left);
        final int minX, minY;
        final int maxX, maxY;
        if (viewWidth < displayRect.width()) {
            minX = 0;
            maxX = Math.round(displayRect.width() - viewWidth);
        } else {
            // When the content fits on this axis, min, max and start are equal, so the fling
            // cannot move along it.
            maxX = minX = startX;
        }

        int startY = Math.round(-displayRect.top);
        if (viewHeight < displayRect.height()) {
            minY = 0;
            maxY = Math.round(displayRect.height() - viewHeight);
        } else {
            maxY = minY = startY;
        }

        lastX = startX;
        lastY = startY;

        // The fling is skipped only when both axes already sit at their maximum, e.g. content that
        // fits the view both ways.
        if (startX != maxX || startY != maxY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
        }
    }

    @Override
    public void run() {
        // Ends the chain of reposts once the fling has completed or cancel has been called.
        if (scroller.isFinished()) {
            return;
        }

        if (scroller.computeScrollOffset()) {
            final int newX = scroller.getCurrX();
            final int newY = scroller.getCurrY();
            // 回调本帧的位移差值
            listener.onFlingRunning(lastX - newX, lastY - newY);
            lastX = newX;
            lastY = newY;

            // 保持执行
            ViewUtils.postOnAnimation(view, this);
        }
    }


    public interface FlingListener {


        // fling 过程中回调位移差值
        void onFlingRunning(int disX, int disY);

    }
}
