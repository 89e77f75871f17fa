/*
 * Passes the body of a successful guard-list response to the book page's showGuards. When the code
 * is not OK or no result was parsed, the handled message is toasted instead.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuardPInfo;

/** The book's guards. */
class GuardPageCallback extends RequestListener<GuardPInfo> {
    private final NewBookInfoActivity s;

    GuardPageCallback(NewBookInfoActivity s, Class<GuardPInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuardPInfo r) {
        if (code == CODE_OK && r != null) {
            s.showGuards(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
