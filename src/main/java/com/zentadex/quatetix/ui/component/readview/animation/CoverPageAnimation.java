/*
 * Draws a cover-style turn from the finger's offset. The page being turned slides while the other
 * page lies still underneath. A 30-pixel shadow strip follows the moving edge. The offset is
 * clamped so the moving edge stays within 0..screenWidth.
 */
package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The turned page slides off over the page under it (back: the previous page slides in over it),
 * with a shadow along its edge.
 */
public class CoverPageAnimation extends StoppablePageAnimation {

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverPageAnimation(int screenWidth, int screenHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, view, callback);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float moved = touchX - downX;
        int edge;
        if (direction == Direction.NEXT) {
            // Forward: the current page slides left over the new one. Example: width 1080, moved
            // -300 gives edge 780, so the page is drawn at x -300.
            edge = (int) Math.max(0, Math.min(screenWidth, screenWidth + moved));
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(currentBitmap, edge - screenWidth, 0, null);
        } else {
            // Back: the previous page slides in from the left. Example: moved 300 gives edge 300,
            // so it is drawn at x -780.
            edge = (int) Math.max(0, Math.min(screenWidth, moved));
            canvas.drawBitmap(currentBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, edge - screenWidth, 0, null);
        }
        shadow.setBounds(edge, 0, edge + 30, screenHeight);
        shadow.draw(canvas);
    }
}
