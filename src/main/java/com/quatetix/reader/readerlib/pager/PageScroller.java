/*
 * Drives auto-read scrolling. An endlessly repeating ValueAnimator calls update on each animation
 * frame, which asks the frame provider for a distance for the current speed level and scrolls the
 * pager by that distance divided by the display refresh rate. start, stop and reset move state
 * between scrolling (1), stopped (2) and idle (0), and only the animator is cancelled or started.
 */
package com.quatetix.reader.readerlib.pager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.WindowManager;

import app.ui.util.DisplayUtils;
import app.ui.util.Logger2;

/**
 * 说明: 翻页自定义滚动
 */
public class PageScroller {

    // 0: 空闲, 1: 滚动中, 2: 已停止
    private int state = 0;
    /**
     * 自动滚动的速度档位
     */
    private int targetState = 3;
    private ReaderPager pager;
    private ValueAnimator animator;
    private int refreshRate;
    private float fraction;

    public PageScroller(ReaderPager pager) {
        this.pager = pager;
        // The refresh rate is read once here, so each frame step is that distance divided by this
        // stored rate.
        refreshRate = (int) ((WindowManager) pager.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();//获取屏幕的刷新率
        Logger2.d("屏幕刷新率为: %dHz", refreshRate);
    }

    private int calculateDistance() {
        if (pager.getController() != null) {
            return pager.getController().context.getFrameProvider().getAutoReadDuration(targetState);
        } else {
            // Without a controller the distance falls back to 10dp converted to pixels.
            return DisplayUtils.dp2px(pager.getContext(), 10.0F);
        }
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        update();
    }

    private void update() {
        // 按刷新率计算每帧的滚动距离，小数部分累计到下一帧
        fraction += (calculateDistance() * 1.0F / refreshRate);
        int distance = (int) fraction;
        fraction -= distance;
        // The whole-pixel step is passed negated.
        pager.scrollVertical(-distance);
    }

    public boolean isFlipping() {
        return state == 1;
    }

    public boolean isSettling() {
        return state == 2;
    }

    public boolean isIdle() {
        return state == 0;
    }

    /**
     * stop sets state 2 even when no animator exists, while reset returns to 0; isSettling and
     * isIdle tell the two apart.
     */
    public void stop() {
        if (animator != null && animator.isRunning())
            animator.cancel();
        state = 2;//结束状态
    }

    public void setController(PageController controller) {
        // Reads the speed level from the controller's frame provider, so controller and its
        // context must be non-null here.
        targetState = controller.context.getFrameProvider().getAutoReadSpeed();
    }

    public void setTargetState(int targetState) {
        this.targetState = targetState;
    }

    public void start() {
        state = 1;
        // The animator is created once and reused. The isStarted check keeps a running animator
        // from being restarted.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this::onAnimationUpdate);
        }
        if (!animator.isStarted())
            animator.start();
    }

    public void reset() {
        if (animator != null && animator.isRunning())
            animator.cancel();
        state = 0;//变成空闲状态
    }

}
