package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentadex.quatetix.util.StringUtils;

/**
 * Message 1 (a page of the author centre started, or it called setPageInfo): the page's type is
 * its title in the head, its extra the option button's label.
 */
class WriterCenterHandler extends Handler {
    private final WriterCenterActivity activity;

    WriterCenterHandler(WriterCenterActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    private static boolean given(String arg) {
        return !StringUtils.isEmpty(arg) && !"null".equals(arg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        if (given(activity.pageType)) {
            activity.setTitleText(activity.pageType);
        }
        activity.optionView.setVisibility(given(activity.pageExtra) ? View.VISIBLE : View.GONE);
        activity.optionView.setText(given(activity.pageExtra) ? activity.pageExtra : "");
    }
}
