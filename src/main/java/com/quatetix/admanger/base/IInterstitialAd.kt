/*
 * Interstitial ad shown over a given Activity, with isReady as its readiness check before showAd.
 */
package com.quatetix.admanger.base

import android.app.Activity

interface IInterstitialAd : IAd {
    fun showAd(activity: Activity)
    fun isReady(): Boolean
}
