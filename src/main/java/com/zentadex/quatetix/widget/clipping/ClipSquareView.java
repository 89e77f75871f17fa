/*
 * Draws the crop overlay: a dimming fill on the four bands around a centered square, and a white
 * outline on the square's edges. The square follows the same rule as in ClipSquareImageView, the
 * shorter view side minus PADDING at both ends, so the two views line up when they have the same
 * size.
 */
package com.zentadex.quatetix.widget.clipping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipSquareView extends View {

    public static final int PADDING = 20;
    private final float strokeWidth = 2;
    private final int lineColor = Color.WHITE;
    private final Paint paint;

    public ClipSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        paint.setColor(Color.parseColor("#76000000"));
        final boolean landscape = width > height;
        // For example, 400x600 gives clipSize 360, x 20, y 120, r 380 and b 480, while 600x400
        // gives x 120, y 20, r 480 and b 380.
        final int clipSize = landscape ? height - PADDING * 2 : width - PADDING * 2;

        final int x = landscape ? (width - clipSize) / 2 : PADDING;
        final int y = landscape ? PADDING : (height - clipSize) / 2;
        final int r = landscape ? x + clipSize : PADDING + clipSize;
        final int b = landscape ? PADDING + clipSize : y + clipSize;
        canvas.drawRect(0, 0, width, y, paint);
        canvas.drawRect(0, b, width, height, paint);
        canvas.drawRect(0, y, x, b, paint);
        canvas.drawRect(r, y, width, b, paint);
        // The same Paint is switched to the line color here, which is why the fill color is set
        // again at the start of each draw.
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x, y, x, b, paint);
        canvas.drawLine(r, y, r, b, paint);
        canvas.drawLine(x, y, r, y, paint);
        canvas.drawLine(x, b, r, b, paint);
    }
}
