/*
 * Parses a successful reply as JSON and passes it to RechargeActivity.payWithQq; a refusal or
 * unparsable JSON only produces a toast. onPostExecute clears the activity's paying flag.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A QQ wallet prepay for a top-up: QQ wallet pays. */
class QqPayCallback extends RequestListener<String> {
    private final RechargeActivity s;

    QqPayCallback(RechargeActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            try {
                // The whole reply string, not a body field inside it, is taken as the prepay
                // object.
                s.payWithQq(new org.json.JSONObject(r));
            } catch (org.json.JSONException e) {
                s.showToast("支付信息有误", s);
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.paying = false;
    }
}
