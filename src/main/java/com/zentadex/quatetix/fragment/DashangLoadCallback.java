/*
 * Loads the most-rewarded books for the ranking page. A good reply is cached as JSON through
 * AuthUtil, shown and kept as weekList. Any failure shows the cached copy instead.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.AuthUtil;

/** The books most rewarded, kept for when the network fails and shown; on failure the kept list is shown. */
class DashangLoadCallback extends RequestListener<BookStoreInfo> {
    private final RankingFragment fragment;

    DashangLoadCallback(RankingFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            // Cached before it is shown, so the next failed load has this list to fall back on.
            AuthUtil.setDashangJson(fragment.activity, JSON.toJSONString(r));
            fragment.showDashang(r.getBody());
            fragment.weekList = r.getBody();
        } else {
            fragment.loadCachedDashang();
        }
    }

    @Override
    public void onPostExecute() {
        fragment.dashangRequested = false;
        fragment.hideProgress(fragment.rootView);
        // The ranking page runs two requests, and the pull-to-refresh only completes here when the
        // other one, flagged by waRequested, has already finished.
        if (!fragment.waRequested) {
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
