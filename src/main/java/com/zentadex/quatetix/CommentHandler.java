package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The book review page's messages: 1 (a page started, or its script called plugin(...)): the head
 * shows plugin's first argument, the option button its third; 2 (its script asked for input): the
 * comment bar opens with the page's hint.
 */
class CommentHandler extends Handler {
    private final BookCommentActivity activity;

    CommentHandler(BookCommentActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            EasyWebHandler.showHead(activity, activity.optionButton, activity.pluginParam1, activity.pluginParam3);
        } else if (msg.what == 2) {
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.commentInput.setHint(EasyWebHandler.given(activity.pendingInput) ? "回复" + activity.pendingInput : "");
            activity.commentInput.requestFocus();
        }
    }
}
