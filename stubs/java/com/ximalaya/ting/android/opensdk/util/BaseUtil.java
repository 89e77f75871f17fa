package com.ximalaya.ting.android.opensdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): process checks. */
public class BaseUtil {

    private BaseUtil() {
    }

    /** Whether this is the app's main process (its process name is the package name). */
    public static boolean isMainProcess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }

    /** Whether the SDK runs inside the listening app itself rather than a host of it; here it always does. */
    public static boolean isMainApp() {
        return true;
    }
}
