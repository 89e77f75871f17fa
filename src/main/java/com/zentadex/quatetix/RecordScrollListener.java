package com.zentadex.quatetix;

import android.widget.AbsListView;

import java.util.function.BooleanSupplier;

/**
 * A record list loads its next page at the list's end, while no page is loading and one is left: here the guild's records,
 * the top-ups and the digging records.
 */
class RecordScrollListener implements AbsListView.OnScrollListener {
    private final BooleanSupplier canLoad;
    private final Runnable loadNext;

    RecordScrollListener(GuildKubiRecordActivity s) {
        this(() -> !s.loading && !s.noMoreData, s::loadRecords);
    }

    RecordScrollListener(RechargeRecordActivity s) {
        this(() -> !s.loading && !s.noMoreData, s::loadRecords);
    }

    RecordScrollListener(WaRecordActivity s) {
        this(() -> !s.loading && !s.noMoreData, s::loadRecords);
    }

    RecordScrollListener(BooleanSupplier canLoad, Runnable loadNext) {
        this.canLoad = canLoad;
        this.loadNext = loadNext;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && canLoad.getAsBoolean()) {
            loadNext.run();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
