/*
 * Zooms and pans what the list draws through one Matrix, which dispatchDraw applies to the canvas
 * before the children are drawn. Every touch goes to a GestureDetector for taps and to a
 * ZoomTouchDetector, which reports scaling and dragging back through the ZoomGestureListener
 * methods. onScale and onDrag change the matrix, then keepInside clamps its translation. onScale
 * keeps the scale between 1 and maxScale, which starts at 2.
 */
package com.zentadex.quatetix.widget.zoomrv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.utils.ViewUtils;

/**
 * The comic reader's scroll mode: a RecyclerView whose pages zoom with two fingers (ZoomTouchDetector),
 * or with a double tap when that is on, up to the scale factor, and are dragged while zoomed. Single
 * taps and long presses go to the TapListener.
 */
public class ZoomableRecyclerView extends RecyclerView implements ZoomGestureListener {

    private final Matrix matrix = new Matrix();
    private final ZoomTouchDetector zoomDetector;
    private final GestureDetector tapDetector;
    private float maxScale = 2f;
    /**
     * In vertical mode a drag moves the page only sideways, and the list keeps its own up-and-down
     * scrolling.
     */
    private boolean vertical = true;
    private boolean doubleTap;
    private TapListener tapListener;

    public ZoomableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        zoomDetector = new ZoomTouchDetector(context, this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap waits out the double-tap window, so a double tap does not
                // also fire a single tap.
                if (tapListener != null) {
                    tapListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onLongPress(e.getX(), e.getY());
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTap) {
                    return false;
                }
                // The target is 1 when the view is zoomed past 1, and maxScale otherwise, centred
                // on the tapped point. At scale 1 with a scale factor of 3, the target is 3.
                float target = getScale() > 1f ? 1f : maxScale;
                ViewUtils.postOnAnimation(ZoomableRecyclerView.this,
                        new ScaleAnimator(target, e.getX(), e.getY(), ZoomableRecyclerView.this, matrix, ZoomableRecyclerView.this));
                return true;
            }
        });
    }

    public void setScaleFactor(float scaleFactor) {
        // Values below 1 become 1, which leaves no room to zoom in: 0.5 gives 1.
        maxScale = Math.max(1f, scaleFactor);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setDoubleTap(boolean doubleTap) {
        this.doubleTap = doubleTap;
    }

    public void setTapListenerListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    private float getScale() {
        return ViewUtils.getScale(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Both detectors see every event, including the ones the list then handles, so taps and
        // pinches are tracked alongside scrolling.
        tapDetector.onTouchEvent(e);
        zoomDetector.onTouchEvent(e);
        // While zoomed, a drag moves the page; in vertical mode the list still scrolls up and down.
        if (zoomDetector.isScaling() || (getScale() > 1f && !vertical)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (getScale() > 1f) {
            // The vertical part of a drag is dropped in vertical mode because the list scrolls
            // that way itself.
            matrix.postTranslate(dx, vertical ? 0 : dy);
            keepInside();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The wanted scale is clamped to [1, maxScale], and only its ratio to the current scale is
        // applied. At 1.5 with a pinch of 2 and a maxScale of 2, the target is 2, so the matrix
        // scales by about 1.33 around the focus.
        float target = Math.max(1f, Math.min(maxScale, scale * scaleFactor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInside();
    }

    @Override
    public void onScaleEnd() {
    }

    /** The zoomed page never leaves a gap at an edge. */
    private void keepInside() {
        float[] v = new float[9];
        matrix.getValues(v);
        float scale = v[Matrix.MSCALE_X];
        // Translation x stays between the width minus the scaled width, and 0. At scale 2 on a
        // 1080-wide view it ranges from -1080 to 0, and at scale 1 it is forced to 0.
        v[Matrix.MTRANS_X] = Math.min(0, Math.max(getWidth() - getWidth() * scale, v[Matrix.MTRANS_X]));
        v[Matrix.MTRANS_Y] = Math.min(0, Math.max(getHeight() - getHeight() * scale, v[Matrix.MTRANS_Y]));
        matrix.setValues(v);
        invalidate();
    }
}
