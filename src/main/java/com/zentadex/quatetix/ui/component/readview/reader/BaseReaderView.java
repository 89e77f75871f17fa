/*
 * Abstract Android view that draws a reader page through a PageAnimation and routes touch gestures
 * either to that animation (drag-to-flip) or to a ReadTouchListener. On touch down it either gives
 * the point straight to the listener when interceptTouch is set, or schedules a check 500 ms later
 * that asks the listener whether the point is readable and stores the answer in flipReady. Later
 * move and up events go to the listener while flipReady is true and to the animation otherwise.
 * Subclasses supply page availability and the page-turned hook, which the animation reaches
 * through pageAnimationCallback. pageAnimation must be non-null before drawing, scrolling,
 * touching or flipping, and it is released on detach.
 */
package com.zentadex.quatetix.ui.component.readview.reader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.ui.component.readview.animation.NoneAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.PageAnimation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseReaderView extends View {

    private static final String TAG = "BaseReaderView";
    
    /**
     * View size from the last onSizeChanged; startPageFlip uses it to place the flip start at a
     * bottom corner.
     */
    protected int width = 0;
    
    protected int height = 0;
    
    /**
     * Set true on every size change and never cleared here; read through isSizeChanged.
     */
    protected boolean sizeChanged;
    
    /**
     * While true, ACTION_MOVE returns false, so drags cannot flip pages.
     */
    protected boolean audioRead;
    
    /**
     * Coordinates of the last ACTION_DOWN, compared with later move positions against the touch
     * slop.
     */
    private int downX = 0;
    
    private int downY = 0;
    
    /** 是否将触摸事件全部交给监听器处理 **/
    protected boolean interceptTouch = false;
    
    /** 是否已经发生移动事件  **/
    private boolean moved = false;
    
    /** 是否已准备好翻页事件， 可以接收后续的touchMove **/
    protected boolean flipReady;
    
    /** 是否自动翻页  **/
    protected boolean autoRead = false;
    
    /** 中部广告的区域 **/
    protected RectF middleAdArea = null;
    
    /** 广告区域 **/
    protected RectF adClickArea = null;
    
    /**
     * Opaque ARGB fill painted under the animation on every frame.
     */
    private int bgColor = 0xFFCEC29C;
    
    /**
     * Refreshed from the listener at each ACTION_DOWN and reset to true on size change; while
     * false, every non-down event cancels the pending check and is swallowed.
     */
    private boolean touchEnabled = true;
    
    /** 延时执行 **/ 
    protected ScheduledExecutorService delayExecutor;
    /** 等待时长 **/
    protected static final int SCHEDULE_DELAY_MS = 500;
    
    /** 翻页动画*/
    protected PageAnimation pageAnimation;
    
    /**
     * May be null; startPageFlip then does nothing and taps on up are not offered to a listener.
     */
    private ReadTouchListener touchListener;
    
    protected BasePageReader bookLoader;
    
    public BaseReaderView(Context context) {
        this(context, null);
    }

    public BaseReaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * 后一页
     */
    protected abstract boolean hasNextPage();

    /**
     * 前一页
     */
    protected abstract boolean hasPrePage();
    
    /**
     * 页面变化回调
     */
    protected abstract void onPageTurned();
    
    /**
     * shutdownNow cancels a readiness check that has not fired yet, so a stale check from an
     * earlier gesture cannot set flipReady. Nulling the field makes the next scheduleCheck build a
     * fresh executor, and flipReady is cleared either way.
     */
    private void cancelPendingTask() {
        ExecutorService executor = delayExecutor;
        if (executor != null) {
            executor.shutdownNow();
            delayExecutor = null;
        }
        flipReady = false;
    }
    
    private void checkReady(int x, int y) {
        flipReady = touchListener != null && touchListener.isReadableAt(x, y);
    }
    
    /**
     * Hops back to the main thread because the scheduled task runs on the executor's thread; the
     * context must be an Activity for this cast.
     */
    private void checkReadyOnUiThread(int x, int y) {
        ((Activity) getContext()).runOnUiThread(() -> {
            checkReady(x, y);
        });
    }
    
    /**
     * Example: a finger held still over readable text for 500 ms makes flipReady true, so later
     * moves go to onTouchMove instead of turning the page. ACTION_DOWN always calls
     * cancelPendingTask first, so only one executor is live at a time.
     */
    private void scheduleCheck(int x, int y) {
        delayExecutor = new ScheduledThreadPoolExecutor(1);
        delayExecutor.schedule(() -> {
            checkReadyOnUiThread(x, y);
        }, SCHEDULE_DELAY_MS, TimeUnit.MILLISECONDS);
    }
    
    /**
     * Adapter through which the animation asks this view about neighbouring pages and reports a
     * finished turn.
     */
    protected PageAnimation.AnimationCallback pageAnimationCallback = new PageAnimation.AnimationCallback() {

        @Override
        public boolean hasPrePage() {
            return BaseReaderView.this.hasPrePage();
        }

        @Override
        public void onPageTurned() {
            BaseReaderView.this.onPageTurned();
        }

        @Override
        public boolean hasNext() {
            return BaseReaderView.this.hasNextPage();
        }
    };
    
    /**
     * Programmatic flip. NEXT starts from the bottom-right corner (width, height), for example
     * (1080, 1920) on a 1080x1920 view, and PRE starts from the bottom-left corner (0, height).
     * The points and direction are set even when no page exists that way, but the animation only
     * starts when one does.
     */
    private void startPageFlip(PageAnimation.Direction direction) {
        if (touchListener == null) {
            return;
        }
        abortAnimation();
        if (direction == PageAnimation.Direction.NEXT) {
            int x = width;
            int y = height;
            pageAnimation.setStartPoint(x, y);
            pageAnimation.setTouchPoint(x, y);
            Boolean hasNext = hasNextPage();
            pageAnimation.setDirection(direction);
            if (!hasNext) {
                return;
            }
        } else {
            int x = 0;
            int y = height;
            pageAnimation.setStartPoint(x, y);
            pageAnimation.setTouchPoint(x, y);
            pageAnimation.setDirection(direction);
            if (!hasPrePage()) {
                return;
            }
        }
        pageAnimation.startAnim();
        postInvalidate();
    }
    
    /**
     * Called by the framework during drawing; it lets the animation advance its scroll state.
     */
    @Override
    public void computeScroll() {
        //进行滑动
        pageAnimation.scrollAnim();
        super.computeScroll();
    }

    public Bitmap getBgBitmap() {
        if (pageAnimation == null)
            return null;
        else
            return pageAnimation.getBgBitmap();
    }
    
    public Bitmap getNextBitmap() {
        if (pageAnimation == null)
            return null;
        else
            return pageAnimation.getNextBitmap();
    }
    
    public void abortAnimation() {
        pageAnimation.abortAnim();
    }
    
    
    /**
     * 下一页
     */
    public boolean nextPage() {
        // Returns true whenever an animation exists, even if startPageFlip returns without
        // flipping because there is no listener or no next page.
        if (pageAnimation instanceof NoneAnimation) {
            //当不存在动画时，不作处理
            return false;
        }
        startPageFlip(PageAnimation.Direction.NEXT);
        return true;
    }

    /**
     * 上一页
     */
    public boolean prePage() {
        if (pageAnimation instanceof NoneAnimation) {
            return false;
        }
        startPageFlip(PageAnimation.Direction.PRE);
        return true;
    }

    /**
     * Once detached, pageAnimation is null; only getBgBitmap, getNextBitmap and isAnimationRunning
     * check for that.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pageAnimation == null) 
            return;
        pageAnimation.abortAnim();
        pageAnimation.clear();
        pageAnimation = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        pageAnimation.draw(canvas);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        sizeChanged = true;
        touchEnabled = true;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is ignored; this method decides consumption itself.
        super.onTouchEvent(event);
        
        if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) {
            cancelPendingTask();
            return true;
        }
        
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                
                moved = false;
                // Clears any check and flipReady left from the previous gesture before a new one
                // starts.
                cancelPendingTask();
                if (touchListener != null) {
                    touchEnabled = touchListener.isTouchAllowed();
                }
                // Early routing only happens when there is no loader or its read box is off.
                if (bookLoader == null || !bookLoader.isReadBoxEnabled()) {
                    if (interceptTouch) {
                        touchListener.onTouchDown(x, y);
                    } else {
                        scheduleCheck(x, y);
                    }
                }
                
                // Returning false on the down in the ad area declines the whole gesture, so the
                // animation never sees it and no further events of it reach this view.
                if (bookLoader != null && bookLoader.isReadBoxEnabled()) {
                    if (adClickArea != null && adClickArea.contains(x, y)) {
                        return false;
                    }
                }
                
                pageAnimation.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (audioRead) {
                    //语音朗读模式下不允许滑动翻页
                    return false;
                }
                if (pageAnimation instanceof NoneAnimation) {
                    return false;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!moved) {
                    // Latches once the finger leaves the slop square; for example, with a slop of
                    // 24 px, down at (100,500) and a move to (130,505) gives a 30 px x-distance,
                    // so moved becomes true.
                    moved = Math.abs(downX - event.getX()) > slop || Math.abs(downY - event.getY()) > slop;
                }
                if (moved) {
                    if (interceptTouch) {
                        touchListener.onScrollMove(x, y);
                    } else if (flipReady) {
                        touchListener.onTouchMove(x, y);
                    } else {
                        // A drag that starts before the check fires becomes a page flip, and
                        // cancelling stops the late check from switching the gesture to the
                        // listener midway.
                        cancelPendingTask();
                        pageAnimation.onTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (interceptTouch) {
                    if (moved) {
                        touchListener.onTouchUp(x, y);
                    } else {
                        touchListener.onTouchTap(x, y, event);
                    }
                    return true;
                }
                
                // A gesture that became a listener drag ends at the listener and never reaches the
                // animation.
                if (flipReady) {
                    cancelPendingTask();
                    touchListener.onTouchUp(x, y);
                    return true;
                } else {
                    cancelPendingTask();
                    // An unmoved tap is offered to the listener first; only if it declines does
                    // the animation get the up event.
                    if (!moved && touchListener != null && touchListener.onTouchTap(x, y, event)) {
                        // Handled element tap
                        return true;
                    }
                    pageAnimation.onTouchEvent(event);
                }
                break;
        }
        
        return true;
    }
    
    public boolean isAutoRead() {
        return autoRead;
    }

    public void setAdClickArea(RectF adClickArea) {
        this.adClickArea = adClickArea;
    }
    
    public void setAudioRead(boolean audioRead) {
        this.audioRead = audioRead;
    }

    public void setAutoRead(boolean autoRead) {
        this.autoRead = autoRead;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
    
    public void setMiddleAdArea(RectF middleAdArea) {
        this.middleAdArea = middleAdArea;
    }
    
    public void setOnTouchListener(ReadTouchListener listener) {
        this.touchListener = listener;
    }
    
    public boolean isSizeChanged() {
        return sizeChanged;
    }
    
    public boolean isAnimationRunning() {
        if (pageAnimation == null) {
            return false;
        }
        return pageAnimation.isRunning();
    }
    
    /**
     * Callbacks used by onTouchEvent and checkReady; isReadableAt decides whether a held press
     * becomes a listener drag instead of a page flip.
     */
    public interface ReadTouchListener {

        boolean isTouchAllowed();

        boolean onTouchDown(int x, int y);

        void onTouchMove(int x, int y);

        void onTouchUp(int x, int y);

        boolean onTouchTap(int x, int y, MotionEvent event);

        void onScrollMove(int x, int y);

        boolean isReadableAt(int x, int y);
    }
}
