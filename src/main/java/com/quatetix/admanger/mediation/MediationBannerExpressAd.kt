/*
 * Loads a template banner through TTAdNative and exposes its rendered view via getBannerView.
 * loadAd builds an AdSlot from AdParams, keeps only the first returned ad, destroys any previous
 * one and attaches an interaction listener whose callbacks map onto BannerAdInteractionListener.
 * Click and show reports carry the ecpm, slot id and SDK name read from the current ad's mediation
 * showEcpm data.
 */
package com.quatetix.admanger.mediation

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

internal class MediationBannerExpressAd(private val adParams: AdParams) :
    AbsAd(adParams.activity), IBannerAd {
    private var adInteractionListener: IBannerAd.BannerAdInteractionListener? = null
    /**
     * Holds at most one loaded ad, destroyed when a later load replaces it and in destroy.
     */
    private var expressAd: TTNativeExpressAd? = null
    private var ttNativeAd: TTAdNative = TTAdSdk.getAdManager().createAdNative(adParams.activity)
    private var adView: View? = null

    override fun destroy() {
        super.destroy()
        expressAd?.destroy()
    }

    /**
     * Stays null until a load delivers at least one ad.
     */
    override fun getBannerView(): View? {
        return adView
    }

    override fun loadAd() {
        // The accepted size comes from imageWith and imageHeight; count sets how many ads are
        // requested, though only the first is kept.
        val adSlot = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setExpressViewAcceptedSize(adParams.imageWith, adParams.imageHeight)
            .setAdCount(adParams.count)
            .build()
        ttNativeAd.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                if (isActivityFinishing()) {
                    return
                }
                adInteractionListener?.onError(AdError(code, message))
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (isActivityFinishing()) {
                    return
                }
                // Destroying the previous ad before reassigning keeps repeated loads from leaving
                // an old ad alive; a null or empty list sets the field to null and fires no
                // onAdLoad.
                expressAd?.destroy()
                expressAd = ads?.firstOrNull()
                ads?.firstOrNull()?.apply {
                    adView = expressAdView
                    adInteractionListener?.onAdLoad()
                }
                expressAd?.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        // These reads go through the expressAd field at callback time, so they
                        // describe whichever ad is current; a null showEcpm or slotId makes the
                        // slot id fall back to adParams.adId.
                        val ecpm: String? = expressAd?.mediationManager?.showEcpm?.ecpm
                        val slotId: String = expressAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                        val sdkName: String? = expressAd?.mediationManager?.showEcpm?.sdkName
                        adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
                            return
                        }
                        val ecpm: String? = expressAd?.mediationManager?.showEcpm?.ecpm
                        // Unlike the click path there is no fallback here, so a missing slot id is
                        // passed on as null.
                        val slotId: String? = expressAd?.mediationManager?.showEcpm?.slotId
                        val sdkName: String? = expressAd?.mediationManager?.showEcpm?.sdkName
                        adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
                    }

                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        adInteractionListener?.onError(AdError(code, message))
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {

                    }

                    override fun onAdDismiss() {
                        adInteractionListener?.onAdClose()
                    }
                })
            }
        })
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        adInteractionListener = listener as? IBannerAd.BannerAdInteractionListener
    }
}
