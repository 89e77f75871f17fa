package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;

/** A reply to a review sent: the replies load again. */
class SendReplyCallback extends RequestListener<String> {
    private final ReplyActivity activity;

    SendReplyCallback(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        activity.showToast(code == CODE_OK ? "回复成功" : handledMsg, activity);
        if (code == CODE_OK) {
            activity.inputLayout.setVisibility(View.GONE);
            activity.onRefresh();
        }
    }
}
