package com.github.ybq.android.spinkit;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by the registry): makes
 * the spinner drawable of a style.
 */
public final class SpriteFactory {

    private SpriteFactory() {
    }

    /**
     * The style argument is ignored, so every style gets the same twelve-dot circle.
     * Android-SpinKit returns a different sprite for each Style value.
     */
    public static Sprite create(Style style) {
        return new Sprite();
    }

    /** Twelve dots on a circle; one after another lights up while it runs. */
    public static class Sprite extends Drawable implements Animatable {
        private static final int DOTS = 12;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator = ValueAnimator.ofInt(0, DOTS);
        private int lit;

        Sprite() {
            paint.setColor(0xFFFFFFFF);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                lit = (Integer) a.getAnimatedValue() % DOTS;
                invalidateSelf();
            });
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float radius = Math.min(b.width(), b.height()) / 2f;
            float dot = radius / 6f;
            int alpha = paint.getAlpha();
            for (int i = 0; i < DOTS; i++) {
                double angle = 2 * Math.PI * i / DOTS;
                paint.setAlpha(alpha * (DOTS - (lit - i + DOTS) % DOTS) / DOTS);
                canvas.drawCircle(b.exactCenterX() + (float) Math.sin(angle) * (radius - dot),
                        b.exactCenterY() - (float) Math.cos(angle) * (radius - dot), dot, paint);
            }
            paint.setAlpha(alpha);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public void stop() {
            animator.cancel();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }
    }
}
