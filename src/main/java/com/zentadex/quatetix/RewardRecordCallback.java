/*
 * Handles one page of the rewards given and ignores answers from any request except the newest.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** A page of the rewards given. */
class RewardRecordCallback extends RequestListener<String> {
    private final PayRecordActivity s;
    private final int request;

    RewardRecordCallback(PayRecordActivity s) {
        this.s = s;
        // Each new callback raises the shared counter: if requests 5 and 6 are both pending, only
        // the answer to 6 reaches the list.
        request = ++s.requests;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (request != s.requests) {
            return;
        }
        if (code == CODE_OK) {
            // The result is a JSON array, parsed here into RewardRecord items.
            s.onRecordsLoaded(JSON.parseArray(r, com.zentadex.quatetix.entity.RewardRecord.class));
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // loading is cleared even for a stale answer, so RewardRecordScrollListener can ask for a
        // page again.
        s.loading = false;
    }
}
