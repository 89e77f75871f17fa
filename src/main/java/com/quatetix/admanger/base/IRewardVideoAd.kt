/*
 * Rewarded video ad shown over an Activity that may be null. It uses isVideoPrepared as its
 * readiness check and has listener callbacks for video completion and reward delivery.
 */
package com.quatetix.admanger.base

import android.app.Activity

interface IRewardVideoAd : IAd {
    fun showAd(activity: Activity?)
    fun isVideoPrepared(): Boolean

    interface RewardAdInteractionListener : IAd.AdInteractionListener {
        fun onVideoComplete()

        fun onRewardArrived()
    }
}
