package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentadex.quatetix.util.StringUtils;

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

    private static boolean given(String arg) {
        return !StringUtils.isEmpty(arg) && !"null".equals(arg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (given(activity.pageType)) {
                activity.setTitleText(activity.pageType);
            }
            activity.optionView.setVisibility(given(activity.pageExtra) ? View.VISIBLE : View.GONE);
            activity.optionView.setText(given(activity.pageExtra) ? activity.pageExtra : "");
        } else if (msg.what == 2) {
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.commentInput.setHint(given(activity.commentHint) ? activity.commentHint : "");
            activity.commentInput.requestFocus();
        }
    }
}
