/*
 * Handles a mail exchange from either the bean store or the bean gift screen; exactly one of store
 * and gifts is set, by the constructor used.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A gift exchanged, sent by mail: the gifts load again. */
class GiftMailCallback2 extends RequestListener<String> {
    private final BeanStoreActivity store;
    private final BeanGiftActivity gifts;

    GiftMailCallback2(BeanStoreActivity store) {
        this.store = store;
        this.gifts = null;
    }

    GiftMailCallback2(BeanGiftActivity gifts) {
        this.store = null;
        this.gifts = gifts;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        BaseActivity screen = store != null ? store : gifts;
        screen.showToast(code == CODE_OK ? "兑换成功" : handledMsg, screen);
        if (code != CODE_OK) {
            return;
        }
        if (store != null) {
            store.onRefresh();
        } else {
            // The gift screen's popup is closed, if it was ever built, before the list reloads.
            if (gifts.popupWindow != null) {
                gifts.popupWindow.dismiss();
            }
            gifts.onRefresh();
        }
    }
}
