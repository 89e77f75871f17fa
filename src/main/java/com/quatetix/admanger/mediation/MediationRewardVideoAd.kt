/*
 * Puts the mediation SDK's reward video ad behind the app's IRewardVideoAd interface. The listener
 * is set through setAdInteractionListener, then loadAd builds an AdSlot from AdParams and requests
 * the ad through TTAdNative. When the ad arrives, this object stores it and registers itself as
 * its interaction listener. SDK callbacks then reach the app listener, except when the activity is
 * finishing. Calling showAd before an ad has loaded does nothing.
 */
package com.quatetix.admanger.mediation

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

class MediationRewardVideoAd(adParams: AdParams) : AbsAd(
	adParams.activity
), IRewardVideoAd, TTRewardVideoAd.RewardAdInteractionListener {
	private var adInteractionListener: IRewardVideoAd.RewardAdInteractionListener? = null
	private val adParams: AdParams = adParams
	private var ttNativeAd: TTAdNative
	private var rewardVideoAd: TTRewardVideoAd? = null
	
	init {
		ttNativeAd = TTAdSdk.getAdManager().createAdNative(adParams.activity)
	}
	
	override fun destroy() {
		rewardVideoAd?.mediationManager?.destroy()
	}
	
	override fun isVideoPrepared(): Boolean {
		// Returns false while no ad has loaded.
		return rewardVideoAd?.mediationManager?.isReady ?: false
	}
	
	override fun loadAd() {
		val slot: AdSlot =
			AdSlot.Builder().setCodeId(adParams.adId).setAdLoadType(adParams.loadType.tTAdLoadType)
				.setAdCount(adParams.count).setOrientation(TTAdConstant.VERTICAL).build()
		ttNativeAd.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
			override fun onError(code: Int, msg: String?) {
				if (isActivityFinishing()) return
				adInteractionListener?.onError(AdError(code, msg))
			}
			
			override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
				if (isActivityFinishing()) return
				// rewardVideoAd still holds the previous ad here, so its mediation manager is
				// released before the new ad replaces it.
				destroy()
				rewardVideoAd = ad
				rewardVideoAd?.setRewardAdInteractionListener(this@MediationRewardVideoAd)
			}
			
			override fun onRewardVideoCached() {
			}
			
			override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
				if (isActivityFinishing()) return
				// The app sees onAdLoad only once the video is cached, not when
				// onRewardVideoAdLoad delivers the ad object.
				adInteractionListener?.onAdLoad()
			}
		})
	}
	
	override fun onAdClose() {
		if (isActivityFinishing()) return
		adInteractionListener?.onAdClose()
	}
	
	override fun onAdShow() {
		// Show callbacks that come within 200 ms of each other are dropped, so the listener gets
		// one onAdShow per burst.
		if (ViewClickUtils.isFastDoubleClick(-1, 200)) return
		val ecpm = rewardVideoAd?.mediationManager?.showEcpm?.ecpm
		val posId = rewardVideoAd?.mediationManager?.showEcpm?.slotId
		val sdkName = rewardVideoAd?.mediationManager?.showEcpm?.sdkName
		
		if (isActivityFinishing()) return
		adInteractionListener?.onAdShow(posId, sdkName, ecpm)
	}
	
	override fun onAdVideoBarClick() {
		if (isActivityFinishing()) return
		val ecpm = rewardVideoAd?.mediationManager?.showEcpm?.ecpm
		val sdkName = rewardVideoAd?.mediationManager?.showEcpm?.sdkName
		// When no slotId is reported, clicks fall back to the configured adId, while onAdShow
		// passes null in the same case.
		val posId = rewardVideoAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
		adInteractionListener?.onAdClicked(posId, sdkName, ecpm)
	}
	
	override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
		// Rewards flagged invalid are not forwarded, and rewardType and extraInfo are ignored.
		if (isActivityFinishing() || !isRewardValid) return
		adInteractionListener?.onRewardArrived()
	}
	
	override fun onSkippedVideo() {
	}
	
	override fun onVideoComplete() {
		if (isActivityFinishing()) return
		adInteractionListener?.onVideoComplete()
	}
	
	override fun onVideoError() {
	}
	
	override fun onRewardVerify(
		rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
	) {
	}
	
	override fun resume() {
	
	}
	
	override fun setAdInteractionListener(adInteractionListener: IAd.AdInteractionListener?) {
		// A listener that is not a RewardAdInteractionListener is stored as null, so no callbacks
		// reach it.
		this.adInteractionListener = adInteractionListener as? IRewardVideoAd.RewardAdInteractionListener
	}
	
	override fun showAd(activity: Activity?) {
		rewardVideoAd?.showRewardVideoAd(activity)
	}
}
