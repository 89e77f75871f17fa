package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The top-ups load their next page at the list's end. */
class RecordScrollListener2 implements AbsListView.OnScrollListener {
    private final RechargeRecordActivity s;

    RecordScrollListener2(RechargeRecordActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !s.loading && !s.noMoreData) {
            s.applyStatusBarPadding();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
