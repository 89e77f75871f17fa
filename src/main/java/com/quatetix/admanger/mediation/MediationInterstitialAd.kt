/*
 * Loads a mediated full-screen video ad, keeps the latest one, and acts as that ad's interaction
 * listener, passing close, show, click, load and error events on to an IAd listener. Calls go in
 * this order: set the listener, call loadAd, wait for onAdLoad (sent once the video is cached),
 * then check isReady and call showAd. Each new load releases the previously stored ad's mediation
 * manager before the new ad replaces it.
 */
package com.quatetix.admanger.mediation

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

class MediationInterstitialAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    IInterstitialAd,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private var ttNativeAd: TTAdNative = TTAdSdk.getAdManager().createAdNative(adParams.activity)
    private var adInteractionListener: IAd.AdInteractionListener? = null

    private var interstitialAd: TTFullScreenVideoAd? = null
    /**
     * Releases only the stored ad's mediation manager and leaves interstitialAd set. It is also
     * called before a newly loaded ad is stored.
     */
    override fun destroy() {
        interstitialAd?.mediationManager?.destroy()
    }


    override fun isReady(): Boolean {
        // False when nothing has loaded yet. Otherwise the result is whatever the mediation
        // manager reports.
        return interstitialAd?.mediationManager?.isReady == true
    }

    override fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdCount(adParams.count)
            .build()
        ttNativeAd.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(AdError(code, msg))
            }

            override fun onFullScreenVideoCached() {

            }

            // onAdLoad is sent only after caching, so a listener receiving it can expect the video
            // to be cached.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                if (isActivityFinishing()) return
                adInteractionListener?.onAdLoad()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (isActivityFinishing()) return
                // Frees the earlier ad before replacing it. The new ad then reports its
                // interaction events back to this class.
                destroy()

                interstitialAd = ad
                interstitialAd?.setFullScreenVideoAdInteractionListener(this@MediationInterstitialAd)

            }
        })
    }

    override fun onAdClose() {
        if (isActivityFinishing()) return
        adInteractionListener?.onAdClose()

    }

    override fun onAdShow() {
        if (isActivityFinishing()) return
        // The show is not forwarded whenever ViewClickUtils.isFastDoubleClick(-1, 200L) returns
        // true.
        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
            return
        }
        val ecpm = interstitialAd?.mediationManager?.showEcpm?.ecpm
        val slotId = interstitialAd?.mediationManager?.showEcpm?.slotId
        val sdkName = interstitialAd?.mediationManager?.showEcpm?.sdkName
        adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
    }

    override fun onAdVideoBarClick() {
        if (isActivityFinishing()) return
        val ecpm = interstitialAd?.mediationManager?.showEcpm?.ecpm
        // The slot id falls back to adParams.adId when no show-ecpm data is available. onAdShow
        // passes null in that case instead.
        val slotId = interstitialAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
        val sdkName = interstitialAd?.mediationManager?.showEcpm?.sdkName
        adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
    }

    override fun onSkippedVideo() {

    }

    override fun onVideoComplete() {

    }

    override fun setAdInteractionListener(adInteractionListener: IAd.AdInteractionListener?) {
        this.adInteractionListener = adInteractionListener
    }

    /**
     * Does nothing if the activity is finishing or no ad has loaded. It does not check isReady
     * first.
     */
    override fun showAd(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        interstitialAd?.showFullScreenVideoAd(activity)

    }


}
