/*
 * Shows a page of a review's replies on success or the server's message otherwise, and then resets
 * the loading state.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ReplyInfo;

/** A page of a review's replies. */
class ReplyInfoCallback extends RequestListener<ReplyInfo> {
    private final ReplyActivity s;

    ReplyInfoCallback(ReplyActivity s, Class<ReplyInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReplyInfo r) {
        if (code == CODE_OK && r != null) {
            s.showReplies(r.getBody().getReplys());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // isLoading and the refresh spinner are reset after every answer, success or failure, so
        // another page or a pull can start.
        s.isLoading = false;
        s.swipeRefresh.setRefreshing(false);
    }
}
