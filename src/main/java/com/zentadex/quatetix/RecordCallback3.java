/*
 * Shows the bean records on success and the server's message otherwise. Unlike the paged record
 * callbacks, it keeps no request number, so every answer that arrives is shown.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BeanRecordInfo;

/** The bean records. */
class RecordCallback3 extends RequestListener<BeanRecordInfo> {
    private final BeanRecordActivity s;

    RecordCallback3(BeanRecordActivity s, Class<BeanRecordInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BeanRecordInfo r) {
        // A null parsed result counts as a failure even when the code is OK.
        if (code == CODE_OK && r != null) {
            s.showRecords(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
