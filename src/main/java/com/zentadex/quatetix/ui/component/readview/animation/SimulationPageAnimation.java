package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A page that folds like paper: its free edge follows the finger, the fold lies halfway between
 * that edge and the page's side, the folded part shows its pale back, and the page under it
 * shows beyond the fold.
 */
public class SimulationPageAnimation extends StoppablePageAnimation {

    private final GradientDrawable foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x55000000, 0x00000000});

    public SimulationPageAnimation(int screenWidth, int screenHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, view, callback);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float moved = 2 * (touchX - downX);
        if (direction == Direction.NEXT) {
            drawFold(canvas, currentBitmap, nextBitmap, screenWidth + moved);
        } else {
            drawFold(canvas, nextBitmap, currentBitmap, moved - screenWidth);
        }
    }

    /**
     * @param edge where the folding page's right side has come to, from screenWidth (flat) to
     *             -screenWidth (folded away)
     */
    private void drawFold(Canvas canvas, Bitmap folding, Bitmap under, float edge) {
        edge = Math.max(-screenWidth, Math.min(screenWidth, edge));
        float fold = (screenWidth + edge) / 2;
        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, fold, screenHeight);
        canvas.drawBitmap(folding, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(Math.max(0, edge), 0, fold, screenHeight);
        canvas.scale(-1, 1, fold, 0);
        canvas.drawBitmap(folding, 0, 0, null);
        canvas.drawColor(0xAAF5F5F0);
        canvas.restore();
        foldShadow.setBounds((int) fold, 0, (int) fold + 30, screenHeight);
        foldShadow.draw(canvas);
    }
}
