package com.zentadex.quatetix.util;

import android.app.Activity;
import android.view.WindowManager;

/** Lets a screen draw under a translucent status bar (its header is padded by the bar's height). */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void applyTranslucentStatus(Activity activity) {
        setTranslucentStatus(activity);
    }
}
