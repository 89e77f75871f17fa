package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The request to join a guild sent: the page reloads to show the user's new standing. */
class JoinGuildCallback extends RequestListener<String> {
    private final GuildDetailActivity s;

    JoinGuildCallback(GuildDetailActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("申请已提交", s);
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
