package com.zentadex.quatetix;

import android.widget.AbsListView;

/** Scrolled to the last review: the next page is asked for, unless it is on its way or none is left. */
class ReviewScrollListener implements AbsListView.OnScrollListener {
    private final ReviewActivity s;

    ReviewScrollListener(ReviewActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1
                && !s.loading && !s.noMoreData) {
            s.loadReviews();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
