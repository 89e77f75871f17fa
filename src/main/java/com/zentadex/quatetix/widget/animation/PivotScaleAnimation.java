/*
 * Scales a view between 1 and a given factor on each axis, in a direction chosen by a flag. The
 * pivot is set by initialize from the fractional pivot values and from the view's size relative to
 * its parent. The pivot fields start at zero, so initialize must run before applyTransformation.
 * toggleFlip lets the same instance play backwards.
 */
package com.zentadex.quatetix.widget.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PivotScaleAnimation extends Animation {
    private final float scaleX;
    private final float scaleY;
    private final float baseSize;
    private float pivotX;
    private float pivotY;
    private float pivotXValue;
    private float pivotYValue;
    private boolean flipped;

    public PivotScaleAnimation(float pivotXValue, float pivotYValue,
                               float scaleX, float scaleY, float baseSize,
                               boolean flipped) {
        this.pivotXValue = pivotXValue;
        this.pivotYValue = pivotYValue;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.baseSize = baseSize;
        this.flipped = flipped;
    }

    /**
     * Stretches the fraction by parent / (parent - base); for example, pivotY 0.5, parentHeight
     * 400 and base 100 give 0.5 * 400 / 300 ≈ 0.667.
     */
    private float computePivotY(float pivotY, int parentHeight, int baseSize) {
        float distBase = parentHeight - baseSize;
        return (pivotY * parentHeight) / distBase;
    }

    private float computePivotX(float pivotX, int parentWidth, int baseSize) {
        float distBase = parentWidth - baseSize;
        return (pivotX * parentWidth) / distBase;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * With flipped set, the scale runs from the factor down to 1; otherwise it runs from 1 up to
     * the factor. For scaleX 2 at time 0.25 that is 1.75 versus 1.25. The pivot passed is the
     * computed pivot minus the raw fraction.
     */
    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        Matrix matrix = t.getMatrix();
        if (flipped) {
            matrix.postScale((scaleX - 1.0f) * (1.0f - interpolatedTime) + 1.0f,
                    (scaleY - 1.0f) * (1.0f - interpolatedTime) + 1.0f,
                    pivotX - pivotXValue, pivotY - pivotYValue);

        } else {
            matrix.postScale(1.0f + ((scaleX - 1) * interpolatedTime), 1.0f +
                            ((scaleY - 1) * interpolatedTime),
                    pivotX - pivotXValue, pivotY - pivotYValue);
        }
    }

    public void toggleFlip() {
        flipped = !flipped;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // X uses the view's own width as its base, while Y uses baseSize truncated to an int.
        pivotX = computePivotX(pivotXValue, parentWidth, width);
        pivotY = computePivotY(pivotYValue, parentHeight, (int) baseSize);
    }

}
