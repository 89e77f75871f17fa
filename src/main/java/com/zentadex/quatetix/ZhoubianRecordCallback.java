/*
 * Appends a parsed page of merchandise purchases to the record screen through addZhoubianRecords,
 * or toasts the handled message. onPostExecute clears the screen's loading flag.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ZhoubianRecordInfo;

/** A page of the merchandise bought. */
class ZhoubianRecordCallback extends RequestListener<ZhoubianRecordInfo> {
    private final ZhouBianRecordActivity s;

    ZhoubianRecordCallback(ZhouBianRecordActivity s, Class<ZhoubianRecordInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ZhoubianRecordInfo r) {
        if (code == CODE_OK && r != null) {
            s.addZhoubianRecords(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
    }
}
