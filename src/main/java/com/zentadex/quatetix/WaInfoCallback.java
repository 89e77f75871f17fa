/*
 * Reads the book's dig state from the reply body and shows it on whichever screen built the
 * callback. WaActivity gets the whole body through bindInfo. WaSecActivity has its bonus count,
 * auto-dig flag and free-dig state written straight into its views. A failed reply toasts the
 * handled message; a missing or mistyped field toasts a data error instead.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

import org.json.JSONObject;

/** The book's dig state, for the dig page (all of it) or its second page (the day's bonus, auto-dig, free dig). */
class WaInfoCallback extends RequestListener<JSONObject> {
    private final BaseActivity s;

    WaInfoCallback(WaSecActivity s) {
        super(JSONObject.class);
        this.s = s;
    }

    WaInfoCallback(WaActivity s) {
        super(JSONObject.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject r) {
        if (code != CODE_OK || r == null) {
            s.showToast(handledMsg, s);
            return;
        }
        try {
            JSONObject body = r.getJSONObject("body");
            if (s instanceof WaActivity) {
                ((WaActivity) s).bindInfo(body);
                return;
            }
            WaSecActivity w = (WaSecActivity) s;
            w.bounsView.setText("今日获赠" + body.getString("bonus_count") + "台");
            w.autoWa = body.getBoolean("is_auto");
            w.autoView.setText(w.autoWa ? "取消自动投" : "自动投");
            // optBoolean gives false when free_taken is absent, so the free dig then stays
            // claimable and its layout enabled.
            boolean freeTaken = body.optBoolean("free_taken");
            w.getFreeView.setText(freeTaken ? "已领取" : "领取");
            w.freeWaLayout.setEnabled(!freeTaken);
        } catch (Exception e) {
            s.showToast("数据异常", s);
        }
    }
}
