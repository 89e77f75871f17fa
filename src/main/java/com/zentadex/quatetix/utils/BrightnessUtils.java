package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness for the readers (0 to 255, as the system setting) and the night mode cover:
 * a dimming view laid over a window's content while night mode is on.
 */
public class BrightnessUtils {
    private static final int NIGHT_COVER = Color.argb(0x80, 0, 0, 0);

    /** Sets the activity's window brightness, 0 (darkest) to 255 (brightest). */
    public static void setBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        window.setAttributes(lp);
    }

    /** The window follows the system brightness again. */
    public static void followSystemBrightness(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(lp);
    }

    public static void useSystemBrightness(Activity activity) {
        followSystemBrightness(activity);
    }

    public static boolean isAutoBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** The system brightness setting, 0 to 255. */
    public static int getSystemBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** The brightness the activity shows now: its own setting, or the system's when it follows it. */
    public static int getScreenBrightness(Activity activity) {
        float own = activity.getWindow().getAttributes().screenBrightness;
        return own < 0 ? getSystemBrightness(activity) : Math.round(own * 255);
    }

    public static void applyNightMode(Activity activity, boolean night, View cover) {
        setNightMode(activity.getWindow(), night, cover);
    }

    /** Lays the cover over the window's content in night mode, and takes it away otherwise. */
    public static void setNightMode(Window window, boolean night, View cover) {
        if (window == null || cover == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        if (night) {
            cover.setBackgroundColor(NIGHT_COVER);
            cover.setClickable(false);
            if (cover.getParent() == null) {
                decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
    }
}
