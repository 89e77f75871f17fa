package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The rewards given load their next page at the list's end. */
class RewardRecordScrollListener implements AbsListView.OnScrollListener {
    private final PayRecordActivity s;

    RewardRecordScrollListener(PayRecordActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !s.loading && !s.noMore) {
            s.loadRecords();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
