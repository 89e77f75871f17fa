/*
 * Loads the next page of whichever kind of record the activity shows when scrolling stops on the
 * list's last row.
 */
package com.zentadex.quatetix;

import android.widget.AbsListView;

/** The records of the kind shown (merchandise 0, guards 1, unlocks 2) load their next page at the list's end. */
class RecordScrollListener4 implements AbsListView.OnScrollListener {
    private final ZhouBianRecordActivity s;

    RecordScrollListener4(ZhouBianRecordActivity s) {
        this.s = s;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when the list is idle, its last row is visible, no request is running and
        // more pages remain. For example, with 20 rows the last visible position must be 19.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !s.loading && !s.noMoreData) {
            if (s.recordType == 0) {
                s.loadZhoubianRecords();
            } else if (s.recordType == 1) {
                s.loadGuardRecords();
            } else {
                // Any recordType other than 0 or 1 is treated as the unlock records.
                s.loadUnlockRecords();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
