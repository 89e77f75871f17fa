/*
 * Wraps a CSJ (Pangle) splash ad behind the ISplashAd interface, optionally routing the request
 * through a mediated network. loadAd builds an AdSlot from AdParams and passes it to
 * TTAdNative.loadSplashAd with an inline callback. That callback forwards load and render results
 * to splashAdListener and keeps the rendered ad in splashAd. show and destroy then act on that
 * stored ad. setAdInteractionListener must be called before loading, or the load events reach no
 * one.
 */
package com.quatetix.admanger.mediation

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

/**
 * 穿山甲广告
 */
internal class MediationSplashAd(val adParams: AdParams) : AbsAd(adParams.activity), ISplashAd {
    /**
     * Created once per instance from the activity in AdParams and reused by every loadAd call.
     */
    private var ttNativeAd: TTAdNative = TTAdSdk.getAdManager().createAdNative(adParams.activity)
    /**
     * Set only by the render callbacks, so show before a render result finds null and does
     * nothing.
     */
    var splashAd: CSJSplashAd? = null
    var splashAdListener: ISplashAd.SplashAdListener? = null

    override fun destroy() {
        super.destroy()
        // Runs after the base class cleanup and only reaches the SDK when a rendered ad was
        // stored.
        splashAd?.mediationManager?.destroy()
    }

    override fun loadAd() {
        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setImageAcceptedSize(adParams.imageWith, adParams.imageHeight) //设置开屏期望的图片大小
            .setExpressViewAcceptedSize(adParams.imageWith, adParams.imageHeight) //设置开屏期望的模板视图大小
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setAdCount(adParams.count)

        // The mediation request info is attached only when adParams.adnPlatform is non-null, so a
        // null platform sends a plain request for adId.
        adParams.adnPlatform?.run {
            adSlotBuilder.setMediationAdSlot(
                MediationAdSlot.Builder().setMediationSplashRequestInfo(object :
                    MediationSplashRequestInfo(
                        platform,
                        adParams.adnPosId,
                        adParams.adnAppId,
                        adParams.adnKey
                    ) {}).build()
            )
        }

        // Passed as the last argument of loadSplashAd, which takes it as the SDK load timeout.
        val timeOut = adParams.timeOut
        ttNativeAd.loadSplashAd(adSlotBuilder.build(), object : TTAdNative.CSJSplashAdListener {
            // A null error object produces no onError callback.
            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                csjAdError?.run {
                    splashAdListener?.onError(AdError(code, msg))
                }
            }

            // Only signals that loading finished; the ad object is stored later, when rendering
            // reports back.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                splashAdListener?.onAdLoad()
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                // Kept even on failure so destroy can still release the ad.
                splashAd = csjSplashAd
                csjAdError?.run {
                    splashAdListener?.onError(AdError(code, msg))
                }
            }

            // Render success is the point where the ad becomes showable, which is why
            // adLoadComplete fires here and the display listener is attached.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                splashAd = csjSplashAd
                splashAdListener?.adLoadComplete()

                csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                        val ecpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm
                        // Clicks fall back to adParams.adId when the mediation manager reports no
                        // slotId, whereas onSplashAdShow passes a possibly null slotId.
                        val adId = csjSplashAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                        val adSource = csjSplashAd?.mediationManager?.showEcpm?.sdkName
                        splashAdListener?.onAdClicked(adId,adSource, ecpm)
                    }

                    override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, p1: Int) {
                        splashAdListener?.onAdSkip()
                    }

                    override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                        // A show event is dropped when ViewClickUtils.isFastDoubleClick(-1, 200L)
                        // returns true.
                        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) return
                        val ecpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm
                        val adId = csjSplashAd?.mediationManager?.showEcpm?.slotId
                        val adSource = csjSplashAd?.mediationManager?.showEcpm?.sdkName
                        splashAdListener?.onAdShow(adId,adSource, ecpm)
                    }
                })
            }
        }, timeOut)
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // Any listener that is not a SplashAdListener, including null, leaves splashAdListener
        // null.
        splashAdListener = listener as? ISplashAd.SplashAdListener
    }

    override fun show() {
        splashAd?.showSplashView(adParams.container)
    }
}
