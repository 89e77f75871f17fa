/*
 * Draws the image clipped to a rounded rectangle the size of the view, then strokes a border along
 * the same outline when the border width is above 0. The radius defaults to 4dp converted to
 * pixels by the display density, and the border is white.
 */
package com.zentadex.quatetix.widget.roundedimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (radius in pixels) and an optional border around it.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        // On a screen with density 2 this gives an 8-pixel radius.
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        border.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to the saved count removes the clip, so the border drawn next is not limited
        // by it.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // A stroke is centred on its outline, so insetting by half the width keeps it inside
            // the view. A 4px border moves the rectangle 2px in from each edge.
            bounds.inset(borderWidth / 2, borderWidth / 2);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, border);
        }
    }
}
