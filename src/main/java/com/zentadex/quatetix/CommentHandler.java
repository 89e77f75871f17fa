package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentadex.quatetix.util.StringUtils;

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

    private static boolean given(String arg) {
        return !StringUtils.isEmpty(arg) && !"null".equals(arg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (given(activity.pluginParam1)) {
                activity.setTitleText(activity.pluginParam1);
            }
            activity.optionButton.setVisibility(given(activity.pluginParam3) ? View.VISIBLE : View.GONE);
            activity.optionButton.setText(given(activity.pluginParam3) ? activity.pluginParam3 : "");
        } else if (msg.what == 2) {
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.commentInput.setHint(given(activity.pendingInput) ? "回复" + activity.pendingInput : "");
            activity.commentInput.requestFocus();
        }
    }
}
