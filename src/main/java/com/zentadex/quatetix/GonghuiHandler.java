package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentadex.quatetix.util.StringUtils;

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

    private static boolean given(String arg) {
        return !StringUtils.isEmpty(arg) && !"null".equals(arg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        if (given(activity.pluginArg0)) {
            activity.setTitleText(activity.pluginArg0);
        }
        activity.optionView.setVisibility(given(activity.pluginArg2) ? View.VISIBLE : View.GONE);
        activity.optionView.setText(given(activity.pluginArg2) ? activity.pluginArg2 : "");
    }
}
