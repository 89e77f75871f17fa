package com.zentadex.quatetix;

/** The current guild again (its level and coins after a change). */
class GuildRankCallback extends GuildBookCallback {

    GuildRankCallback(MyGuildActivity s) {
        super(s);
    }
}
