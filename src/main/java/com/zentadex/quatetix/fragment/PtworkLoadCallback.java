/*
 * Takes the finished-works reply for the recommend page: a good reply is saved as JSON through
 * AuthUtil and shown, and anything else falls back to the saved copy. It shares the page's
 * pull-to-refresh with the recommend and TV-room callbacks.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.AuthUtil;

/** The finished works, kept for when the network fails and shown; on failure the kept list is shown. */
class PtworkLoadCallback extends RequestListener<BookStoreInfo> {
    private final RecommendFragment fragment;

    PtworkLoadCallback(RecommendFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            AuthUtil.setPtworkJson(fragment.activity, JSON.toJSONString(r));
            fragment.showPtwork(r.getBody());
        } else {
            fragment.loadCachedPtwork();
        }
    }

    @Override
    public void onPostExecute() {
        fragment.ptworkRequested = false;
        fragment.hideProgress(fragment.rootView);
        // Each of the three requests clears its own flag, and whichever finishes last ends the
        // pull-to-refresh. For example, if recommend and TV room are already done, this reply
        // completes it.
        if (!fragment.recommendRequested && !fragment.tvRequested) {
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
