/*
 * When run, requests the prepay for its order. On success it posts the reply's body object as a
 * PayHandler.WECHAT message, so payWithWechat runs on the main thread. A failure only toasts the
 * server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.api.RequestManager;

import org.json.JSONObject;

/** Asks the server for the WeChat prepay of an order; the reply goes to the pay handler. */
class PrepayRunnable implements Runnable {
    private final BasePayActivity activity;
    private final String order;

    PrepayRunnable(BasePayActivity activity, String order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void run() {
        RequestManager.getInstance().request(activity, 0, ApiUrls.getPrepayUrl(activity, order),
                new JsonCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, JSONObject result) {
                        if (code != CODE_OK) {
                            activity.showToast(handledMsg, activity);
                            return;
                        }
                        // optJSONObject returns null when "body" is missing or is not an object,
                        // and that null is what the handler then receives.
                        activity.handler.obtainMessage(PayHandler.WECHAT, result.optJSONObject("body")).sendToTarget();
                    }
                }, false, true);
    }
}
