/*
 * Runs a splash ad through SplashAD and reports its lifecycle to an ISplashAd.SplashAdListener.
 * The SDK object is created with this instance as listener and the 3000 value below, and loadAd
 * both fetches and shows it inside adParams.container, so loading and display start together.
 * Forwarding callbacks return early while the activity is finishing, and isAdClick carries click
 * state from onADClicked to onADDismissed.
 */
package com.quatetix.admanger.gdt

import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

internal class GdtSplashAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    ISplashAd, SplashADListener {
    private val AD_TIME_OUT = 3000

    private val splashAd = SplashAD(adParams.activity, adParams.adId, this, AD_TIME_OUT)
    private var splashAdListener: ISplashAd.SplashAdListener? = null

    /**
     * Set by a click and cleared after a forwarded dismissal; it decides which closing event the
     * listener receives.
     */
    private var isAdClick = false

    override fun loadAd() {
        splashAd.fetchAndShowIn(adParams.container)
    }

    override fun show() {

    }

    /**
     * 开屏展示成功
     */
    override fun onADPresent() {
        if (isActivityFinishing()) {
            return
        }
        // The listener's load event fires here on presentation; onADLoaded below does nothing.
        splashAdListener?.onAdLoad()
    }

    /**
     * 开屏展示点击
     */
    override fun onADClicked() {
        // The flag is set before the finishing check, so a click is recorded even when the event
        // itself is not forwarded.
        isAdClick = true
        if (isActivityFinishing()) {
            return
        }
        splashAdListener?.onAdClicked(
            adParams.adId, adParams.adPlatform.platform,
            "${splashAd.ecpm}"
        )
    }

    /**
     * 开屏倒计时结束回调
     */
    override fun onADDismissed() {
        if (isActivityFinishing()) {
            return
        }
        // A dismissal after a click reports onAdTimeOver, otherwise onAdSkip; when the early
        // return above is taken, the flag is left unchanged.
        if (isAdClick) {
            splashAdListener?.onAdTimeOver()
        } else {
            splashAdListener?.onAdSkip()
        }
        isAdClick = false
    }

    /**
     * 开屏拉去数据失败
     */
    override fun onNoAD(adError: AdError?) {
        if (isActivityFinishing()) {
            return
        }
        adError?.let {
            splashAdListener?.onError(
                com.quatetix.admanger.exception.AdError(
                    it.errorCode, it.errorMsg
                )
            )
        }
    }

    /**
     * 开屏数据拉去结束回调
     */
    override fun onADLoaded(expireTimestamp: Long) {
    }

    /**
     * 开屏展示成功
     */
    override fun onADExposure() {
        if (isActivityFinishing()) {
            return
        }
        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
            return
        }
        splashAdListener?.onAdShow(
            adParams.adId, adParams.adPlatform.platform,
            "${splashAd.ecpm}"
        )
    }

    /**
     * 开屏展示倒计时
     */
    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        splashAdListener = listener as? ISplashAd.SplashAdListener
    }
}
