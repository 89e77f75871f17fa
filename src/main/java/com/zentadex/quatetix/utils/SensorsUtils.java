package com.zentadex.quatetix.utils;

import android.util.Log;

/**
 * The app's analytics events: ad requests, fills, exposures, clicks and returns by ad slot name,
 * book exposures and clicks, and named events with their properties. The analytics service is
 * not part of this build (see README), so each event is written to the log.
 */
public class SensorsUtils {
    private static final String TAG = "SensorsUtils";

    /** The home channel tab the user is on; screens pass it on as the source channel. */
    public static String userId;

    public static void track(String event, Object properties) {
        Log.d(TAG, event + " " + properties);
    }

    public static void trackEvent(String event, Object properties) {
        track(event, properties);
    }

    private static void trackAd(String event, Object ad, String slot) {
        track(event, "slot=" + slot + " ad=" + ad);
    }

    public static void trackAdRequest(Object ad, String slot) {
        trackAd("AdRequest", ad, slot);
    }

    public static void reportAdRequest(Object ad, String slot) {
        trackAd("AdRequest", ad, slot);
    }

    public static void trackAdFill(Object ad, String slot) {
        trackAd("AdFill", ad, slot);
    }

    public static void trackAdLoad(Object ad, String slot) {
        trackAd("AdFill", ad, slot);
    }

    public static void trackAdLoaded(Object ad, String slot) {
        trackAd("AdFill", ad, slot);
    }

    public static void reportAdLoad(Object ad, String slot) {
        trackAd("AdFill", ad, slot);
    }

    public static void trackAdExposure(Object ad, String slot) {
        trackAd("AdExposure", ad, slot);
    }

    public static void trackAdShow(Object ad, String slot) {
        trackAd("AdExposure", ad, slot);
    }

    public static void reportAdShow(Object ad, String slot) {
        trackAd("AdExposure", ad, slot);
    }

    public static void trackAdClick(Object ad, String slot) {
        trackAd("AdClick", ad, slot);
    }

    public static void reportAdClick(Object ad, String slot) {
        trackAd("AdClick", ad, slot);
    }

    public static void trackAdReturn(Object ad, String slot) {
        trackAd("AdReturn", ad, slot);
    }

    public static void trackNovelExposure(Object book) {
        track("NovelExposure", "channel=" + userId + " book=" + book);
    }

    public static void trackNovelClick(Object book) {
        track("NovelClick", "channel=" + userId + " book=" + book);
    }
}
