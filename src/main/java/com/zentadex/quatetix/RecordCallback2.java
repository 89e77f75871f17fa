package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.WaRecordInfo;

/** A page of the digging records. */
class RecordCallback2 extends RequestListener<WaRecordInfo> {
    private final WaRecordActivity s;

    RecordCallback2(WaRecordActivity s, Class<WaRecordInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, WaRecordInfo r) {
        if (code == CODE_OK && r != null) {
            s.showRecords(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
    }
}
