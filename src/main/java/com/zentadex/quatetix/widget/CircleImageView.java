/*
 * Draws its image clipped to the largest circle that fits the view, centred, rebuilding that
 * circle on every draw from the current size.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown in a circle: the largest circle that fits the view, centred.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One path object is reused across draws and reset each time, so a change in the view's
        // size is picked up on the next draw.
        circle.reset();
        // The radius is half the shorter side. A 200 x 100 view gets centre (100, 50) and radius
        // 50.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The save count is kept so the clip is undone after the image is drawn and does not
        // affect later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
