/*
 * Takes the recommended-books reply: a good reply is saved as JSON through AuthUtil and shown, and
 * anything else shows the saved copy instead.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.AuthUtil;

/** The recommended books, kept for when the network fails and shown; on failure the kept list is shown. */
class RecommendLoadCallback extends RequestListener<BookStoreInfo> {
    private final RecommendFragment fragment;

    RecommendLoadCallback(RecommendFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        // A null reply or null body counts as a failure and falls through to the cached list.
        if (code == CODE_OK && r != null && r.getBody() != null) {
            AuthUtil.setRecommendJson(fragment.activity, JSON.toJSONString(r));
            fragment.showRecommend(r.getBody());
        } else {
            fragment.loadCachedRecommend();
        }
    }

    @Override
    public void onPostExecute() {
        fragment.recommendRequested = false;
        fragment.hideProgress(fragment.rootView);
        // The refresh ends only when the finished-works and TV-room flags are also clear, so the
        // last of the three replies to finish ends it.
        if (!fragment.ptworkRequested && !fragment.tvRequested) {
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
