/*
 * Calls loadMessages when scrolling stops with the last row visible, unless a load is already
 * running or the screen has set noMoreData. onScroll does nothing.
 */
package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The next page of messages loads at the list's end. */
class MessageScrollListener implements AbsListView.OnScrollListener {
    private final MessageListActivity s;

    MessageScrollListener(MessageListActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, with 20 rows, loading starts only when row 19 is the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                && !s.loading && !s.noMoreData) {
            s.loadMessages();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
