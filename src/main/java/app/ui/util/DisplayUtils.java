package app.ui.util;

import android.content.Context;

/**
 * dp to px for the reader's views, from the given context's display density.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(scaleFor(context, dp));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp as exact (unrounded) pixels. */
    public static float scaleFor(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A size in sp for TextView.setTextSize, which takes sp. */
    public static float toTextSize(Context context, float sp) {
        return sp;
    }
}
