/*
 * Static helpers that color the status bar, switch its icons between light and dark, and pad or
 * shift views so content clears the bar. Every color setter passes through colorWithAlpha, which
 * scales the color's own alpha by a factor from 0 to 1. On systems detected by isFlyme or isMiui,
 * icon darkness is set through a Meizu field or a MIUI method found by reflection. Elsewhere it
 * uses the standard light-status-bar flag. statusBarColor and statusBarAlpha hold the defaults the
 * setDefault methods read. getVendorStatusBarHeight picks a height from DeviceCutoutHelper checks.
 */
package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import com.zentadex.quatetix.ui.base.dialog.WindowCutoutUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {

    private static final String oneplusModel = "ONEPLUS A6000";
    /**
     * Defaults for setDefaultStatusBar and the setDefaultTranslucentStatusBar overloads. They stay
     * 0 until assigned, and colorWithAlpha(0, 0) gives 0, a fully transparent color.
     */
    public static float statusBarAlpha;
    public static int statusBarColor;

    /**
     * add chameleon for statusBar
     *
     * @param container   the top container with a background (image or anyelse)
     * @param color       ARGB color
     * @param transparent 0-1.0
     */
    public static void addStatusBarView(ViewGroup container, int color, @FloatRange(from = 0, to = 1) float transparent) {
        // After conversion the color equals Color.TRANSPARENT only when the factor is below 1/255,
        // because an input with zero alpha counts as opaque.
        color = colorWithAlpha(color, transparent);

        // A descendant tagged android.R.id.custom marks a bar view added by an earlier call, so
        // repeat calls recolor that view instead of stacking new ones.
        View statusBarBg = container.findViewById(android.R.id.custom);

        // A new view is inserted at index 0, behind the other children, at the status bar's
        // height. No view is created just to hold a transparent color.
        if (statusBarBg == null && color != Color.TRANSPARENT) {
            statusBarBg = new View(container.getContext());
            statusBarBg.setId(android.R.id.custom);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext()));
            container.addView(statusBarBg, 0, lp);
        }

        if (statusBarBg != null) {
            statusBarBg.setBackgroundColor(color);
        }
    }

    public static void setDefaultStatusBar(Activity activity) {
        setWindowStatusBarColor(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    public static void setActivityStatusBarColor(Activity activity, int color, @FloatRange(from = 0, to = 1) float transparent) {
        setWindowStatusBarColor(activity.getWindow(), color, transparent);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Vendor checks come first because on those systems the vendor hook is used instead of the
        // standard flag.
        if (isFlyme()) {
            setMeizuLightStatusBar(activity.getWindow(), dark);
        } else if (isMiui()) {
            setMiuiLightStatusBar(activity.getWindow(), dark);
        } else {
            setLightStatusBarFlag(activity.getWindow(), dark);
        }
    }

    /**
     * set StatusBar color and text color
     *
     * @param window      activity window
     * @param color       statusBar color
     * @param transparent statusBar alpha
     */
    public static void setWindowStatusBarColor(Window window, int color, @FloatRange(from = 0, to = 1f) float transparent) {
        // Every branch sets dark icons before applying the color. On the standard path,
        // applyStatusBarColor ORs its layout flags into the existing visibility, so the
        // light-status-bar bit set here is kept.
        if (isFlyme()) {
            setMeizuLightStatusBar(window, true);
            applyStatusBarColor(window, color, transparent);
        } else if (isMiui()) {
            setMiuiLightStatusBar(window, true);
            applyStatusBarColor(window, color, transparent);
        } else {
            setLightStatusBarFlag(window, true);
            applyStatusBarColor(window, color, transparent);
        }
    }

    public static boolean setMeizuLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection. If either is missing, the exception is
                // logged and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, so it is read with a null target. The flags word
                // belongs to this instance and is read, changed and written back, so its other
                // bits survive.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The window picks up the changed params only through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }
        return result;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static void setLightStatusBarFlag(Window window, boolean dark) {
        // Reads the current flags and changes only the light-status-bar bit. With that bit set,
        // the system draws dark icons.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    public static boolean setMiuiLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask names the dark-mode bit, and the
            // value either sets it for dark icons or clears it with 0.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, which
        // sends the code to the fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // The fallback is 24dp in system display metrics, for example 72 px at density 3.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
    }

    public static void setDefaultTranslucentStatusBar(Activity activity) {
        setTranslucentStatusBar(activity, statusBarColor, statusBarAlpha);
    }

    public static void setTranslucentStatusBar(Activity activity, int color) {
        // Same as the three-argument form with factor 1, which keeps the color's own alpha.
        applyStatusBarColor(activity.getWindow(), color, 1f);
    }

    public static void setTranslucentStatusBar(Activity activity, int color, @FloatRange(from = 0, to = 1f) float transparent) {
        applyStatusBarColor(activity.getWindow(), color, transparent);
    }

    public static void setDefaultTranslucentStatusBar(Window window) {
        applyStatusBarColor(window, statusBarColor, statusBarAlpha);
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        applyStatusBarColor(window, color, 1f);
    }

    public static void applyStatusBarColor(Window window, int color, @FloatRange(from = 0, to = 1f) float transparent) {
        // Clearing the translucent flag and adding the system-bar-backgrounds flag are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorWithAlpha(color, transparent));

        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar. Views that
        // must clear the bar use the addStatusBar helpers below.
        int visibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // ORing into the existing visibility keeps bits set earlier, such as the light-status-bar
        // bit from setLightStatusBarFlag.
        int originFlag = window.getDecorView().getSystemUiVisibility();
        originFlag = originFlag | visibility;
        window.getDecorView().setSystemUiVisibility(originFlag);
    }

    public static boolean isFlyme() {
        // True when the fingerprint or the incremental version contains Flyme_OS_4, or when the
        // display string matches Flyme OS 4 or 5 in any letter case.
        return (Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find());
    }

    public static boolean isMiui() {
        boolean miui = false;

        try {
            final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
            // SystemProperties is reached by reflection to read the MIUI version name.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class);
            String version = (String) get.invoke(null, KEY_MIUI_VERSION_NAME);
            // Strips v or V before parsing, so V12 gives 12 and counts as MIUI. A value that does
            // not parse, or any reflection failure, lands in the catch and leaves miui false.
            int versionCode = Integer.parseInt(version.replaceAll("[vV]", ""));
            miui = versionCode >= 6;
        } catch (Exception ignored) {
        }
        return miui;
    }

    public static int colorWithAlpha(int color, @FloatRange(from = 0, to = 1f) float alpha) {
        // a color without alpha bits is treated as fully opaque
        int originAlpha = (0xFF000000 & color) == 0 ? 0xFF : (color >>> 24);
        color = color & 0x00FFFFFF;
        // Keeps the RGB bits and replaces the alpha with originAlpha times the factor, truncated.
        // For example, 0x80FF0000 at 0.5 gives 0x40FF0000, and 0x00FF0000 at 0.5 gives 0x7FFF0000.
        // The unsigned shift keeps alpha 0x80 at 128 rather than a negative number.
        color = color | (((int) (originAlpha * alpha) << 24));
        return color;
    }

    public static void enableCutoutMode(Activity activity) {
        // Cutout modes exist only from API 28. The params are changed and then written back with
        // setAttributes so that the window applies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            WindowCutoutUtils.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);

            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Top safe inset of the display cutout, set by recordCutoutInsets each time the decor view
     * receives insets.
     */
    private static int cutoutSafeInsetTop;

    public static int getVendorStatusBarHeight(Context context) {

        int statusBarHeight;
        int sdkInt = Build.VERSION.SDK_INT;

        // A notch size reported by the vendor wins outright, and its second element is returned as
        // the height.
        if (DeviceCutoutHelper.supportsNotchSize() && DeviceCutoutHelper.hasNotchInScreen(context)) {
            int[] size = DeviceCutoutHelper.getNotchSize(context);
            return size[1];
        } else {
            // On API 28 and up, a listener records the cutout's top inset on later insets passes,
            // but it does not affect this call's result. The cast means the context must be an
            // Activity here.
            if (sdkInt >= 28) {
                Window window = ((Activity) context).getWindow();
                View decorView = window.getDecorView();
                decorView.setOnApplyWindowInsetsListener((v, insets) -> recordCutoutInsets(v, insets));
            }

            // The remaining checks run in order: a reported notch height, then a fixed 80, then 0
            // for a notch without inset. After those, the platform dimension is used only on the
            // oneplusModel device, and every other device gets 0.
            if (DeviceCutoutHelper.supportsNotchHeight() && DeviceCutoutHelper.hasNotch()) {
                statusBarHeight = DeviceCutoutHelper.getNotchHeight(context);
            } else if (DeviceCutoutHelper.hasFixedNotch(context)) {
                statusBarHeight = 80;
            } else if (DeviceCutoutHelper.hasNotchWithoutInset(context)) {
                statusBarHeight = 0;
            } else {

                if (oneplusModel.equals(Build.MODEL)) {
                    statusBarHeight = getResourceStatusBarHeight(context);
                } else {
                    statusBarHeight = 0;
                }
            }
        }
        return statusBarHeight;
    }

    private static WindowInsets recordCutoutInsets(View v, WindowInsets insets) {

        if (insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (null != cutout) {
                cutout.getBoundingRects();
                cutoutSafeInsetTop = cutout.getSafeInsetTop();
            }
        }

        // Handing the insets to the view's own handler keeps the default processing, which setting
        // a listener would otherwise replace.
        return v.onApplyWindowInsets(insets);
    }

    /**
     * 获取状态栏资源文件高度
     */
    public static int getResourceStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Unlike getStatusBarHeight, this returns 0 instead of a 24dp fallback when the dimension
        // is missing.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void addStatusBarToHeight(Context context, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Grows an exact height and the top padding by the same amount, so the content area keeps
        // its size. Each call adds again, and the layout params must be non-null.
        if (layoutParams.height > 0) {
            layoutParams.height += getStatusBarHeight(context);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void addStatusBarTopMargin(Context context, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only margin-capable params are changed, but setLayoutParams runs either way and requests
        // a new layout. Repeat calls add the height again.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
            lp.topMargin += getStatusBarHeight(context);
        }

        view.setLayoutParams(layoutParams);
    }

    public static void addStatusBarPadding(Context context, View view) {
        // Adds the status bar height to the current top padding, so each call stacks another
        // status-bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void addStatusBarToHeightAndPadding(Context context, View toolBar) {
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        // Works like addStatusBarToHeight but tolerates null params. Only an exact height grows,
        // and MATCH_PARENT and WRAP_CONTENT, which are negative, are left alone.
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height += getStatusBarHeight(context);
        }
        toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + getStatusBarHeight(context), toolBar.getPaddingRight(), toolBar.getPaddingBottom());
    }
}
