/*
 * Takes the banner reply and shows only its first entry on the recommend page; a failed, null or
 * empty reply changes nothing and shows no message.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Banner;
import com.zentadex.quatetix.entity.BannerInfo;

/** The find page's head: its banner. */
class HomeDataCallback extends RequestListener<BannerInfo> {
    private final RecommendFragment fragment;

    HomeDataCallback(RecommendFragment fragment) {
        super(BannerInfo.class);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BannerInfo r) {
        // Each part is checked before get(0), so an empty list is skipped instead of being read.
        if (code == CODE_OK && r != null && r.getBody() != null && !r.getBody().isEmpty()) {
            Banner b = r.getBody().get(0);
            fragment.showBanner(b);
        }
    }
}
