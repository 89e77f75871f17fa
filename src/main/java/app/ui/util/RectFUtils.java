/*
 * Tests whether two rectangles share more vertical extent than a quarter of the first one's
 * height.
 */
package app.ui.util;

import android.graphics.RectF;

public class RectFUtils {

    public static boolean isVerticallyOverlapping(RectF r1, RectF r2) {
        if (r1.isEmpty() || r2.isEmpty()) {
            return false;
        }
        if (r1.top >= r2.bottom || r1.bottom <= r2.top) {
            return false;
        }
        // The threshold uses only r1, so the result can change when the arguments are swapped.
        // With r1 at 0..40 and r2 at 30..70, the overlap is 10, which is not above 10, so the
        // result is false.
        float overlappedLimit = r1.height() / 4;
        return (r1.top >= r2.top && r2.bottom > r1.top && r2.bottom - r1.top > overlappedLimit)
                || (r1.top <= r2.top && r1.bottom > r2.top && r1.bottom - r2.top > overlappedLimit);
    }
}
