/*
 * Keeps the fetched membership plans in the screen's vips list and binds them to its views, or
 * toasts the handled message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.VipInfo;

/** The membership plans. */
class VipInfoCallback extends RequestListener<VipInfo> {
    private final VipActivity s;

    VipInfoCallback(VipActivity s, Class<VipInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, VipInfo r) {
        if (code == CODE_OK && r != null) {
            // Plan taps look up vips by position, so vips is set together with the binding.
            s.vips = r.getBody();
            s.bindVips(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
