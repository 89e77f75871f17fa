package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The guild's badge uploaded: its address (the reply's body) is what "完成" submits. */
class UploadCallback extends RequestListener<String> {
    private final GuildHeadActivity s;

    UploadCallback(GuildHeadActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.headUrl = r;
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.uploadButton.setClickable(true);
        s.swipeRefresh.setRefreshing(false);
    }
}
