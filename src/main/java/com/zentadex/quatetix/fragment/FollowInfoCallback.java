package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FollowInfo;
import com.zentadex.quatetix.util.UserPrefs;

/**
 * A page of the followed books, the one asked for. Page 1 replaces the list (and is kept as the
 * list shown at the next start); later pages are added to it.
 */
class FollowInfoCallback extends RequestListener<FollowInfo> {
    private final CoolFragment fragment;
    private final int page;

    FollowInfoCallback(CoolFragment fragment, Class<FollowInfo> type, int page) {
        super(type);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FollowInfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            fragment.showToast(handledMsg, fragment.activity);
            return;
        }
        if (page == 1) {
            UserPrefs.setFollowCache(fragment.activity, JSON.toJSONString(result));
            fragment.followList.clear();
        }
        fragment.page = page;
        fragment.onFollowsLoaded(result.getBody());
    }

    @Override
    public void onPostExecute() {
        fragment.loading = false;
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
