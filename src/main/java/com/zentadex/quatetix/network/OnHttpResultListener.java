package com.zentadex.quatetix.network;

/**
 * Callback for model requests. The type of entity depends on the request; receivers name it as T
 * or cast it.
 */
public interface OnHttpResultListener<T> {
    void onResult(T entity);

    void onError(Throwable throwable);
}
