package com.zentadex.quatetix.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulled down: the recommendations, the finished works, the TV room and the banner are asked for again. */
class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.requestRecommend();
        fragment.requestPtwork();
        fragment.requestTvRoom();
        fragment.requestHomeData();
    }
}
