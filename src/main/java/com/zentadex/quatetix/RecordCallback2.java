/*
 * Handles the answer to one page request for the digging records and drops answers that a newer
 * request has overtaken.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.WaRecordInfo;

/** A page of the digging records. */
class RecordCallback2 extends RequestListener<WaRecordInfo> {
    private final WaRecordActivity s;
    private final int request;

    RecordCallback2(WaRecordActivity s, Class<WaRecordInfo> type) {
        super(type);
        this.s = s;
        // The number taken here must still equal s.requests when the answer comes: after requests
        // 3 and 4, only the answer to 4 is shown.
        request = ++s.requests;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, WaRecordInfo r) {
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
        // loading is reset for every answer, stale ones included, so the next page can still be
        // requested.
        s.loading = false;
    }
}
