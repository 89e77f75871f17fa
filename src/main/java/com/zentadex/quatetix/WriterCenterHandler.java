package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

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

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        EasyWebHandler.showHead(activity, activity.optionView, activity.pageType, activity.pageExtra);
    }
}
