package com.keyboard.utils;

import android.content.Context;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): its short-named helper, a(context, dp) = dp to px. */
public class d {

    private d() {
    }

    public static int a(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
