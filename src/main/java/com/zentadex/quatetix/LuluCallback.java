/*
 * Toasts a fixed success message for a recommendation when the code is OK, and the handled message
 * otherwise; the response body is never read.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The book recommended (撸撸). */
class LuluCallback extends RequestListener<String> {
    private final NewBookInfoActivity s;

    LuluCallback(NewBookInfoActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("推荐成功", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
