package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** A page of the unlocks bought. */
class UnlockRecordCallback extends RequestListener<BookStoreInfo> {
    private final ZhouBianRecordActivity s;

    UnlockRecordCallback(ZhouBianRecordActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null) {
            s.addGuardRecords(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
    }
}
