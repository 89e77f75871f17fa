/*
 * Converts sizes with the context's display metrics and hands the status bar height and the
 * version name to other helpers. dpToPx, dp2px and dipToPx all return dip2px's result.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

/**
 * dp and sp to px, screen sizes and the app version, for the earlier screens.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5,
        // rounded to 5.
        return Math.round(dp * metrics(context).density);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, which follows the user's font size setting, so 14 sp can differ from
        // 14 dp.
        return Math.round(sp * metrics(context).scaledDensity);
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /** The app's version name; the flag does not change it. */
    public static String getVersionName(Context context, boolean unused) {
        return DeviceUtils.getVersionName(context);
    }
}
