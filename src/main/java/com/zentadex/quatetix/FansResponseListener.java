/*
 * Shows the all-books fan ranking on the contribution screen through showTopFans, and ends its
 * loading state after each request.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Fans;

/** The richest fans of all books. */
class FansResponseListener extends RequestListener<Fans> {
    private final ContriRankActivity s;

    FansResponseListener(ContriRankActivity s, Class<Fans> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, Fans r) {
        if (code == CODE_OK && r != null) {
            // An empty list keeps the fans already shown rather than clearing them.
            if (!r.getBody().isEmpty()) {
                s.showTopFans(r.getBody());
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.swipeRefresh.setRefreshing(false);
    }
}
