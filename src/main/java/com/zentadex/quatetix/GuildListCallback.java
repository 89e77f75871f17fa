/*
 * Shows a book's guilds on GuildActivity when the code is OK and a result was parsed; otherwise it
 * toasts the handled message. onPostExecute resets the screen's loading flag and refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuildInfo;

/** A book's guilds. */
class GuildListCallback extends RequestListener<GuildInfo> {
    private final GuildActivity s;

    GuildListCallback(GuildActivity s, Class<GuildInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuildInfo r) {
        if (code == CODE_OK && r != null) {
            s.showGuilds(r.getBody());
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
