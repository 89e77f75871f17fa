package com.efs.sdk.launch;

import android.content.Context;

/**
 * Stand-in for Umeng APM's LaunchManager (com.umeng.umsdk:apm, not served by the registry; a
 * performance-report service that is not rebuilt): launch traces are taken and dropped.
 */
public class LaunchManager {

    private LaunchManager() {
    }

    public static void onTracePage(Context context, String page, boolean isStart) {
    }
}
