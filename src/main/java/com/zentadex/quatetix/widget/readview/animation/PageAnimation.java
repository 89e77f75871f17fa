/*
 * Base for page-turn animations holding the screen size, margins, visible area, the view to
 * redraw, a listener and a linearly timed Scroller. setStartPoint puts the down, last and move
 * points at one spot, and each later setMovePoint pushes the old move point into last, so move
 * minus last is the latest step and move minus down is the whole drag. Subclasses supply touch
 * handling, drawing, scroll updates and page bitmaps, and the listener offers previous or next
 * page checks plus an end callback.
 */
package com.zentadex.quatetix.widget.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 对一切PageAnimation的抽象，一个PageView包含一个PageAnimation实例
 */
public abstract class PageAnimation {

    protected float downX, downY;
    protected float moveX, moveY;
    protected float lastX, lastY;
    protected Direction direction = Direction.NONE;
    protected boolean isRunning = false;

    protected int screenWidth, screenHeight;
    protected int marginWidth, marginHeight;
    protected int visibleWidth, visibleHeight;

    protected View view;

    protected AnimationListener listener;

    /**
     * View的滚动动画使用的辅助实例
     */
    protected Scroller scroller;

    public PageAnimation(int w, int h, int marginWidth, int marginHeight, View view, AnimationListener
            listener) {
        this.screenWidth = w;
        this.screenHeight = h;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // A margin comes off both sides, so w = 1080 with marginWidth = 30 gives 1080 - 60 = 1020;
        // the height works the same way.
        this.visibleWidth = screenWidth - this.marginWidth * 2;
        this.visibleHeight = screenHeight - this.marginHeight * 2;
        this.view = view;
        this.listener = listener;
        // Linear timing moves scroll offsets at a constant rate; the view's context is read here,
        // so view must not be null.
        scroller = new Scroller(this.view.getContext(), new LinearInterpolator());
    }

    public PageAnimation(int w, int h, View view, AnimationListener listener) {
        // Zero margins make the visible area equal to the full size.
        this(w, h, 0, 0, view, listener);
    }

    /**
     * 设置触碰屏幕的起始点
     *
     * @param downX
     * @param downY
     */
    public void setStartPoint(float downX, float downY) {
        this.downX = downX;
        this.downY = downY;
        // Last and move are reset to the down point so a new gesture starts with a zero step
        // rather than leftovers from the previous one.
        lastX = this.downX;
        lastY = this.downY;
        moveX = this.downX;
        moveY = this.downY;
    }

    /**
     * 设置触碰屏幕的停止点
     *
     * @param stopX
     * @param stopY
     */
    public void setMovePoint(float stopX, float stopY) {
        // The old move point becomes last before the new one is stored.
        lastX = moveX;
        lastY = moveY;
        this.moveX = stopX;
        this.moveY = stopY;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return this.direction;
    }

    /**
     * 开始翻页动画
     */
    public abstract void startAnimation();

    /**
     * 处理触碰动作
     *
     * @param event
     * @return 表示此次触碰是否导致了翻页动画
     */
    public abstract boolean onTouch(MotionEvent event);

    /**
     * 取消动画
     */
    public abstract void abortAnimation();

    /**
     * Scroller跟新坐标
     */
    public abstract void updateScroll();

    /**
     * 绘制图形
     *
     * @param canvas 画布
     */
    public abstract void drawPage(Canvas canvas);

    /**
     * 根据当前的Direction获取前一个页面或后一个页面的Bitmap
     *
     * @return
     */
    public abstract Bitmap getNextBitmap();

    public abstract Bitmap getBgBitmap();

    public enum Direction {
        NONE(true),
        NEXT(true),
        PRE(true),
        UP(false),
        DOWN(false);

        /**
         * True for NONE, NEXT and PRE, false for UP and DOWN.
         */
        public final boolean isHorizontal;

        private Direction(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
        }
    }

    public interface AnimationListener {
        boolean checkPrePage();

        boolean checkNextPage();

        void onAnimationEnd();
    }
}
