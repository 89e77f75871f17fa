package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scroll mode's page view: the pages scroll in the reader's list, so this view only shows the
 * one page it is drawn on and turns nothing.
 */
public class NoneAnimation extends PageAnimation {

    private final Bitmap pageBitmap;

    public NoneAnimation(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, marginWidth, marginHeight, view, callback);
        pageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
    }

    public void resetPosition() {
        isRunning = false;
        direction = Direction.NONE;
    }

    @Override
    public void abortAnim() {
        isRunning = false;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(pageBitmap, 0, 0, null);
    }

    @Override
    public void scrollAnim() {
    }

    @Override
    public void startAnim() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public Bitmap getBgBitmap() {
        return pageBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return pageBitmap;
    }

    @Override
    public Bitmap getCurrentBitmap() {
        return pageBitmap;
    }
}
