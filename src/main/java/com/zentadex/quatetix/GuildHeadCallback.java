package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The guild's name, introduction and badge submitted: result 200 closes the screens of the steps before. */
class GuildHeadCallback extends RequestListener<String> {
    private final GuildHeadActivity s;

    GuildHeadCallback(GuildHeadActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("公会创建成功", s);
            s.setResult(200);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
