/*
 * Draws a grey full ring and over it a blue arc from the top whose sweep is progress over max of a
 * full turn; setProgress caps the value at max and redraws.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress, the start's skip button. */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public synchronized void setMax(int max) {
        this.max = max;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setProgress(int progress) {
        // Only the upper bound is applied, and a later setMax does not cap a progress already set.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the width with a 2-pixel floor, and the oval is inset by a
        // whole stroke so the line stays inside the view.
        float stroke = Math.max(2, getWidth() / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#08a4df"));
        // Angle -90 is the top; e.g. progress 25 of 100 sweeps 90 degrees, to the right-hand side.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
