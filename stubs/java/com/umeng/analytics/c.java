package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' short-named agent class c (com.umeng.umsdk, not served by the
 * registry), which the older screens call like MobclickAgent: a(page)/b(page) start and end a page,
 * b(context)/a(context) resume and pause it.
 */
public class c {

    private c() {
    }

    public static void a(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void b(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }
}
