/*
 * On a successful claim the digger screen marks the free one as taken, disables its row so it
 * can't be tapped again, and reloads the count through loadWaCount.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The day's free digger taken: the count is read again. */
class FreeWaCallback extends RequestListener<String> {
    private final WaSecActivity s;

    FreeWaCallback(WaSecActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("领取成功", s);
            s.getFreeView.setText("已领取");
            s.freeWaLayout.setEnabled(false);
            s.loadWaCount();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
