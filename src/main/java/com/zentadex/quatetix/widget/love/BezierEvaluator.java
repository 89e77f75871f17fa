/*
 * Computes points on a cubic Bezier curve for a ValueAnimator. The animator's start and end values
 * are the endpoints and the two constructor points are the control points.
 */
package com.zentadex.quatetix.widget.love;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF point1;
    private PointF point2;
    private PointF result;

    public BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
        result = new PointF();
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // Each coordinate uses the weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. At t=0.5 these
        // are 1/8, 3/8, 3/8 and 1/8, and t=0 or t=1 gives exactly the start or end point.
        result.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + 3 * point1.x * fraction * (1 - fraction) * (1 - fraction)
                + 3 * point2.x * fraction * fraction * (1 - fraction)
                + endValue.x * fraction * fraction * fraction;

        result.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + 3 * point1.y * fraction * (1 - fraction) * (1 - fraction)
                + 3 * point2.y * fraction * fraction * (1 - fraction)
                + endValue.y * fraction * fraction * fraction;
        // The same PointF is overwritten on every call, so it must be read before the next
        // evaluation.
        return result;
    }
}
