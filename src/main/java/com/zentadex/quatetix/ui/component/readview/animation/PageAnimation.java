package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * The page turn of a ReaderView. The page area is the screen less marginWidth on the left and
 * right and marginHeight above and below (offsetY from the top). touchDownX/Y hold the touch point
 * before the last setTouchPoint, so a subclass can tell how far the last move went.
 */
public abstract class PageAnimation {

    protected View view;
    protected AnimationCallback pageCursor;
    protected Scroller scroller;
    protected Direction direction = Direction.NONE;
    protected boolean isRunning = false;

    protected int screenWidth, screenHeight;
    protected int pageWidth, pageHeight;
    protected int offsetX, offsetY;

    protected float downX, downY;
    protected float touchX, touchY;
    protected float touchDownX, touchDownY;

    public PageAnimation(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view, AnimationCallback callback) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.offsetX = marginWidth;
        this.offsetY = marginHeight;
        this.pageWidth = screenWidth - marginWidth * 2;
        this.pageHeight = screenHeight - marginHeight * 2;
        this.view = view;
        this.pageCursor = callback;
        scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public PageAnimation(int screenWidth, int screenHeight, View view, AnimationCallback callback) {
        this(screenWidth, screenHeight, 0, 0, view, callback);
    }

    public void setStartPoint(float x, float y) {
        downX = touchX = touchDownX = x;
        downY = touchY = touchDownY = y;
    }

    public void setTouchPoint(float x, float y) {
        touchDownX = touchX;
        touchDownY = touchY;
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * The view is gone: the animation draws no more.
     */
    public void clear() {
        isRunning = false;
    }

    public abstract void abortAnim();

    public abstract void draw(Canvas canvas);

    public abstract void scrollAnim();

    public abstract void startAnim();

    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * The bitmap the reader draws the shown page's header on.
     */
    public abstract Bitmap getBgBitmap();

    /**
     * The bitmap the reader draws the page to show next on.
     */
    public abstract Bitmap getNextBitmap();

    public abstract Bitmap getCurrentBitmap();

    public enum Direction {
        NONE, NEXT, PRE, UP, DOWN
    }

    /**
     * hasNext and hasPrePage turn the book to that page and tell whether there was one;
     * onPageTurned takes the last turn back (a turn the user let go of, or a page scrolled back).
     */
    public interface AnimationCallback {
        boolean hasPrePage();

        boolean hasNext();

        void onPageTurned();
    }
}
