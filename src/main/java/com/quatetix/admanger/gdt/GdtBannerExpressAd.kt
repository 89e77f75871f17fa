/*
 * Wraps a GDT UnifiedBannerView as an IBannerAd and acts as the SDK listener for that view. The
 * view is created with the activity and adId as soon as the object is constructed. loadAd starts
 * the request, and the SDK callbacks are then forwarded to the registered banner listener.
 * Callbacks are dropped while the activity is finishing. Any that arrive before a listener is set
 * are also lost, because the listener is null at that point.
 */
package com.quatetix.admanger.gdt

import android.view.View
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 * 广点通模板渲染 banner 广告
 */
class GdtBannerExpressAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    IBannerAd, UnifiedBannerADListener {
    private var adInteractionListener: IBannerAd.BannerAdInteractionListener? = null
    /**
     * Built eagerly during construction from adParams.activity and adId, with this object as
     * listener; getBannerView returns this same view.
     */
    private var unifiedBannerView: UnifiedBannerView? =
        UnifiedBannerView(adParams.activity, adParams.adId, this)

    /**
     * Runs AbsAd's destroy first and then releases the SDK banner view.
     */
    override fun destroy() {
        super.destroy()
        if (unifiedBannerView != null) {
            unifiedBannerView!!.destroy()
        }
    }

    override fun getBannerView(): View? {
        return unifiedBannerView
    }

    override fun loadAd() {
        unifiedBannerView?.loadAD()
    }

    override fun onADClicked() {
        if (isActivityFinishing()) {
            return
        }
        if (adInteractionListener != null) {
            // The ecpm is read from the view at click time and turned into a string; if the view
            // is null, the safe call yields null and the string becomes "null".
            adInteractionListener!!.onAdClicked(
                adParams.adId, adParams.adPlatform.platform,
                unifiedBannerView?.ecpm.toString()
            )
        }
    }

    override fun onADClosed() {
        if (isActivityFinishing()) {
            return
        }
        if (adInteractionListener != null) {
            adInteractionListener!!.onAdClose()
        }
    }

    override fun onADExposure() {
        if (isActivityFinishing()) {
            return
        }
        // 过滤短时间内重复的曝光回调
        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
            return
        }
        if (adInteractionListener != null) {
            adInteractionListener!!.onAdShow(
                adParams.adId, adParams.adPlatform.platform,
                unifiedBannerView?.ecpm.toString()
            )
        }
    }

    /**
     * Leaving the application is not forwarded to the listener.
     */
    override fun onADLeftApplication() {
    }

    override fun onADReceive() {
        if (isActivityFinishing()) {
            return
        }
        if (adInteractionListener != null) {
            adInteractionListener!!.onAdLoad()
        }
    }

    override fun onNoAD(e: AdError?) {
        if (isActivityFinishing()) {
            return
        }
        // A null SDK error returns early, so that no-ad case produces no onError call.
        if (e == null) {
            return
        }
        if (adInteractionListener != null) {
            // Converts the SDK error into this library's AdError, copying its code and message.
            adInteractionListener!!.onError(
                com.quatetix.admanger.exception.AdError(e.errorCode,
                e.errorMsg))
        }
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // The safe cast turns any listener that is not a BannerAdInteractionListener into null,
        // which quietly stops all callbacks.
        adInteractionListener = listener as? IBannerAd.BannerAdInteractionListener
    }
}
