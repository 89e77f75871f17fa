/*
 * Maps touches along its width to a value between 1 and 30 and draws a track with a filled part
 * and a thumb at that value. Touch and drawing use the same mapping: the thumb's centre travels
 * from one radius inside the left edge to one radius inside the right edge. Every change, whether
 * made in code or by touch, is clamped and then reported to the listener.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over a range (1 to 30): dragging or tapping moves its thumb, and the listener hears the
 * value (as min; max stays the top of the range) with whether the user moved it.
 */
public class RangeSeekBar extends View {
    private static final float MIN = 1f, MAX = 30f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at the bottom of the range.
     */
    private float value = MIN;
    private OnRangeChangedListener listener;

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setValue(float value) {
        setValue(value, false);
    }

    public float getValue() {
        return value;
    }

    /**
     * Clamps to 1–30 and notifies the listener every time, even if the value is unchanged. The
     * public setter reports fromUser as false.
     */
    private void setValue(float value, boolean fromUser) {
        this.value = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, MAX, fromUser);
        }
    }

    /**
     * Half the height, used for the thumb and the track's end insets.
     */
    private float radius() {
        return getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Length the thumb's centre can travel. With width 300 and height 40, r is 20 and usable
        // is 260; a touch at x = 150 gives fraction 130 / 260 = 0.5 and value 1 + 0.5 × 29 = 15.5.
        float usable = getWidth() - 2 * radius();
        // Down, move and up all move the thumb, but cancel does not. If the view is no wider than
        // it is tall, touches are ignored. Returning true keeps the rest of the gesture coming to
        // this view.
        if (usable > 0 && event.getAction() != MotionEvent.ACTION_CANCEL) {
            float fraction = (event.getX() - radius()) / usable;
            setValue(MIN + Math.max(0, Math.min(1, fraction)) * (MAX - MIN), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // Inverse of the touch mapping: value 1 puts the thumb at r, and value 30 puts it at width
        // - r.
        float x = r + (getWidth() - 2 * r) * (value - MIN) / (MAX - MIN);
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawLine(r, r, getWidth() - r, r, paint);
        paint.setColor(Color.rgb(0xFF, 0x6A, 0x3D));
        canvas.drawLine(r, r, x, r, paint);
        // The thumb is drawn at 0.8 of the radius in the same accent colour as the filled part of
        // the track.
        canvas.drawCircle(x, r, r * 0.8f, paint);
    }
}
