package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;

/** The membership page's main-thread handler (the banner's turns are posted to it). */
class VipHandler extends Handler {

    VipHandler(VipActivity activity) {
        super(Looper.getMainLooper());
    }
}
