/*
 * Sends a parsed fan-value reply to the book page's showFanRank, or toasts the server's message
 * when the code fails or nothing was parsed.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FanValueInfo;

/** The book's fan value: the user's total and rank, the top three. */
class FanValueCallback extends RequestListener<FanValueInfo> {
    private final NewBookInfoActivity s;

    FanValueCallback(NewBookInfoActivity s, Class<FanValueInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FanValueInfo r) {
        if (code == CODE_OK && r != null) {
            s.showFanRank(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Clears fansLoaded in this post-request hook, whatever the outcome.
        s.fansLoaded = false;
    }
}
