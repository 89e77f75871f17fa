/*
 * When the code is OK, parses the raw response string straight into a Guild and binds it on
 * MyGuildActivity; other codes toast the handled message. GuildRankCallback reuses this handling
 * unchanged.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** The current guild as its book counts it. */
class GuildBookCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    GuildBookCallback(MyGuildActivity s) {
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
