// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// It shows no ad: every load reports no fill (onNoAD / onError) on the main thread, so the app goes on as its own code
// does for that case.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setShowClose(boolean show) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            AdError.noFill(listener::onNoAD);
        }
    }

    public void destroy() {
    }
}
