/*
 * Hands a parsed guard-card response to GuardCardActivity. On success with a result, its body goes
 * to showCards; otherwise the handled message is toasted. onPostExecute clears the screen's
 * loading flag and stops its refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuardCardInfo;

/** The guard cards, by group. */
class GuardCardCallback extends RequestListener<GuardCardInfo> {
    private final GuardCardActivity s;

    GuardCardCallback(GuardCardActivity s, Class<GuardCardInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuardCardInfo r) {
        if (code == CODE_OK && r != null) {
            s.showCards(r.getBody());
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
