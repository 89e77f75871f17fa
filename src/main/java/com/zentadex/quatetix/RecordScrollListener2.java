package com.zentadex.quatetix;

/** The top-ups load their next page at the list's end. */
class RecordScrollListener2 extends RecordScrollListener {

    RecordScrollListener2(RechargeRecordActivity s) {
        super(() -> !s.loading && !s.noMoreData, s::applyStatusBarPadding);
    }
}
