/*
 * Loads older messages when the conversation list comes to rest with its first row visible.
 */
package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The older letters load at the conversation's top. */
class SiXinScrollListener implements AbsListView.OnScrollListener {
    private final SiXinActivity s;

    SiXinScrollListener(SiXinActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checking only when scrolling stops means one check per fling; the loading and
        // noMoreMessages flags block a second request while one is open and any request once
        // noMoreMessages is set.
        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && !s.loading && !s.noMoreMessages) {
            s.loadMessages();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
