package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A reply to a post sent: the post's replies load again. */
class SendReplyCallback2 extends RequestListener<String> {
    private final TieziActivity activity;

    SendReplyCallback2(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        activity.showToast(code == CODE_OK ? "回复成功" : handledMsg, activity);
        if (code == CODE_OK) {
            activity.onRefresh();
        }
    }
}
