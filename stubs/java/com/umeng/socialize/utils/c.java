package com.umeng.socialize.utils;

import android.util.Log;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): its short-named logger, a(tag, message). */
public class c {

    private c() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
