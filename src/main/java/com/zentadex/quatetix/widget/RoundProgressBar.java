/*
 * Draws a full faint ring and, over it, an arc starting at the top whose sweep is progress divided
 * by max of a full turn. Both setters clamp their value and redraw.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max (the launch screen's skip
 * button counts down with it).
 */
public class RoundProgressBar extends View {
    /**
     * The two paints are package-private so subclasses in this package can restyle them after this
     * constructor runs.
     */
    final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.rgb(0xFF, 0x6A, 0x3D));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Max is at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to max; for example, 150 with max 100 is stored as 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring is not cut off at the view's edges.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // -90 degrees starts the arc at the top, and it sweeps clockwise; progress 25 of 100
        // sweeps 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, arc);
    }
}
