/*
 * Callbacks that channels use to report a payment outcome; failures carry a message string.
 */
package com.quatetix.payframework.listener;

public interface OnPayResultListener {
    public void onSuccess(Object result);

    public void onFailure(String message);
}
