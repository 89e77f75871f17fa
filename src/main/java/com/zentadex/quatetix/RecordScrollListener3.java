package com.zentadex.quatetix;

/** The digging records load their next page at the list's end. */
class RecordScrollListener3 extends RecordScrollListener {

    RecordScrollListener3(WaRecordActivity s) {
        super(() -> !s.loading && !s.noMoreData, s::applyStatusBarPadding);
    }
}
