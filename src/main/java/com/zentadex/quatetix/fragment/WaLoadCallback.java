/*
 * Handles the reply to the Wa request for RankingFragment: a good reply is saved as JSON through
 * AuthUtil, shown, and kept in the fragment's bookList, and any other reply falls back to
 * loadCachedWa. onPostExecute then clears waRequested and hides the progress view. It ends the
 * pull-to-refresh only when dashangRequested is false, so the refresh keeps running while that
 * other request is still marked as pending.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.AuthUtil;

/** The books most dug, kept for when the network fails and shown; on failure the kept list is shown. */
class WaLoadCallback extends RequestListener<BookStoreInfo> {
    private final RankingFragment fragment;

    WaLoadCallback(RankingFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        // A null reply or a null body is handled like an error code, so all three cases end in
        // loadCachedWa.
        if (code == CODE_OK && r != null && r.getBody() != null) {
            // The whole reply is serialized, not just its body, so the cache holds the same shape
            // this listener parses.
            AuthUtil.setWaJson(fragment.activity, JSON.toJSONString(r));
            fragment.showWa(r.getBody());
            fragment.bookList = r.getBody();
        } else {
            fragment.loadCachedWa();
        }
    }

    @Override
    public void onPostExecute() {
        fragment.waRequested = false;
        fragment.hideProgress(fragment.rootView);
        if (!fragment.dashangRequested) {
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
