package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The answer to a message sent: the box reloads to show it. */
class ReplyCallback extends RequestListener<String> {
    private final MessageListActivity s;

    ReplyCallback(MessageListActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("回复成功", s);
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
