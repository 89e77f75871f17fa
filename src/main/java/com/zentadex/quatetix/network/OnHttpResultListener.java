package com.zentadex.quatetix.network;

/**
 * Callback for model requests. The type of entity depends on the request, and receivers cast it.
 */
public interface OnHttpResultListener {
    void onResult(Object entity);

    void onError(Throwable throwable);
}
