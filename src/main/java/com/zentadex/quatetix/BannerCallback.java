package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BannerInfo;

/** The membership page's banners; the dig page asks for them too but has no place to show them. */
class BannerCallback extends RequestListener<BannerInfo> {
    private final BaseActivity s;

    BannerCallback(VipActivity s, Class<BannerInfo> type) {
        super(type);
        this.s = s;
    }

    BannerCallback(WaSecActivity s) {
        super(BannerInfo.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BannerInfo r) {
        if (code == CODE_OK && r != null) {
            if (s instanceof VipActivity) {
                ((VipActivity) s).showBanners(r.getBody());
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
