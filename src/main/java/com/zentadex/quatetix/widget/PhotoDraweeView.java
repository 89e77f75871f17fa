/*
 * Zooms its photo with a pinch gesture, keeping the zoom between 1x and 3x. A scale gesture
 * detector turns pinches into a matrix. The matrix scales about the fingers' focus point and is
 * applied to the canvas on every draw. While zoomed in, touches are kept from the base view.
 * Setting a new drawable resets the zoom.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco view of a photo that the user can zoom with two fingers (1x to 3x, about the fingers'
 * focus).
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 3f;
    /**
     * Accumulated zoom transform, applied in onDraw.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Current total zoom, kept alongside the matrix so the clamp can be applied.
     */
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamp works on the total zoom, and the matrix is scaled by the ratio. At
                // 2.5x with a factor of 1.5, the raw 3.75 is clamped to 3, and the matrix is
                // scaled by 3 / 2.5 = 1.2 about the focus point.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                // At 1x the matrix is cleared so no offset is left over from scaling about
                // different focus points.
                if (scale == 1f) {
                    matrix.reset();
                }
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // The detector sees every event first. Only when no pinch is running and the image is at
        // 1x does the base view get the event, for example as a click.
        return detector.isInProgress() || scale > 1f || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        int save = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new image always starts unzoomed.
        matrix.reset();
        scale = 1f;
        super.setImageDrawable(drawable);
    }
}
