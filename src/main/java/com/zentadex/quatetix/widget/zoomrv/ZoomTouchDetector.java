/*
 * Turns raw touch events into drag, fling and pinch-zoom callbacks on a ZoomGestureListener.
 * onTouchEvent passes each event first to a ScaleGestureDetector, which calls back into onScale
 * and onScaleEnd here, and then to handleTouch, which follows one active pointer. A move becomes a
 * drag once it passes the touch slop, and an up after a drag becomes a fling when the tracked
 * velocity reaches the system minimum. The pointer id and index, the last coordinates and a
 * VelocityTracker living from down to up or cancel carry over between events, so events must
 * arrive in order.
 */
package com.zentadex.quatetix.widget.zoomrv;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 支持 touch move 和 放大细节手势检测器
 */
public class ZoomTouchDetector implements ScaleGestureDetector.OnScaleGestureListener {

    private ZoomGestureListener listener;
    // 无效触点
    private static final int INVALID_POINTER_ID = -1;

    private int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of the active pointer, recomputed at the end of each handleTouch call and read by
     * getActiveX and getActiveY.
     */
    private int activePointerIndex = 0;
    private final ScaleGestureDetector scaleDetector;

    private VelocityTracker velocityTracker;
    private boolean isDragging;

    private float lastX; // 记录上一次x坐标
    private float lastY; // 记录上一次y坐标

    private final float touchSlop; // 最小滑动距离
    private final float minFlingVelocity; // 最小 fling 速度

    /**
     * @param context  上下文
     * @param listener 回调
     */
    public ZoomTouchDetector(Context context, ZoomGestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        scaleDetector = new ScaleGestureDetector(context, this);
        // Without quick scale, a double-tap-and-drag is not treated as a zoom.
        scaleDetector.setQuickScaleEnabled(false);
    }

    private float getActiveX(MotionEvent ev) {
        try {
            // An index of -1 from findPointerIndex makes this throw, so the x of the first pointer
            // is used instead.
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    /**
     * 处理
     * @param event event
     * @return boolean
     */
    private boolean handleTouch(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 记录可触摸点 idx
                activePointerId = event.getPointerId(0);

                // A new tracker for each gesture; UP and CANCEL recycle it.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false; // 还不是滑动流
                break;

            case MotionEvent.ACTION_MOVE: {// 计算移动点
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX,
                        dy = y - lastY;

                // 还未开始滑动时，移动距离达到 touchSlop 才算滑动
                if (!isDragging) {
                    // Euclidean distance from the last point: with slop 8, dx 6 and dy 6 give
                    // about 8.49, so dragging starts. It stays true until the next ACTION_DOWN.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // lastX only advances while dragging, so the first drag step carries the whole
                    // distance moved since the down event.
                    listener.onDrag(dx, dy);

                    // 更新最后的坐标 事件
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;
                // 回收 velocityTracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (isDragging && null != velocityTracker) {
                    lastX = getActiveX(event);
                    lastY = getActiveY(event);

                    // 计算速度 
                    velocityTracker.addMovement(event);
                    // 1000 gives velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity(),
                            vY = velocityTracker.getYVelocity();

                    // 如果velocity超过的阈值，fling可以执行
                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        // Velocities are negated before being passed on, and the start is the last
                        // touch position.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }

                // 回收 velocityTracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Index of the pointer that lifted, taken from the masked action bits.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // 抬起的是活动触点，切换到另一个触点
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }

        // 更新活动触点索引
        activePointerIndex = event.findPointerIndex(
                activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        // Every event is reported as consumed.
        return true;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The scale detector sees every event before the drag logic does, so pinch and drag
            // tracking run side by side.
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A factor is the current span divided by the previous span, so a zero span can give NaN
        // or infinity; such frames are skipped.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
            return false;

        // 执行缩放
        listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    /**
     * Returning true accepts every scale gesture, so the detector goes on to deliver onScale and
     * onScaleEnd.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // 缩放手势进行控制
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onScaleEnd();
    }
}
