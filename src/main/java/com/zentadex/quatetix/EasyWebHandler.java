package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zentadex.quatetix.util.StringUtils;

/**
 * Message 1 (a page started, or its script called plugin(...)): the page's title (plugin's first
 * argument) goes to the head, its next-step label (the third) to the option button.
 */
class EasyWebHandler extends Handler {
    private final EasyWebActivity activity;

    EasyWebHandler(EasyWebActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    static boolean given(String arg) {
        return !StringUtils.isEmpty(arg) && !"null".equals(arg);
    }

    /** A web page's head: its title when given, and the option button with its label, or hidden. */
    static void showHead(BaseActivity activity, TextView option, String title, String label) {
        if (given(title)) {
            activity.setTitleText(title);
        }
        option.setVisibility(given(label) ? View.VISIBLE : View.GONE);
        option.setText(given(label) ? label : "");
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        showHead(activity, activity.optionView, activity.pluginArg0, activity.pluginArg2);
    }
}
