/*
 * Pinches feed a ScaleGestureDetector that keeps a total scale clamped to one to four and applies
 * it through the image matrix; once a pinch starts, ImageView's own handling gets a cancel and the
 * rest of that gesture is consumed.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A picture that pinches to zoom (one to four times its size); a tap still clicks it. */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaler;
    private float scale = 1f;
    private boolean pinched;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                // On the first pinch the matrix starts from the one the current scale type
                // produced, so the picture doesn't jump when the type turns to MATRIX.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                }
                // The matrix is scaled by the ratio of new to old total, about the pinch centre;
                // e.g. scale 3.5 with factor 1.5 clamps to 4, a step of 4 / 3.5.
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinched = false;
        }
        // Sent once per gesture: a copy of the event marked as a cancel ends any pressed state or
        // pending click, and the copy is then recycled.
        if (scaler.isInProgress() && !pinched) {
            pinched = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return pinched || super.onTouchEvent(event);
    }
}
