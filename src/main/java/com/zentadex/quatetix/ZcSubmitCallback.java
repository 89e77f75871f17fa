/*
 * When a crowdfunding pledge is accepted, toasts a prompt to pick a payment method and opens the
 * pay-type selector anchored on the pledge input. onPostExecute then clears the busy flag and
 * stops the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A crowdfunding pledge accepted: how to pay it is asked. */
class ZcSubmitCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    ZcSubmitCallback(MyGuildActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("请选择支付方式", s);
            s.payTypeSelector.show(s.zcInput);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.zcBusy = false;
        s.refreshLayout.setRefreshing(false);
    }
}
