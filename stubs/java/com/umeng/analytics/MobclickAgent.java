package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk, not served by the registry; an
 * analytics service that is not rebuilt): page and event reports are taken and dropped. a, b and d
 * are the old agent's short names the older screens call: a(page) and b(page) start and end a
 * page, b(context) and a(context) resume and pause it, d(...) are settings.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void a(String page) {
        onPageStart(page);
    }

    public static void b(String page) {
        onPageEnd(page);
    }

    public static void b(Context context) {
        onResume(context);
    }

    public static void a(Context context) {
        onPause(context);
    }

    public static void d(Context context) {
    }

    public static void d(boolean enabled) {
    }
}
