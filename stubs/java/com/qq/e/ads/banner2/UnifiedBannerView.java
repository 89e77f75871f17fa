// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// It shows no ad: every load reports no fill (onNoAD / onError) on the main thread, so the app goes on as its own code
// does for that case.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdError.noFill(listener::onNoAD);
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }
}
