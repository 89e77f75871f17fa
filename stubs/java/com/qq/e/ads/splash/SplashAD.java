// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// It shows no ad: every load reports no fill (onNoAD / onError) on the main thread, so the app goes on as its own code
// does for that case.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError.noFill(listener::onNoAD);
    }

    public int getECPM() {
        return -1;
    }
}
