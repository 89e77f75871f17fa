package com.zentadex.quatetix.utils;

import android.util.SparseArray;

/**
 * Tells a rapid repeat tap from a real one: a tap within the interval of the last accepted tap
 * (of the same id) is fast and ignored by the caller.
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 500;
    private static final SparseArray<Long> lastClicks = new SparseArray<>();

    public static boolean isFastClick() {
        return isFastClick(0, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(0, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int id, long intervalMillis) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(id);
        if (last != null && now - last < intervalMillis) {
            return true;
        }
        lastClicks.put(id, now);
        return false;
    }
}
