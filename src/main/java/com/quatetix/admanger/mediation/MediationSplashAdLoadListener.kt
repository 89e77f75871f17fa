/*
 * Implements the CSJ splash load callback as a separate class bound to one MediationSplashAd,
 * storing the rendered ad in ad.splashAd and forwarding events to ad.splashAdListener. Unlike the
 * inline callback, it shows the ad in the configured container as soon as rendering succeeds and
 * does not call adLoadComplete.
 */
package com.quatetix.admanger.mediation

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

/**
 * 穿山甲广告加载监听管理
 */
internal class MediationSplashAdLoadListener(private val ad: MediationSplashAd) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(csjAdError: CSJAdError?) {
        csjAdError?.run {
            ad.splashAdListener?.onError(AdError(code, msg))
        }
    }

    /**
     * A no-argument overload that lets onSplashLoadSuccess be triggered without an ad object; the
     * SDK override delegates to it.
     */
    fun onSplashLoadSuccess() {
        ad.splashAdListener?.onAdLoad()
    }

    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) = onSplashLoadSuccess()

    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
        // Stored on failure too, so the owning ad's destroy can release it.
        ad.splashAd = csjSplashAd
        csjAdError?.run {
            ad.splashAdListener?.onError(AdError(code, msg))
        }
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
        ad.splashAd = csjSplashAd
        // Displays the ad immediately, so the caller does not need to call show.
        csjSplashAd?.showSplashView(ad.adParams.container)

        csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                val ecpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm
                // Clicks fall back to the configured adId when no slotId is reported.
                val adId = csjSplashAd?.mediationManager?.showEcpm?.slotId ?: ad.adParams.adId
                val adSource = csjSplashAd?.mediationManager?.showEcpm?.sdkName
                ad.splashAdListener?.onAdClicked(adId,adSource, ecpm)
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, p1: Int) {
                ad.splashAdListener?.onAdSkip()
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                // The show report is skipped whenever isFastDoubleClick(-1, 200L) returns true.
                if (ViewClickUtils.isFastDoubleClick(-1, 200L)) return
                val ecpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm
                val adId = csjSplashAd?.mediationManager?.showEcpm?.slotId
                val adSource = csjSplashAd?.mediationManager?.showEcpm?.sdkName
                ad.splashAdListener?.onAdShow(adId,adSource, ecpm)
            }
        })
    }
}
