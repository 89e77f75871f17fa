package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.zentadex.quatetix.QuateTixApplication;

/**
 * Screen sizes and unit conversions from the display metrics. Pixel results are rounded to the
 * nearest whole pixel.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return QuateTixApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    /** Kotlin callers pass whole dp values (Int). */
    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(float px) {
        return Math.round(px / metrics().density);
    }

    public static int px2dp(float px) {
        return pxToDp(px);
    }

    public static int spToPx(float sp) {
        return Math.round(sp * metrics().scaledDensity);
    }

    /** spToPx for the Kotlin callers that pass a whole number. */
    public static int spToPx(int sp) {
        return spToPx((float) sp);
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(QuateTixApplication.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen(QuateTixApplication.getContext().getResources(), "navigation_bar_height");
    }

    private static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setFullScreen(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setFullScreen(Activity activity) {
        setFullScreen(activity.getWindow());
    }
}
