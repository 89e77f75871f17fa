/*
 * Adapts a RewardVideoAD to IRewardVideoAd: loadAd and showAd delegate to the SDK, and the SDK's
 * callbacks reach this instance, passed as listener at construction, and become
 * RewardAdInteractionListener calls. Every callback that forwards an event first returns early
 * when isActivityFinishing() is true, so nothing reaches the listener once the host activity is
 * finishing.
 */
package com.quatetix.admanger.gdt

import android.app.Activity
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

internal class GdtRewardVideoAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    IRewardVideoAd,
    RewardVideoADListener {
    private var rewardVideoAd = RewardVideoAD(adParams.activity, adParams.adId, this)
    private var adInteractionListener: IRewardVideoAd.RewardAdInteractionListener? = null

    /**
     * Prepared state comes only from the SDK's isValid flag.
     */
    override fun isVideoPrepared(): Boolean {
        return rewardVideoAd.isValid
    }

    override fun loadAd() {
        rewardVideoAd.loadAD()
    }

    override fun onADClick() {
        if (isActivityFinishing()) {
            return
        }
        adInteractionListener?.onAdClicked(
            adParams.adId, adParams.adPlatform.platform,
            "${rewardVideoAd.ecpm}"
        )
    }

    override fun onADClose() {
        if (isActivityFinishing()) {
            return
        }
        adInteractionListener?.onAdClose()
    }

    override fun onADExpose() {}

    override fun onADLoad() {
        if (isActivityFinishing()) {
            return
        }
        adInteractionListener?.onAdLoad()
    }

    override fun onADShow() {
        // Both the repeat-exposure check and the finishing check must pass before onAdShow is
        // forwarded with the ecpm as a string.
        if (ViewClickUtils.isFastDoubleClick(-1, 200L) || isActivityFinishing()) {
            return
        }
        adInteractionListener?.onAdShow(
            adParams.adId, adParams.adPlatform.platform,
            "${rewardVideoAd.ecpm}"
        )
    }

    override fun onError(error: AdError?) {
        if (isActivityFinishing()) {
            return
        }
        error?.let {
            adInteractionListener?.onError(
                com.quatetix.admanger.exception.AdError(it.errorCode, it.errorMsg)
            )
        }
    }

    /**
     * The reward map from the SDK is not read; only the fact that a reward arrived is passed on.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        if (isActivityFinishing()) {
            return
        }
        adInteractionListener?.onRewardArrived()
    }

    override fun onVideoCached() {}

    override fun onVideoComplete() {}

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // A listener that is not a RewardAdInteractionListener becomes null through the safe cast,
        // which replaces any earlier listener and silences all events.
        adInteractionListener = listener as? IRewardVideoAd.RewardAdInteractionListener
    }

    override fun showAd(activity: Activity?) {
        rewardVideoAd.showAD()
    }
}
