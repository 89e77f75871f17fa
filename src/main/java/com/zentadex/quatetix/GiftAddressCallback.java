/*
 * On success the bean gift screen toasts, closes the address popup if one was built, and reloads
 * through onRefresh; on failure it toasts the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A gift exchanged, sent to an address: the gifts load again. */
class GiftAddressCallback extends RequestListener<String> {
    private final BeanGiftActivity s;

    GiftAddressCallback(BeanGiftActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("兑换成功", s);
            if (s.popupWindow != null) {
                s.popupWindow.dismiss();
            }
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
