/*
 * After a successful exchange the daily gift detail screen toasts and closes itself; a failure
 * leaves it open with the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** Today's free gift exchanged. */
class GiftDetailCallback extends RequestListener<String> {
    private final DailyGiftDetailActivity s;

    GiftDetailCallback(DailyGiftDetailActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("兑换成功", s);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
