/*
 * Stores a successful guild body in GuildDetailActivity's guild field and then shows it, so the
 * screen keeps the last loaded guild. A bad code, a missing result or a missing body toasts the
 * handled message. onPostExecute resets the loading flag and the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuildDetailInfo;

/** A guild's page: its info, members and the user's standing, handed to the screen. */
class GuildDetailCallback extends RequestListener<GuildDetailInfo> {
    private final GuildDetailActivity s;

    GuildDetailCallback(GuildDetailActivity s, Class<GuildDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuildDetailInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.guild = r.getBody();
            s.showGuild(s.guild);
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
