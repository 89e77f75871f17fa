package com.zentadex.quatetix.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.zentadex.quatetix.AppBuildConfig;
import com.zentadex.quatetix.QuateTixApplication;

import java.util.UUID;

/**
 * What the app tells about itself and the device: version, name, channel (the build flavor),
 * a device id that stays the same across starts, and free memory.
 */
public class DeviceUtils {
    private static final String KEY_DEVICE_UUID = "DEVICE_UUID";

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return TextUtils.isEmpty(name) ? AppBuildConfig.VERSION_NAME : name;
        } catch (PackageManager.NameNotFoundException e) {
            return AppBuildConfig.VERSION_NAME;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getChannel() {
        return AppBuildConfig.FLAVOR;
    }

    public static String getChannelId(Context context) {
        return getChannel();
    }

    /** A random id made on the first call and kept in the preferences from then on. */
    public static synchronized String getUniqueUUID() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        String uuid = prefs.getString(KEY_DEVICE_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.putString(KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    public static String getFallbackDeviceId() {
        return getUniqueUUID();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAndroidUid(Context context) {
        return getAndroidId(context);
    }

    /** The IMEI needs a permission the app does not ask for; the Android id stands for it. */
    public static String getImei(Context context) {
        return getAndroidId(context);
    }

    /** Bytes of memory the system has free. */
    public static long getFreeMemory() {
        ActivityManager am = (ActivityManager) QuateTixApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }
}
