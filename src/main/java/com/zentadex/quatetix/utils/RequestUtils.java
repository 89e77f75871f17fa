package com.zentadex.quatetix.utils;

import io.reactivex.disposables.Disposable;

/**
 * Whether a request is still on its way: its subscription exists and is not disposed.
 */
public class RequestUtils {

    public static boolean isRunning(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
