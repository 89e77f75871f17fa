/*
 * Lists the user's guilds on MyGuildActivity and binds the first one. onPostExecute clears
 * guildLoaded and stops the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuildInfo;

/** The user's guilds: listed, the first one's options shown. */
class GuildInfoCallback extends RequestListener<GuildInfo> {
    private final MyGuildActivity s;

    GuildInfoCallback(MyGuildActivity s, Class<GuildInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuildInfo r) {
        if (code == CODE_OK && r != null) {
            s.showGuilds(r.getBody());
            // An empty list is still shown, but bindGuild is skipped because get(0) would throw on
            // it.
            if (!r.getBody().isEmpty()) {
                s.bindGuild(r.getBody().get(0));
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.guildLoaded = false;
        s.refreshLayout.setRefreshing(false);
    }
}
