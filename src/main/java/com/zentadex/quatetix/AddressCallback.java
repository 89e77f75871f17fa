package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A gift exchanged, sent to an address: the gifts load again. */
class AddressCallback extends RequestListener<String> {
    private final BeanStoreActivity s;

    AddressCallback(BeanStoreActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("兑换成功", s);
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
