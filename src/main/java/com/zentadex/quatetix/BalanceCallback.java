/*
 * Shows the outcome of paying for membership from the coin balance: a success toast or the
 * server's message. onPostExecute then clears the screen's paying flag, whatever the outcome.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A membership paid from the coin balance. */
class BalanceCallback extends RequestListener<String> {
    private final VipActivity s;

    BalanceCallback(VipActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("开通成功", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.paying = false;
    }
}
