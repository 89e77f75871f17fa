/*
 * Sets and clears system-UI visibility bits on the window's decor view. Adding ORs a flag set in
 * and clearing masks it out; both read the current value first, so other bits survive. The private
 * constants bundle View flags into layout-only, hide-only and sticky-immersive sets, which the
 * named setters and clearers pass along. The two transparent-bar helpers also extend the layout
 * under the bar and then color that bar transparent.
 */
package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

public class SystemUiUtils {
    // 不调整界面尺寸，但是隐藏状态栏和导航控件
    private static final int FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    // 调整界面尺寸（Activity的Layout），以显示状态栏和导航控件，但是不隐藏状态栏和导航控件
    private static final int FLAGS_LAYOUT_FULLSCREEN_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int FLAGS_LAYOUT_HIDE_NAV_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    // 调整界面尺寸（Activity的Layout），隐藏状态栏和导航控件，向中心点滑动时显示，超过规定时间未做任何操作时再次隐藏
    private static final int FLAGS_FULL_IMMERSIVE_STICKY = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | FLAGS_LAYOUT_FULLSCREEN_STABLE | FLAG_FULLSCREEN;
    private static final int FLAGS_HIDE_NAV_IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | FLAGS_LAYOUT_HIDE_NAV_STABLE | FLAG_HIDE_NAVIGATION;

    /**
     * 实现透明的导航栏(布局延伸到导航栏下)
     */
    public static void makeNavigationBarTransparent(Activity activity) {
        SystemUiUtils.setLayoutHideNav(activity);
        // The layout flags go on first so content is laid out under the navigation bar, which the
        // transparent color then reveals.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
    }

    /**
     * 实现透明的状态栏(不隐藏状态栏)
     */
    public static void makeStatusBarTransparent(Activity activity) {
        SystemUiUtils.setLayoutFullscreen(activity);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
    }

    public static void clearSystemUiFlags(Activity activity, int clearFlags) {
        View decorView = activity.getWindow().getDecorView();
        // Masks out only clearFlags; every other visibility bit is written back unchanged.
        int visibility = decorView.getSystemUiVisibility() & ~clearFlags;
        decorView.setSystemUiVisibility(visibility);
    }

    public static void setLayoutHideNav(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAGS_LAYOUT_HIDE_NAV_STABLE);
    }

    public static void setLayoutFullscreen(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAGS_LAYOUT_FULLSCREEN_STABLE);
    }

    public static void setImmersiveStickyHideNav(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAGS_HIDE_NAV_IMMERSIVE);
    }

    public static void setImmersiveSticky(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAGS_FULL_IMMERSIVE_STICKY);
    }

    public static void setHideNavigation(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAG_HIDE_NAVIGATION);
    }

    public static void setFullscreen(Activity activity) {
        SystemUiUtils.addSystemUiFlags(activity, FLAG_FULLSCREEN);
    }

    public static boolean hasSystemUiFlags(Activity activity, int testFlags) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility() & testFlags;
        // True only when every bit of testFlags is set; a partly set group counts as absent.
        return visibility == testFlags;
    }

    public static void addSystemUiFlags(Activity activity, int newFlags) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility() | newFlags;
        decorView.setSystemUiVisibility(visibility);
    }

    public static void toggleSystemUiFlags(Activity activity, int toggleFlags) {
        // A partly set group therefore gets its missing bits added rather than being cleared.
        if (SystemUiUtils.hasSystemUiFlags(activity, toggleFlags)) {
            SystemUiUtils.clearSystemUiFlags(activity, toggleFlags);
        } else {
            SystemUiUtils.addSystemUiFlags(activity, toggleFlags);
        }
    }

    public static void clearImmersiveHideNav(Activity activity) {
        SystemUiUtils.clearSystemUiFlags(activity, FLAGS_HIDE_NAV_IMMERSIVE);
    }

    public static void clearImmersiveSticky(Activity activity) {
        // Clears every bit in the set, including SYSTEM_UI_FLAG_LAYOUT_STABLE, even if
        // setLayoutHideNav also set that bit.
        SystemUiUtils.clearSystemUiFlags(activity, FLAGS_FULL_IMMERSIVE_STICKY);
    }

    public static void clearHideNavigation(Activity activity) {
        SystemUiUtils.clearSystemUiFlags(activity, FLAG_HIDE_NAVIGATION);
    }

    public static void clearFullscreen(Activity activity) {
        SystemUiUtils.clearSystemUiFlags(activity, FLAG_FULLSCREEN);
    }
}
