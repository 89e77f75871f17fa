/*
 * Closes the reader's danmu popup and confirms with a toast once the server accepts the send; on
 * failure the server's message is shown and the popup stays open.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The user's danmu sent: the input closes. */
class SendDanmuCallback extends RequestListener<String> {
    private final ReadBookActivity activity;

    SendDanmuCallback(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK) {
            activity.showToast(handledMsg, activity);
            return;
        }
        activity.tucaoPopup.dismiss();
        activity.showToast("发送成功", activity);
    }
}
