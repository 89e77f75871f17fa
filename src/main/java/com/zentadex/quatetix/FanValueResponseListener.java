/*
 * Fills the contribution ranking screen from a fan-value reply: the user's total and rank go to
 * their text views and the fans to showTopFans, and the post-request hook ends the loading state.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FanValueInfo;

/** A book's fans by contribution, with the user's own total and rank. */
class FanValueResponseListener extends RequestListener<FanValueInfo> {
    private final ContriRankActivity s;

    FanValueResponseListener(ContriRankActivity s, Class<FanValueInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FanValueInfo r) {
        if (code == CODE_OK && r != null) {
            s.totalContriView.setText(r.getBody().getTotal_num());
            s.rankView.setText(r.getBody().getSort());
            // An empty fan list leaves the list already shown in place.
            if (!r.getBody().getFans().isEmpty()) {
                s.showTopFans(r.getBody().getFans());
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Cleared for success and failure alike, together with the refresh spinner.
        s.loading = false;
        s.swipeRefresh.setRefreshing(false);
    }
}
