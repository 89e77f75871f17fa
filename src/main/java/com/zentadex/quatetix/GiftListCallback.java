/*
 * Keeps the bean store's gifts on the screen, shows them and sends message 1 to the screen's
 * handler to start the countdown ticks; a failure toasts the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BeanGiftInfo;

/** The bean store's gifts, their countdowns running. */
class GiftListCallback extends RequestListener<BeanGiftInfo> {
    private final BeanStoreActivity s;

    GiftListCallback(BeanStoreActivity s, Class<BeanGiftInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BeanGiftInfo r) {
        if (code == CODE_OK && r != null) {
            s.gifts = r.getBody();
            s.showGifts(r.getBody());
            s.handler.sendEmptyMessage(1);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Stops the refresh spinner whatever the outcome.
        s.refreshLayout.setRefreshing(false);
    }
}
