/*
 * Displays a Fresco image on a round light-grey background with a shadow, and can spin it
 * continuously. initShadow runs from every constructor and scales the shadow constants by screen
 * density. It then installs an oval ShapeDrawable as the background and either sets a view
 * elevation or, when isElevationSupported is false, draws a software shadow layer and enlarges the
 * view by the blur radius. It also builds one infinite rotation animator, which the pause, resume,
 * reset and restart methods share along with savedPlayTime.
 */
package com.zentadex.quatetix.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShadowImageView extends SimpleDraweeView {
    @ColorInt
    private static final int shadowColor = 0x1E000000;
    @ColorInt
    private static final int gradientColor = 0x3D000000;
    private static final float shadowOffsetX = 0f;
    private static final float shadowOffsetY = 1.75f;
    private static final float shadowBlurRadius = 24.0f;
    /**
     * Given in dp and multiplied by density, so at density 2.0 the view gets 32 px of elevation.
     */
    private static final int elevationValue = 16;
    @ColorInt
    private static final int backgroundColor = 0xFFF5F5F5;

    private ObjectAnimator rotateAnimator;
    private int shadowRadius;
    private long savedPlayTime;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow();
    }

    private boolean isElevationSupported() {
        return true;
    }

    private void initShadow() {
        // At density 2.0: dx = 0, dy = (int) 3.5 = 3 and shadowRadius = 48 px; the int casts drop
        // any fraction.
        float density = getContext().getResources().getDisplayMetrics().density;
        int dx = (int) (shadowOffsetX * density);
        int dy = (int) (shadowOffsetY * density);
        ShapeDrawable drawable;
        shadowRadius = (int) (shadowBlurRadius * density);

        if (isElevationSupported()) {
            drawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, elevationValue * density);

        } else {
            ShadowOvalShape ovalShape = new ShadowOvalShape(shadowRadius);
            drawable = new ShapeDrawable(ovalShape);
            // A Paint shadow layer on a shape needs software rendering, so the layer type is
            // switched before setShadowLayer is applied.
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, drawable.getPaint());
            drawable.getPaint().setShadowLayer(shadowRadius, dx, dy, shadowColor);
            setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        }

        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setColor(backgroundColor);
        setBackground(drawable);

        // One full turn takes 7200 ms, about 50 degrees per second, and the linear interpolator
        // keeps that speed constant.
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360).setDuration(3600 * 2);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void resetAnimation() {
        savedPlayTime = 0;
        rotateAnimator.cancel();
    }

    public void pauseAnimation() {
        // Remembers how far into the current turn the animator was, so resumeAnimation can
        // continue from that angle instead of from 0 degrees.
        savedPlayTime = rotateAnimator.getCurrentPlayTime();
        rotateAnimator.cancel();
    }

    public void resumeAnimation() {
        // start comes first because the play time set next positions the running animation.
        // resetAnimation leaves savedPlayTime at 0, so a resume after it begins a fresh turn.
        rotateAnimator.start();
        rotateAnimator.setCurrentPlayTime(savedPlayTime);
    }

    public void restartAnimation() {
        // Unlike resumeAnimation, this ignores savedPlayTime and begins again at 0 degrees.
        rotateAnimator.cancel();
        rotateAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled here but kept, so the view can run it again once reattached.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!isElevationSupported()) {
            // Grows each dimension by twice the blur radius, which matches the padding set in
            // initShadow; for example, a 100 px image becomes 196 px at density 2.0.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    private class ShadowOvalShape extends OvalShape {
        private Paint paint = new Paint();
        private RadialGradient gradient;

        ShadowOvalShape(int shadowRadius) {
            ShadowImageView.this.shadowRadius = shadowRadius;
            int width = (int) rect().width();
            updateGradient(width);
        }

        private void updateGradient(int width) {
            float center = width / 2;
            gradient = new RadialGradient(center, center,
                    shadowRadius, new int[]{gradientColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }

        @Override
        public void draw(Canvas c, Paint p) {
            int currentWidth = ShadowImageView.this.getWidth();
            int currentHeight = ShadowImageView.this.getHeight();
            // Draws the gradient disc over the full width first, then the caller's paint disc
            // shrunk by shadowRadius, so the gradient shows as a ring around it. Both radii come
            // from the width only.
            c.drawCircle(currentWidth / 2, currentHeight / 2, (currentWidth / 2), paint);
            c.drawCircle(currentWidth / 2, currentHeight / 2, (currentWidth / 2) - shadowRadius, p);
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }
    }
}
