/*
 * Reports a request's outcome to one of two methods: a result object on success or the Throwable
 * on failure.
 */
package com.zentadex.quatetix.network;

public interface NetworkCallback {

    void onResult(Object object);

    void onError(Throwable ex);
}
