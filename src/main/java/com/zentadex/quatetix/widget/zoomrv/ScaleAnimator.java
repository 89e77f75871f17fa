/*
 * Animates a zoom from the matrix's scale at construction to a target scale over 200 ms with an
 * accelerate-decelerate curve, around a fixed pivot. Each run computes the scale wanted now, turns
 * it into a factor relative to the matrix's present scale, passes it to
 * ZoomGestureListener.onScale and posts itself again until the time is up.
 */
package com.zentadex.quatetix.widget.zoomrv;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zentadex.quatetix.utils.ViewUtils;

/**
 * 缩放动画
 */
public class ScaleAnimator implements Runnable {

    private final float pivotX;
    private final float pivotY;
    private final long startTime;
    private final float startScale;
    private final float targetScale;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final View view;
    private final Matrix matrix;

    private final ZoomGestureListener listener;

    public ScaleAnimator(float targetScale, float pivotX, float pivotY, View view, Matrix matrix, ZoomGestureListener listener) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // The clock starts at construction, so any delay before the first run shortens the visible
        // animation.
        startTime = System.currentTimeMillis();
        startScale = ViewUtils.getScale(matrix);
        this.targetScale = targetScale;
        this.view = view;
        this.matrix = matrix;
        this.listener = listener;
    }

    private float getAnimationProgress() {
        final long now = System.currentTimeMillis();
        // 时间控制进度
        float t = Math.min(1f, (float) (now - startTime) * 1f / 200);
        return interpolator.getInterpolation(t);
    }

    @Override
    public void run() {
        float t = getAnimationProgress();
        // 计算 缩放
        final float currentScale = (startScale + (t * (targetScale - startScale))) / ViewUtils.getScale(matrix);
        listener.onScale(currentScale, pivotX, pivotY);
        // The frame at t = 1 still applies its factor and then stops posting.
        if (t < 1f) {
            ViewUtils.postOnAnimation(view, this);
        }
    }
}
