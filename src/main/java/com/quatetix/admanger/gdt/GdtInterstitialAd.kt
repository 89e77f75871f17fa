/*
 * Wraps a UnifiedInterstitialAD so the ad manager can load and show an interstitial through
 * IInterstitialAd. The SDK object is built at construction with this instance as its listener, so
 * SDK callbacks land in the on... methods here and become IAd.AdInteractionListener calls. Set the
 * listener before loadAd, because events go only to the listener held at that moment and nothing
 * is queued.
 */
package com.quatetix.admanger.gdt

import android.app.Activity
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

internal class GdtInterstitialAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    IInterstitialAd,
    UnifiedInterstitialADListener {
    private var interstitialAd: UnifiedInterstitialAD = UnifiedInterstitialAD(
        adParams.activity,
        adParams.adId,
        this
    )
    private var adInteractionListener: IAd.AdInteractionListener? = null

    /**
     * Readiness comes only from the SDK's isValid flag; no local loaded state is kept.
     */
    override fun isReady(): Boolean {
        return interstitialAd.isValid
    }

    override fun loadAd() {
        interstitialAd.loadAD()
    }

    override fun onADClicked() {
        // The ecpm is forwarded as text through a string template, so a value of 120 arrives as
        // "120".
        adInteractionListener?.onAdClicked(
            adParams.adId, adParams.adPlatform.platform,
            "${interstitialAd.ecpm}"
        )
    }

    override fun onADClosed() {
        adInteractionListener?.onAdClose()
    }

    override fun onADExposure() {
        // When isFastDoubleClick(-1, 200L) returns true, the exposure is dropped and onAdShow is
        // not called.
        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
            return
        }
        adInteractionListener?.onAdShow(
            adParams.adId, adParams.adPlatform.platform,
            "${interstitialAd.ecpm}"
        )
    }

    override fun onADLeftApplication() {}

    override fun onADOpened() {}

    override fun onADReceive() {
        if (isActivityFinishing()) {
            return
        }
        adInteractionListener?.onAdLoad()
    }

    override fun onNoAD(error: AdError?) {
        // A null error reports nothing; otherwise the SDK code and message are copied into the
        // app's own AdError type.
        error?.apply {
            adInteractionListener?.onError(
                com.quatetix.admanger.exception.AdError(errorCode, errorMsg)
            )
        }
    }

    override fun onRenderFail() {}

    override fun onRenderSuccess() {}

    override fun onVideoCached() {}

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        this.adInteractionListener = listener
    }

    override fun showAd(activity: Activity) {
        interstitialAd.showAsPopupWindow()
    }
}
