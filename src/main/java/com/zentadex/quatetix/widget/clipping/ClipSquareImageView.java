/*
 * Lets the user pick a square crop of an image. The image is fitted so its shorter side fills a
 * centered square, inset 20 px from the view's shorter side. The user can then drag, pinch and
 * double-tap to move and zoom the image under that square. The shown transform is baseMatrix (the
 * fit, built on the first global layout after an image is set) followed by suppMatrix (the user's
 * changes). Each change passes through updateMatrix, which shifts the image back so it keeps
 * covering the square, and getClippedBitmap renders the view and cuts out the square.
 */
package com.zentadex.quatetix.widget.clipping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ClipSquareImageView extends ImageView implements View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    private final static int PADDING = 20;
    public static final float DEFAULT_MAX_SCALE = 4.0f;
    public static final float DEFAULT_MID_SCALE = 2.0f;
    public static final float DEFAULT_MIN_SCALE = 1.0f;
    private final float[] matrixValues = new float[9];
    private float minScale = DEFAULT_MIN_SCALE;
    private float midScale = DEFAULT_MID_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private int clipSize;
    /**
     * Records whether the base fit has been computed for the current drawable; setImageDrawable
     * clears it and initBaseMatrix sets it.
     */
    private boolean initialized;
    private Matrix baseMatrix = new Matrix();
    private Matrix suppMatrix = new Matrix();
    private Matrix displayMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private GestureListener gestureListener;

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        gestureListener = new GestureListener(context);
    }

    private void updateMatrix() {
        clampTranslation();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * Compares the mapped image bounds with the square and shifts suppMatrix so no gap opens
     * inside it; the square's margins are half the leftover view space on each axis. For example,
     * a 400x600 view with clipSize 360 gives marginY 120, and a top edge at 150 yields deltaY -30.
     * The bottom and right checks run after the top and left ones, so they win when both sides
     * leave a gap.
     */
    private void clampTranslation() {
        RectF rect = getDisplayRect(getDisplayMatrix());
        if (null == rect)
            return;

        float deltaX = 0f;
        float deltaY = 0f;
        float widthViewport = getWidth();
        float heightViewport = getHeight();
        float marginY = (heightViewport - clipSize) / 2f;
        float marginX = (widthViewport - clipSize) / 2f;

        if (rect.top > marginY) {
            deltaY = marginY - rect.top;
        }

        if (rect.bottom < heightViewport - marginY) {
            deltaY = heightViewport - marginY - rect.bottom;
        }

        if (rect.left > marginX) {
            deltaX = marginX - rect.left;
        }

        if (rect.right < widthViewport - marginX) {
            deltaX = widthViewport - marginX - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Reuses one Matrix, applying the base first and the user changes on top; the next call
     * overwrites the returned object.
     */
    private Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into the shared displayRect, and
     * returns null when there is no drawable.
     */
    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = getDrawable();
        if (null != d) {
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }
        return null;
    }

    private void initBaseMatrix() {
        // Set before the drawable check, so this runs at most once per image, even when no
        // drawable is present yet.
        initialized = true;
        super.setScaleType(ScaleType.MATRIX);
        Drawable d = getDrawable();
        if (null == d) {
            return;
        }

        float widthViewport = getWidth();
        float heightViewport = getHeight();
        int widthDrawable = d.getIntrinsicWidth();
        int heightDrawable = d.getIntrinsicHeight();
        // clipSize is the shorter view side minus PADDING at both ends.
        if (widthViewport < heightViewport) {
            clipSize = (int) (widthViewport - PADDING * 2);
        } else {
            clipSize = (int) (heightViewport - PADDING * 2);
        }

        float scale;
        // Scales so the drawable's shorter side exactly spans the square, leaving the longer side
        // overflowing it.
        if (widthDrawable <= heightDrawable) {
            scale = clipSize / (float) widthDrawable;
        } else {
            scale = clipSize / (float) heightDrawable;
        }

        baseMatrix.setScale(scale, scale);
        float dy;
        float dx;
        // Centers the longer axis in the view and puts the shorter axis on the square's edge. For
        // example, a 400x600 view and an 800x1200 drawable give clipSize 360, scale 0.45, dy (600
        // - 540) / 2 = 30 and a translate of (20, 30). The image then covers x 20..380 and y
        // 30..570, around a square at y 120..480.
        if (widthDrawable <= heightDrawable) {
            dy = (heightViewport - heightDrawable * scale) / 2f;
            if (widthViewport <= heightViewport) {
                baseMatrix.postTranslate(PADDING, dy);
            } else {
                dx = (widthViewport - clipSize) / 2f;
                baseMatrix.postTranslate(dx, dy);
            }
        } else {
            dx = (widthViewport - widthDrawable * scale) / 2f;
            if (widthViewport <= heightViewport) {
                dy = (heightViewport - clipSize) / 2f;
                baseMatrix.postTranslate(dx, dy);
            } else {
                baseMatrix.postTranslate(dx, PADDING);
            }
        }
        resetSuppMatrix();
    }

    private void resetSuppMatrix() {
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * Reads only suppMatrix, so 1.0 means the base fit and the min, mid and max limits are
     * relative to it. The X scale stands for both axes because only uniform scales are applied.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Draws the whole view, with the current image transform, into a full-size ARGB_8888 bitmap,
     * then crops the centered clipSize square. The base fit must have run first, so that clipSize
     * is positive.
     */
    public Bitmap getClippedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        int x = (getWidth() - clipSize) / 2;
        int y = (getHeight() - clipSize) / 2;
        return Bitmap.createBitmap(bitmap, x, y, clipSize, clipSize);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image, e.g. one set after the first layout, gets its own fit on the next layout
        // pass.
        initialized = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // The base fit is computed only on the first layout pass after an image is set.
        if (initialized)
            return;
        initBaseMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureListener.handleTouch(event);
    }

    /**
     * Animates a double-tap zoom by repeated posts. Each frame scales 7% in or out about the focus
     * until the target is passed, and one corrective factor then lands the scale exactly on it.
     * For example, going from 1 to 2 steps through 1.07^10 ≈ 1.967 to 1.07^11 ≈ 2.105, which stops
     * the loop, and the final factor 2 / 2.105 ≈ 0.95 brings the scale to 2.
     */
    private class ZoomRunnable implements Runnable {
        final static float SCALE_OUT = 0.93f;
        final static float SCALE_IN = 1.07f;

        private final float focusX, focusY;
        private final float targetScale;
        private final float scaleFactor;

        public ZoomRunnable(float currentScale, float targetScale, float focusX,
                            float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (currentScale < targetScale) {
                scaleFactor = SCALE_IN;
            } else {
                scaleFactor = SCALE_OUT;
            }
        }

        public void run() {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            // updateMatrix clamps after every step, so the image stays over the square throughout
            // the animation.
            updateMatrix();
            float currentScale = getScale();
            if ((scaleFactor > 1.0f && currentScale < targetScale)
                    || (scaleFactor < 1.0f && targetScale < currentScale)) {
                ClipSquareImageView.this.post(this);
            } else {
                float deltaScale = targetScale / currentScale;
                suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
                updateMatrix();
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private final float touchSlop;

        private float lastX, lastY;
        private boolean isDragging;
        private float lastPointerCount;
        private VelocityTracker velocityTracker;

        public GestureListener(Context context) {
            scaleDetector = new ScaleGestureDetector(context, this);
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setOnDoubleTapListener(this);
            final ViewConfiguration configuration = ViewConfiguration
                    .get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }

        /**
         * When the gesture detector reports the event handled, such as on a double tap, dragging
         * and scaling skip it. Positions are the centroid of all pointers. When the pointer count
         * changes, the drag baseline resets to the new centroid, so adding or lifting a finger
         * causes no jump.
         */
        public boolean handleTouch(MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            scaleDetector.onTouchEvent(event);

            float x = 0, y = 0;
            final int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }

            x = x / pointerCount;
            y = y / pointerCount;

            if (pointerCount != lastPointerCount) {
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                lastX = x;
                lastY = y;
                lastPointerCount = pointerCount;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    lastX = x;
                    lastY = y;
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_MOVE: {
                    final float dx = x - lastX, dy = y - lastY;
                    if (!isDragging) {
                        // Dragging begins only once the centroid has moved at least the system
                        // touch slop from where it started; after that, every move is applied.
                        isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }

                    if (isDragging) {
                        if (null != getDrawable()) {
                            suppMatrix.postTranslate(dx, dy);
                            updateMatrix();
                        }

                        lastX = x;
                        lastY = y;

                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Resetting the count to 0 makes the next gesture's first event set a new
                    // baseline. The VelocityTracker is recycled here and obtained again on the
                    // next down.
                    lastPointerCount = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float scaleFactor = detector.getScaleFactor();
            if (null != getDrawable()) {
                // Applies the pinch only while it moves toward a limit not yet reached, and trims
                // the factor so the result lands on that limit. For example, scale 3.8 with factor
                // 1.1 would give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053. Scaling is about the
                // view center, not the pinch focus.
                if ((scale < maxScale && scaleFactor > 1f)
                        || (scale > minScale && scaleFactor < 1f)) {
                    if (scaleFactor * scale < minScale) {
                        scaleFactor = minScale / scale;
                    }
                    if (scaleFactor * scale > maxScale) {
                        scaleFactor = maxScale / scale;
                    }
                    suppMatrix.postScale(scaleFactor, scaleFactor, getWidth()
                            / 2, getHeight() / 2);
                    updateMatrix();
                }
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            try {
                float scale = getScale();
                float x = getWidth() / 2;
                float y = getHeight() / 2;
                // Cycles the zoom about the view center. Below mid it goes to mid, from mid up to
                // below max it goes to max, and at max or above it returns to min; with the
                // defaults that is 1 → 2 → 4 → 1.
                if (scale < midScale) {
                    post(new ZoomRunnable(scale, midScale, x, y));
                } else if (scale >= midScale && scale < maxScale) {
                    post(new ZoomRunnable(scale, maxScale, x, y));
                } else {
                    post(new ZoomRunnable(scale, minScale, x, y));
                }
            } catch (Exception ignored) {
            }
            return true;
        }
    }
}
