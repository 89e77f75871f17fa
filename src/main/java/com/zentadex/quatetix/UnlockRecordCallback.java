package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.BookStoreInfo;

/** A page of the unlocks bought. */
class UnlockRecordCallback extends GuardRecordCallback2 {

    UnlockRecordCallback(ZhouBianRecordActivity s, Class<BookStoreInfo> type) {
        super(s, type);
    }
}
