/*
 * Vertical continuous-scroll page animation for the reader. Two page bitmaps move between an
 * on-screen list and a pool; on every draw they are shifted by the touch offset, and pageCursor is
 * told of a page turn when a page leaves the view. Touches drag the pages and the scroller flings
 * them. After a drag or a fling ends, an Rx interval moves the touch point by the auto-scroll
 * speed every 5 ms. scrollDown and scrollUp stop and snap the pages back when pageCursor reports
 * no further page.
 */
package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import app.session.ReadSettings;

import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ScrollAnimation extends PageAnimation {
    private final static String TAG = "ScrollAnimation";
    /**
     * Units passed to computeCurrentVelocity, so the tracked velocity is in pixels per second.
     */
    private static final int MAX_VELOCITY = 1000;

    /**
     * One slot of the two-page pool: srcRect always covers the whole bitmap, while top, bottom and
     * the destRect edges follow the page's vertical position in the clipped page area.
     */
    private static class ScrollPage {
        Bitmap bitmap;
        Rect srcRect;
        Rect destRect;
        int top;
        int bottom;
    }

    ScrollPage drawingPage;
    /**
     * Pages on screen, ordered top to bottom; together with recycledPages it holds the two pages
     * created in initPages.
     */
    private ArrayList<ScrollPage> visiblePages   = new ArrayList<>(2);
    private ArrayDeque<ScrollPage> recycledPages;

    private Bitmap pageBitmap;
    private Bitmap nextBitmap;

    private int                 statusBarHeight;

    private Iterator<ScrollPage> upIterator;
    private Iterator<ScrollPage> downIterator;

    /**
     * While true, the fill loops skip the hasNext and hasPrePage checks, so an empty screen is
     * always filled.
     */
    private boolean initializing = true;
    private boolean                             hasMoved           = false;
    private VelocityTracker         velocityTracker;
    protected CompositeDisposable disposables;
    private float                               scrollOffset;
    private boolean                             isTicking;

    public ScrollAnimation(int screenWidth, int screenHeight, int pageWidth, int pageHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, pageWidth, pageHeight, view, callback);
        initPages();
    }

    /**
     * Shifts every visible page by dy (negative moves content up) and recycles pages that have
     * moved fully above the top edge. It then appends pooled pages below the last page until the
     * area is covered or two pages are visible; startY is the last page's bottom before the shift.
     * Example with pageHeight 1800: a page at 0..1800 with dy -300 moves to -300..1500, then
     * startY 1500 places the pooled page at 1500..3300.
     */
    private void scrollDown(int startY, int dy) {
        for (downIterator = visiblePages.iterator(); downIterator.hasNext(); ) {
            ScrollPage visiblePage = downIterator.next();
            visiblePage.top += dy;
            visiblePage.bottom += dy;
            visiblePage.destRect.top = visiblePage.top;
            visiblePage.destRect.bottom = visiblePage.bottom;
            if (visiblePage.bottom <= 0) {
                recycledPages.add(visiblePage);
                downIterator.remove();
                // A turn is reported only while direction is UP; resetting it to NONE keeps later
                // removals from reporting again until a fill sets it.
                if (direction == Direction.UP) {

                    pageCursor.onPageTurned();

                    direction = Direction.NONE;
                }

            }
        }
        for (startY += dy; startY < pageHeight; ) {
            if (visiblePages.size() < 2) {
                ScrollPage page = recycledPages.getFirst();
                if (page != null) {
                    // nextBitmap is switched to the pooled page's bitmap before pageCursor.hasNext
                    // is asked, so anything reading getNextBitmap during that call gets this
                    // bitmap; it is restored if the page is refused.
                    Bitmap temp = nextBitmap;
                    nextBitmap = page.bitmap;
                    // 需要重新设置中间页面
                    if (!initializing && !pageCursor.hasNext()) {
                        // No next page: the visible pages are snapped back to fill 0..pageHeight
                        // and any fling is stopped.
                        nextBitmap = temp;
                        for (ScrollPage visiblePage : visiblePages) {
                            visiblePage.top = 0;
                            visiblePage.bottom = pageHeight;
                            visiblePage.destRect.top = visiblePage.top;
                            visiblePage.destRect.bottom = visiblePage.bottom;
                        }
                        abortAnim();
                        return;
                    }
                    recycledPages.removeFirst();
                    visiblePages.add(page);
                    direction = Direction.DOWN;

                    page.top = startY;
                    page.bottom = startY + page.bitmap.getHeight();
                    page.destRect.top = page.top;
                    page.destRect.bottom = page.bottom;
                    startY += page.bitmap.getHeight();
                    continue;
                }
            }
            break;
        }
    }

    /**
     * Mirror of scrollDown for downward drags. Pages that move fully below pageHeight are
     * recycled, and pooled pages are inserted at index 0 above the first page until its top
     * reaches 0. startY is the first page's top before the shift.
     */
    private void scrollUp(int startY, int dy) {

        for (upIterator = visiblePages.iterator(); upIterator.hasNext(); ) {
            ScrollPage visiblePage = upIterator.next();
            visiblePage.top += dy;
            visiblePage.bottom += dy;
            visiblePage.destRect.top = visiblePage.top;
            visiblePage.destRect.bottom = visiblePage.bottom;

            if (visiblePage.top >= pageHeight) {
                recycledPages.add(visiblePage);
                upIterator.remove();
                if (direction == Direction.DOWN) {
                    pageCursor.onPageTurned();
                    direction = Direction.NONE;
                }
            }
        }
        for (startY += dy; startY > 0; ) {
            if (visiblePages.size() < 2) {
                ScrollPage page = recycledPages.getFirst();
                if (page != null) {
                    Bitmap temp = nextBitmap;
                    nextBitmap = page.bitmap;
                    // 需要重新设置中间页面
                    if (!initializing && !pageCursor.hasPrePage()) {
                        nextBitmap = temp;
                        for (ScrollPage visiblePage : visiblePages) {
                            visiblePage.top = 0;
                            visiblePage.bottom = pageHeight;
                            visiblePage.destRect.top = visiblePage.top;
                            visiblePage.destRect.bottom = visiblePage.bottom;
                        }
                        abortAnim();
                        return;
                    }
                    recycledPages.removeFirst();
                    visiblePages.add(0, page);
                    direction = Direction.UP;

                    page.top = startY - page.bitmap.getHeight();
                    page.bottom = startY;
                    page.destRect.top = page.top;
                    page.destRect.bottom = page.bottom;
                    startY -= page.bitmap.getHeight();
                    continue;
                }
            }
            break;
        }
    }


    /**
     * The status bar height is taken off pageHeight before the bitmaps are made, so each page
     * bitmap is pageWidth by the remaining height; the first refresh runs with initializing set
     * and places one page at 0..pageHeight.
     */
    private void initPages() {
        statusBarHeight = StatusBarUtils.getVendorStatusBarHeight(view.getContext());
        pageHeight -= statusBarHeight;
        pageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        recycledPages = new ArrayDeque<>(2);
        ScrollPage page;
        for (int i = 0; i < 2; i++) {
            page = new ScrollPage();
            page.bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            page.srcRect = new Rect(0, 0, pageWidth, pageHeight);
            page.destRect = new Rect(0, 0, pageWidth, pageHeight);
            page.top = 0;
            page.bottom = page.bitmap.getHeight();
            recycledPages.push(page);

        }
        refreshPages();
        initializing = false;
    }

    /**
     * With no visible pages the screen is filled from 0 and direction is reset. Otherwise touchY -
     * touchDownY picks the side: a positive value (finger moved down) reveals pages above through
     * scrollUp, and zero or negative goes through scrollDown.
     */
    private void refreshPages() {
        if (visiblePages.size() == 0) {
            scrollDown(0, 0);
            direction = Direction.NONE;
        } else {
            int scrolled = (int) (touchY - touchDownY);
            if (scrolled > 0) {
                scrollUp(visiblePages.get(0).top, scrolled);
            } else {
                scrollDown(visiblePages.get(visiblePages.size() - 1).bottom, scrolled);
            }
        }
    }

    private void drawBitmapRegion(Bitmap bitmap, int left, int top, int right, int bottom) {
    }

    protected void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * 停止滚动
     */
    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            LogUtils.error("%d", scroller.getCurrY());
            isRunning = false;
        }
    }

    /**
     * 绘制可见页面
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {

        refreshPages();
        canvas.drawBitmap(pageBitmap, 0, 0, null);
        canvas.save();
        // The translation places pages below the status bar, and the clip hides page parts outside
        // the page area.
        canvas.translate(0, offsetY + statusBarHeight);
        canvas.clipRect(0, 0, pageWidth, pageHeight);
        for (int i = 0; i < visiblePages.size(); i++) {
            ScrollPage page = visiblePages.get(i);
            drawingPage = page;
            canvas.drawBitmap(page.bitmap, page.srcRect, page.destRect, null);
        }

        canvas.restore();
    }

    @Override
    public Bitmap getBgBitmap() {
        return pageBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getCurrentBitmap() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The tracker is created lazily on whatever event arrives first, and released on UP or
        // CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isRunning = false;
                LogUtils.debug("start:%d", y);
                hasMoved = false;
                // A touch during auto-scroll stops the timer and sets touchY and touchDownY to the
                // touch point, so the next offset starts at zero.
                if (isTicking) {
                    touchY = touchDownY = y;
                    clearScrollTimer();
                }
                setStartPoint(x, y);
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(MAX_VELOCITY);
                isRunning = true;
                final int touchslop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // hasMoved latches true once the finger travels beyond the touch slop on either
                // axis, and stays so until the next DOWN.
                if (!hasMoved) {
                    hasMoved = Math.abs(downX - event.getX()) > touchslop || Math.abs(downY - event.getY()) > touchslop;
                }
                velocityTracker.addMovement(event);
                setTouchPoint(x, y);
                LogUtils.debug("move:%d", y);
                view.postInvalidate();
                break;


            case MotionEvent.ACTION_UP:
                isRunning = false;
                setTouchPoint(x, y);
                if (hasMoved) {
                    startScrollTimer();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                try {
                    velocityTracker.recycle();
                    velocityTracker = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
        }

        return true;
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            setTouchPoint(x, y);
            LogUtils.error("%d", y);
            //停止滑动
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                isRunning = false;
                startScrollTimer();
            }
            view.postInvalidate();
        }
    }

    @Override
    public synchronized void startAnim() {
        isRunning = true;
        // Flings from touchY with the tracked vertical velocity, with no x movement and unbounded
        // in y. velocityTracker must still exist, so this works only between a DOWN and the
        // following UP or CANCEL.
        scroller.fling(0, (int) touchY, 0, (int) velocityTracker.getYVelocity(),
                0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * A disposed composite accepts no new subscriptions, so a fresh one replaces it.
     */
    protected void addDisposable(Disposable subscription) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    /**
     * dispose ends the composite for good, unlike clear in clearScrollTimer; addDisposable later
     * builds a new one.
     */
    public void cancelScrollTimer() {
        if (disposables != null) {
            disposables.dispose();
            isTicking = false;
        }
    }

    /**
     * Returns every visible page to the pool and refills from 0 with initializing set, so the new
     * layout skips the pageCursor checks.
     */
    public void recycleVisiblePages() {
        initializing = true;
        for (ScrollPage page : visiblePages) {
            recycledPages.add(page);
        }
        visiblePages.clear();
        refreshPages();
        initializing = false;
    }

    /**
     * Begins auto-scroll from the current touchY: any running ticks are cleared, then every 5 ms
     * on the main thread onScrollTick lowers the offset by the configured speed.
     */
    public void startScrollTimer() {
        scrollOffset = touchY;
        final int delta = ReadSettings.getInstance().getAutoSpeed();
        if (disposables != null) {
            disposables.clear();
            isTicking = false;
        }
        isTicking = true;
        Disposable subscription = Observable.interval(5, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onScrollTick(delta, integer));
        addDisposable(subscription);
    }

    private void onScrollTick(int delta, Long integer) throws Exception {
        if (!isTicking) {
            return;
        }
        // Example: speed 2 lowers the offset 2 px per tick, about 400 px per second if ticks
        // arrive on time.
        scrollOffset -= delta * 1;

        setTouchPoint(0, scrollOffset);
        if (view != null) {
            view.invalidate();
        }
    }

    public void clearScrollTimer() {
        if (disposables != null) {
            disposables.clear();
            isTicking = false;
        }
    }

}
