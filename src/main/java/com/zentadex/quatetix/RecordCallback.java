/*
 * Handles the answer to one page request for the top-up records and ignores any answer that isn't
 * from the newest request.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ChargeRecordInfo;

/** A page of the top-ups. */
class RecordCallback extends RequestListener<ChargeRecordInfo> {
    private final RechargeRecordActivity s;
    private final int request;

    RecordCallback(RechargeRecordActivity s, Class<ChargeRecordInfo> type) {
        super(type);
        this.s = s;
        // Each new callback raises the activity's shared counter and keeps its own number: if
        // requests 1 and 2 are both pending, only the answer to 2 passes the check below.
        request = ++s.requests;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ChargeRecordInfo r) {
        if (request != s.requests) {
            return;
        }
        if (code == CODE_OK && r != null) {
            s.showRecords(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Runs without the request check, so even a stale answer clears loading and lets the
        // scroll listener ask again.
        s.loading = false;
    }
}
