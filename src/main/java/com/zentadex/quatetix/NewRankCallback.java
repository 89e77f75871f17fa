/*
 * Feeds RankingActivity: a good reply with a non-null body goes to bindRanks, and anything else
 * shows the server's message. onPostExecute resets the screen's loading flag and stops its refresh
 * spinner; it touches nothing else.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.NewRankInfo;

/** The rankings' first books (RankingActivity). */
class NewRankCallback extends RequestListener<NewRankInfo> {
    private final RankingActivity s;

    NewRankCallback(RankingActivity s, Class<NewRankInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, NewRankInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.bindRanks(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.swipeRefreshLayout.setRefreshing(false);
    }
}
