package com.zentadex.quatetix.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Screen notches on the makers' own systems before Android had a cutout API: Huawei (notch size),
 * Xiaomi (notch height), Oppo (fixed notch) and Vivo (notch without inset). Each check asks the
 * maker's system and is false (or 0) elsewhere or when the system does not answer.
 */
public class DeviceCutoutHelper {

    private static boolean maker(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    private static Object call(String className, String method, Class<?>[] types, Object... args) {
        try {
            Method m = Class.forName(className).getMethod(method, types);
            return m.invoke(null, args);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    public static boolean supportsNotchSize() {
        return maker("HUAWEI", "HONOR");
    }

    public static boolean hasNotchInScreen(Context context) {
        return Boolean.TRUE.equals(call("com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen", new Class<?>[0]));
    }

    /** {width, height} of the notch in pixels. */
    public static int[] getNotchSize(Context context) {
        Object size = call("com.huawei.android.util.HwNotchSizeUtil", "getNotchSize", new Class<?>[0]);
        return size instanceof int[] ? (int[]) size : new int[]{0, 0};
    }

    public static boolean supportsNotchHeight() {
        return maker("Xiaomi");
    }

    public static boolean hasNotch() {
        Object notch = call("android.os.SystemProperties", "getInt", new Class<?>[]{String.class, int.class}, "ro.miui.notch", 0);
        return Integer.valueOf(1).equals(notch);
    }

    public static int getNotchHeight(Context context) {
        int id = context.getResources().getIdentifier("notch_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasFixedNotch(Context context) {
        return maker("OPPO") && context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchWithoutInset(Context context) {
        return maker("vivo") && Boolean.TRUE.equals(call("android.util.FtFeature", "isFeatureSupport", new Class<?>[]{int.class}, 0x20));
    }
}
