/*
 * Turns the page without motion, so a release shows the final page at once.
 */
package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * A page turn without animation: the new page shows at once.
 */
public class NonePageAnimation extends StoppablePageAnimation {

    public NonePageAnimation(int screenWidth, int screenHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, view, callback);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(cancel ? currentBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void startAnim() {
        // Instead of a slide, endTurn clears isRunning and swaps back a given-up turn, and the
        // view redraws once.
        endTurn();
        view.postInvalidate();
    }
}
