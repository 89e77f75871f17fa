package com.keyboard.utils;

import android.content.Context;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): dp to px. */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
