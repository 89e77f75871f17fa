/*
 * Answers a pull on the ranking page by firing the two ranking requests one after the other
 * without waiting for either; nothing here ends the refresh.
 */
package com.zentadex.quatetix.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulled down: both rankings are asked for again. */
class RankingRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final RankingFragment fragment;

    RankingRefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.requestDashang();
        fragment.requestWa();
    }
}
