/*
 * Wraps a non-null value with a deadline on the elapsed-realtime clock, which counts from boot and
 * does not follow wall-clock changes.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.model;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public abstract class ExpiringCache<T> {
    @NonNull
    public final T value;
    private long expiredTime;

    public ExpiringCache(@NonNull T value, long duration) {
        this.value = value;
        // The deadline is the current time plus the duration in ms; e.g. created at 10000 with
        // 5000, it expires once the clock passes 15000.
        this.expiredTime = duration + SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() > expiredTime;
    }

    public void extendExpiry(long duration) {
        this.expiredTime = duration + SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return "AbsChapterAdCache{" +
                "cache=" + value +
                ", expiredTime=" + expiredTime +
                '}';
    }
}
