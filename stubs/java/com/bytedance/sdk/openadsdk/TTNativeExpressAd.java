// Stand-in for the Pangle (CSJ / GroMore mediation) ad SDK, com.bytedance.sdk.openadsdk, which is not rebuilt.
// The stand-in never fills a request, so no object of this type is ever handed to the app; it holds the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public interface TTNativeExpressAd {
    View getExpressAdView();

    int getImageMode();

    MediationManager getMediationManager();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
