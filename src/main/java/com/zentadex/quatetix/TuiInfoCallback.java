/*
 * Receives one parsed page of notices and appends its items to the notice screen's list, or toasts
 * the handled message. Afterwards onPostExecute clears the screen's loading flag.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.TuiInfo;

/** A page of the official notices (older ones come first). */
class TuiInfoCallback extends RequestListener<TuiInfo> {
    private final TuisongActivity s;

    TuiInfoCallback(TuisongActivity s, Class<TuiInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, TuiInfo r) {
        if (code == CODE_OK && r != null) {
            s.appendTuis(r.getBody().getOfficlas());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Reset here rather than inside a branch of onParsedInTime, so neither result branch has
        // to do it.
        s.loading = false;
    }
}
