/*
 * Copies the given mode into the layoutInDisplayCutoutMode field of the supplied window layout
 * params, changing nothing else.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.view.WindowManager;

public final class WindowCutoutUtils {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams,
                                                    int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
