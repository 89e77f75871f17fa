/*
 * Shows how many diggers the user holds: the body's card_number string is passed to setWaCount.
 * The value falls back to "0" when the body or that key is missing. A failed reply shows nothing.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

import org.json.JSONObject;

/** The diggers the user holds. */
class WaCountCallback extends RequestListener<JSONObject> {
    private final WaSecActivity s;

    WaCountCallback(WaSecActivity s) {
        super(JSONObject.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject r) {
        if (code == CODE_OK && r != null) {
            s.setWaCount(r.optJSONObject("body") == null ? "0" : r.optJSONObject("body").optString("card_number", "0"));
        }
    }
}
