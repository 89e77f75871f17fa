/*
 * Hands a parsed page of gifts to the bean gift screen's showGifts, or toasts the server's
 * message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BeanGiftInfo;

/** A page of the bean store's gifts. */
class GiftDetailCallback2 extends RequestListener<BeanGiftInfo> {
    private final BeanGiftActivity s;

    GiftDetailCallback2(BeanGiftActivity s, Class<BeanGiftInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BeanGiftInfo r) {
        if (code == CODE_OK && r != null) {
            s.showGifts(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Runs for success and failure alike: loading is cleared and the pull-to-refresh spinner
        // stops.
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
