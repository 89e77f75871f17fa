/*
 * Shows the first banner of the reply on the recommend page. It clears the fragment's request flag
 * when the call finishes.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BannerInfo;

/** The banners: the first one is shown. */
class BannerLoadCallback extends RequestListener<BannerInfo> {
    private final RecommendFragment fragment;

    BannerLoadCallback(RecommendFragment fragment, Class<BannerInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BannerInfo r) {
        // Only the first banner is used; a missing or empty list shows nothing.
        if (code == CODE_OK && r != null && r.getBody() != null && !r.getBody().isEmpty()) {
            fragment.showBanner(r.getBody().get(0));
        }
    }

    @Override
    public void onPostExecute() {
        // Clearing the flag lets the fragment ask for the banners again.
        fragment.bannerRequested = false;
    }
}
