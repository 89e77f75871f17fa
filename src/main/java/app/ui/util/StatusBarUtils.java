/*
 * Controls the status bar: its background color and alpha, dark or light icons, and height-based
 * offsets for views. Icon darkness goes through one of three paths chosen by build detection: two
 * reflective vendor-specific window-flag paths and the platform light-status-bar flag.
 * setTranslucentStatusBar lets content lay out under the status bar. That is why the padding,
 * margin and placeholder helpers push views down by the bar height. The two static fields supply
 * defaults to the "default" and "translucent" entry points, so changing them affects every later
 * call.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {

    /**
     * With both defaults at zero, blendAlpha yields 0x00000000, so the default status bar is fully
     * transparent.
     */
    public static float statusBarAlpha = 0;
    public static int statusBarColor = 0;

    public static void applyDefaultStatusBar(Activity activity) {
        applyStatusBar(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    public static void applyStatusBar(Activity activity,
                                      int color, @FloatRange(from = 0, to = 1) float alpha) {
        applyStatusBar(activity.getWindow(), color, alpha);
    }

    /**
     * The detection checks run in order and the first match wins. The platform flag is used only
     * when neither vendor check matches.
     */
    public static void setDarkStatusIcon(Activity activity, boolean isDark) {
        if (isFlymeOs()) {
            setMeizuDarkStatusIcon(activity.getWindow(), isDark);
        } else if (isMiui()) {
            setMiuiDarkStatusIcon(activity.getWindow(), isDark);
        } else {
            setMarshmallowDarkStatusIcon(activity.getWindow(), isDark);
        }
    }

    public static void applyStatusBar(Window window,
                                      int color, @FloatRange(from = 0, to = 1) float alpha) {
        // Icons are always switched to dark before the color is set. The visibility flags set
        // first survive, because setTranslucentStatusBar ORs new flags into the current visibility
        // instead of replacing it.
        if (isFlymeOs()) {
            setMeizuDarkStatusIcon(window, true);
            setTranslucentStatusBar(window, color, alpha);
        } else if (isMiui()) {
            setMiuiDarkStatusIcon(window, true);
            setTranslucentStatusBar(window, color, alpha);
        } else {
            setMarshmallowDarkStatusIcon(window, true);
            setTranslucentStatusBar(window, color, alpha);
        }
    }

    /**
     * Reads a static bit and a per-window flags field by reflection, sets or clears that bit, and
     * writes the params back. A null window or any reflection failure returns false, and failures
     * are logged.
     */
    public static boolean setMeizuDarkStatusIcon(Window window, boolean isDark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static field, so no instance is passed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The modified params take effect only once they are handed back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)

    private static void setMarshmallowDarkStatusIcon(Window window, boolean isDark) {
        // A read-modify-write that changes only the light-status-bar bit and keeps every other
        // visibility flag.
        int systemUiFlags = window.getDecorView().getSystemUiVisibility();
        if (isDark) {
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    /**
     * The parameter is a Window despite its name. The flag constant is looked up by class name.
     * Any missing class, field or method ends in the catch and returns false.
     */
    public static boolean setMiuiDarkStatusIcon(Window activity, boolean isDark) {
        Class<? extends Window> clazz = activity.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so passing either the flag or 0 as the value sets
            // or clears just that one bit.
            extraFlagField.invoke(activity, isDark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is missing, it falls back to 24dp converted with the system
        // display metrics, so density 3 gives 72 pixels.
        statusHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId)
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        return statusHeight;
    }

    /**
     * 使用默认颜色与透明度的状态栏
     *
     * @param activity 需要设置的activity
     */
    public static void applyTranslucentStatusBar(Activity activity) {
        applyStatusBarColor(activity, statusBarColor, statusBarAlpha);
    }

    /**
     * 不完全透明状态栏
     */
    public static void applyStatusBarColor(Activity activity, int color) {
        setTranslucentStatusBar(activity.getWindow(), color, 1);
    }

    /**
     * 设置状态栏颜色，alpha为0的时候状态栏是透明的
     */
    public static void applyStatusBarColor(Activity activity, int color, @FloatRange(from = 0, to = 1) float alpha) {
        setTranslucentStatusBar(activity.getWindow(), color, alpha);
    }

    public static void applyDefaultStatusBar(Window window) {
        setTranslucentStatusBar(window, statusBarColor, statusBarAlpha);
    }

    public static void applyStatusBarColor(Window window, int color) {
        setTranslucentStatusBar(window, color, 1);
    }

    /**
     * Clearing the translucent flag and adding the system-bar-background flag are both needed for
     * the platform to draw the color passed to setStatusBarColor.
     */
    public static void setTranslucentStatusBar(Window window, int color, @FloatRange(from = 0, to = 1) float alpha) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blendAlpha(color, alpha));
        // These layout flags let content extend under the status bar.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int visibility = window.getDecorView().getSystemUiVisibility() | flag;
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    public static boolean isFlymeOs() {
        // Detection relies only on text in the build fingerprint, incremental version and display
        // strings.
        if (Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE)
                .matcher(Build.DISPLAY).find()) {
            return true;
        }
        return false;
    }


    public static boolean isMiui() {
        boolean result = false;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class);
            String version = (String) method.invoke(null, "ro.miui.ui.version.name");
            // The version name has v or V stripped before parsing, so "V12" gives 12 and passes
            // the 6 threshold. A missing property or non-numeric text throws, and the result stays
            // false.
            result = Integer.parseInt(version.replaceAll("[vV]", "")) >= 6;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A color with a zero alpha byte is treated as opaque and scaled from 255. Otherwise its own
     * alpha is scaled, so 0x80FF0000 with 0.5 gives alpha 64, and 0x00FF0000 with 0.5 gives 127.
     */
    public static int blendAlpha(int color, @FloatRange(from = 0, to = 1) float alpha) {
        if ((color & 0xff000000) == 0x00000000) {
            alpha *= 255;
        } else {
            alpha *= color >>> 24;
        }
        // The float is truncated to int before the shift, so 127.5 becomes 127.
        return (color & 0x00ffffff) | ((int) alpha << 24);
    }

    /**
     * Unlike getStatusBarHeight, this has no fallback and returns 0 when the system dimension is
     * absent.
     */
    public static int getStatusBarHeightOrZero(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static void addStatusBarHeightToView(Context context, View view) {
        // Layout params must already be set. Only an exact height grows; MATCH_PARENT and
        // WRAP_CONTENT are negative and stay.
        if (view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += getStatusBarHeight(context);
        }
        // Padding is added on every call, so calling this twice offsets the view by two bar
        // heights.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Only margin-capable layout params get the extra top margin. Other params are set back
     * unchanged.
     */
    public static void addStatusBarMargin(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(context);
        }
        // Setting the params again makes the view request a new layout so the changed margin
        // applies.
        view.setLayoutParams(params);
    }

    /**
     * 给status bar留白
     */
    public static void addStatusBarPadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 给status bar留白，同时设置view的高度
     */
    public static void addStatusBarPaddingAndHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Unlike addStatusBarHeightToView, this tolerates a view without layout params.
        if (params != null && params.height>0) {
            params.height += getStatusBarHeight(context);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 添加顶部占位物
     */
    public static void addStatusBarPlaceholder(ViewGroup container, int color, @FloatRange(from = 0, to = 1) float alpha) {
        // The placeholder is found or tagged by the id android.R.id.custom and inserted at index
        // 0, so repeat calls reuse it instead of stacking views.
        int targetColor = blendAlpha(color, alpha);
        View v = container.findViewById(android.R.id.custom);
        // A fully transparent result creates no new view, but an existing placeholder is still
        // repainted, which can make it transparent.
        if (v == null && targetColor != Color.TRANSPARENT) {
            v = new View(container.getContext());
            v.setId(android.R.id.custom);
            container.addView(v, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext())));
        }
        if (v != null) {
            v.setBackgroundColor(targetColor);
        }

    }
}
