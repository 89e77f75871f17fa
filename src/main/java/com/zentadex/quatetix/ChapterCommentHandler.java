package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The chapter review page's messages: 1 (a page started, or its script called plugin(...)): the
 * head shows plugin's first argument, the option button its third; 2 (its script asked for input):
 * the comment bar opens with the page's hint.
 */
class ChapterCommentHandler extends Handler {
    private final ChapterCommentActivity activity;

    ChapterCommentHandler(ChapterCommentActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            EasyWebHandler.showHead(activity, activity.optionView, activity.pageType, activity.pageExtra);
        } else if (msg.what == 2) {
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.commentInput.setHint(EasyWebHandler.given(activity.commentHint) ? activity.commentHint : "");
            activity.commentInput.requestFocus();
        }
    }
}
