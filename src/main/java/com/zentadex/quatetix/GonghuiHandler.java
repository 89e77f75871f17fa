package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 (a guild page started, or its script called plugin(...)): the page's title (plugin's
 * first argument) goes to the head, its next-step label (the third) to the option button.
 */
class GonghuiHandler extends Handler {
    private final GonghuiActivity activity;

    GonghuiHandler(GonghuiActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        EasyWebHandler.showHead(activity, activity.optionView, activity.pluginArg0, activity.pluginArg2);
    }
}
