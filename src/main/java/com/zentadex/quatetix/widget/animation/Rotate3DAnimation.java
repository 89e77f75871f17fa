/*
 * Turns a view about its Y axis with a Camera between two angles while scaling it between a factor
 * and 1. The reverse flag swaps both directions. initialize builds the Camera and the pivot, so it
 * must run before applyTransformation. The perspective terms are divided by screen density, which
 * flattens the depth effect more on denser displays.
 */
package com.zentadex.quatetix.widget.animation;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3DAnimation extends Animation {

    private static final String TAG = "Rotate3DAnimation";

    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotXValue;
    private final float pivotYValue;
    private float scaleX;
    private float scaleY;
    private float depthZ;
    private boolean reverse;
    private Camera camera;
    private float centerX;
    private float centerY;
    private float density = 1.0f;

    public Rotate3DAnimation(Context context, float fromDegrees,
                             float toDegrees, float pivotXValue, float pivotYValue,
                             float scaleX, float scaleY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXValue = pivotXValue;
        this.pivotYValue = pivotYValue;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.reverse = reverse;
        this.depthZ = depthZ;
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses the same stretch as computePivotY, fraction * parent / (parent - base); for example,
     * 0.5, 400 and 100 give about 0.667.
     */
    public float computePivotX(float pivotX, float parentWidth, float baseSize) {
        float distBase = parentWidth - baseSize;
        return (pivotX * parentWidth) / distBase;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // reverse swaps the endpoints: from 0 to 90 at time 0.25 gives 22.5 degrees, or 67.5 when
        // reversed.
        final float startDegrees = reverse ? toDegrees : fromDegrees;
        final float endDegrees = reverse ? fromDegrees : toDegrees;
        float degrees = startDegrees + ((endDegrees - startDegrees) * interpolatedTime);

        final float pivotX = centerX;
        final float pivotY = centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();
        // save and restore bracket the rotation, so the Camera starts from the same state each
        // frame. The rotation is not shifted to a center, so it turns about the view's origin.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // handle perspective
        float[] mValues = new float[9];
        matrix.getValues(mValues);
        // Indices 6 and 7 are the matrix's perspective terms, MPERSP_0 and MPERSP_1.
        mValues[6] = mValues[6] / (density);
        mValues[7] = mValues[7] / (density);
        matrix.setValues(mValues);

        // This is the opposite sense to PivotScaleAnimation's flag: reverse grows from 1 to the
        // factor, and otherwise the scale shrinks from the factor to 1.
        if (reverse) {
            matrix.postScale(1.0f + ((scaleX - 1) * interpolatedTime), 1.0f + ((scaleY - 1) * interpolatedTime),
                    pivotX - pivotXValue, pivotY - pivotYValue);
        } else {
            matrix.postScale((scaleX - 1.0f) * (1.0f - interpolatedTime) + 1.0f, (scaleY - 1.0f) * (1.0f - interpolatedTime) + 1.0f,
                    pivotX - pivotXValue, pivotY - pivotYValue);
        }
    }

    public float computePivotY(float pivotY, float parentHeight, float baseSize) {
        float distBase = parentHeight - baseSize;
        return (pivotY * parentHeight) / distBase;
    }

    public void toggleReverse() {
        reverse = !reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        centerX = computePivotX(pivotXValue, parentWidth, width);
        // The Y pivot uses depthZ as its base size, not the view height.
        centerY = computePivotY(pivotYValue, parentHeight, depthZ);

    }

}
