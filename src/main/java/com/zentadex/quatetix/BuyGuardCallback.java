/*
 * After a successful guard purchase it toasts and reloads the guild info. onPostExecute then
 * clears buyBusy and stops the refresh spinner, whatever the result.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A guard bought for the guild's book. */
class BuyGuardCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    BuyGuardCallback(MyGuildActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("购买成功", s);
            s.loadGuildInfo();
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.buyBusy = false;
        s.refreshLayout.setRefreshing(false);
    }
}
