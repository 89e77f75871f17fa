/*
 * Bound to the main looper, so a prepay reply sent from any thread reaches BasePayActivity's
 * payWithWechat or payWithQq on the UI thread. The message's what picks the method, and any other
 * value is ignored.
 */
package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/** A prepay reply (the message's JSONObject) becomes a WeChat (message 1) or QQ wallet (2) pay request. */
class PayHandler extends Handler {
    static final int WECHAT = 1;
    static final int QQ = 2;
    private final BasePayActivity activity;

    PayHandler(BasePayActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == WECHAT) {
                activity.payWithWechat((JSONObject) msg.obj);
            } else if (msg.what == QQ) {
                activity.payWithQq((JSONObject) msg.obj);
            }
        } catch (JSONException e) {
            activity.showToast("支付信息有误", activity);
        }
    }
}
