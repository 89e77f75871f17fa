package com.ximalaya.ting.android.player;

import android.util.Log;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): its log. */
public class Logger {

    private static final String TAG = "XmPlayer";

    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
