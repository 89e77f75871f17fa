/*
 * Wraps a value with an absolute deadline on elapsedRealtime. Example: a lifetime of 30000 created
 * at 1000 expires after 31000. A non-positive lifetime is stored as it is and never expires.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import android.os.SystemClock;

public class ExpiringItem<T> {
    private final long expireAt;
    private final T value;

    ExpiringItem(long expireMillis, T value) {
        this.expireAt = expireMillis > 0 ? expireMillis + SystemClock.elapsedRealtime() : expireMillis;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public boolean isExpired() {
        return expireAt > 0 && expireAt < SystemClock.elapsedRealtime();
    }
}
