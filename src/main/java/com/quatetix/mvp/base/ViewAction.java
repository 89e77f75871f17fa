package com.quatetix.mvp.base;

import androidx.annotation.NonNull;

/**
 * Something a presenter does to its view, run only while a view is attached.
 */
public interface ViewAction<V> {
    void call(@NonNull V view);
}
