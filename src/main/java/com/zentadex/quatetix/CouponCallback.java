/*
 * Reports the result of a coupon redemption to the user and, in onPostExecute, clears
 * VipActivity's paying flag.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A coupon redeemed for the plan chosen. */
class CouponCallback extends RequestListener<String> {
    private final VipActivity s;

    CouponCallback(VipActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("兑换成功", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Reset after the response is handled, whatever its code.
        s.paying = false;
    }
}
