package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The card put on the chosen book, or why not (too few guards). */
class PurchaseCallback extends RequestListener<String> {
    private final GuardCardDetailActivity s;

    PurchaseCallback(GuardCardDetailActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("装扮成功", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
