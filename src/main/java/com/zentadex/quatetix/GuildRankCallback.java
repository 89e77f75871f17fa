package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** The current guild again (its level and coins after a change). */
class GuildRankCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    GuildRankCallback(MyGuildActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.bindGuild(JSON.parseObject(r, com.zentadex.quatetix.entity.Guild.class));
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
