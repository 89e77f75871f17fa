// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// It shows no ad: every load reports no fill (onNoAD / onError) on the main thread, so the app goes on as its own code
// does for that case.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.noFill(listener::onError);
    }

    /** Nothing is loaded, so there is nothing to show and no reward. */
    public void showAD() {
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return -1;
    }
}
