package com.zentadex.quatetix;

/** The rewards given load their next page at the list's end. */
class RewardRecordScrollListener extends RecordScrollListener {

    RewardRecordScrollListener(PayRecordActivity s) {
        super(() -> !s.loading && !s.noMore, s::loadRecords);
    }
}
