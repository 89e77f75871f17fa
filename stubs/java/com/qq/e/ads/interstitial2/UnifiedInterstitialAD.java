// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// It shows no ad: every load reports no fill (onNoAD / onError) on the main thread, so the app goes on as its own code
// does for that case.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.noFill(listener::onNoAD);
    }

    public void showAsPopupWindow() {
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return -1;
    }
}
