package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A review posted: the list loads again from its first page. */
class SendReviewCallback extends RequestListener<String> {
    private final ReviewActivity s;

    SendReviewCallback(ReviewActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        s.showToast(code == CODE_OK ? "发表成功" : handledMsg, s);
        if (code == CODE_OK) {
            s.onRefresh();
        }
    }
}
