package com.zentadex.quatetix.utils;

import android.content.Context;

/**
 * Sizes for drawing under the status bar.
 */
public class ImmersiveUtils {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
