/*
 * Converts dp to px and reads screen sizes for callers with or without a Context. Most methods
 * pass straight to ScreenUtils. The Context and Activity forms compute from that object's display
 * metrics instead. Several names give the same result.
 */
package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to px conversions and screen sizes, for callers with or without a Context at hand.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp(float dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /** {width, height} of the activity's display in pixels. */
    public static int[] getScreenSize(Activity activity) {
        // Read straight from the activity's resources rather than through ScreenUtils, so width
        // and height follow the current orientation.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getNavigationBarHeight() {
        return ScreenUtils.getNavigationBarHeight();
    }

    public static int getNavBarHeight() {
        return ScreenUtils.getNavigationBarHeight();
    }
}
