package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A gift's detail checked (it can still be exchanged): where to send it is asked. */
class GiftDetailCallback3 extends RequestListener<String> {
    private final BeanStoreActivity s;
    private final int position;

    GiftDetailCallback3(BeanStoreActivity s, int position) {
        this.s = s;
        this.position = position;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showAddressPopup();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
