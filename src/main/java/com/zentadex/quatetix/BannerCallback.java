package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BannerInfo;

/** The membership page's banners. */
class BannerCallback extends RequestListener<BannerInfo> {
    private final VipActivity s;

    BannerCallback(VipActivity s, Class<BannerInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BannerInfo r) {
        if (code == CODE_OK && r != null) {
            s.showBanners(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
