/*
 * Common contract each payment channel implements so the engine can start a payment from charge
 * JSON and a listener.
 */
package com.quatetix.payframework.channels;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatetix.payframework.listener.OnPayResultListener;

public interface ConanIPay {
    void payWithChargeInfo(Activity activity, JsonObject chargeInfo, OnPayResultListener mOnPayResultListener);
}
