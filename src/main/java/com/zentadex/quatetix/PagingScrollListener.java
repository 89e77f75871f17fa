/*
 * Loads more notices once the list comes to rest at its top. Only when scrolling goes idle with
 * position 0 as the first visible row does it call loadTuis, and then only while TuisongActivity
 * has no load in progress and its endReached flag is false.
 */
package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The notices load the older page above at the list's top. */
class PagingScrollListener implements AbsListView.OnScrollListener {
    private final TuisongActivity s;

    PagingScrollListener(TuisongActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && !s.loading && !s.endReached) {
            s.loadTuis();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
