/*
 * Immersive video feed ad that exposes a list of views and video play and pause control; its
 * listener can supply a custom view per ad object.
 */
package com.quatetix.admanger.base

import android.view.View

interface IDrawFeedAd : IAd {
    fun adViews(): List<View>

    fun playVideo()

    fun pauseVideo()

    interface IDrawAdInteractionListener : IAd.AdInteractionListener {
        // 返回自定义的广告视图
        fun customAdView(adObj: Any): View?
    }
}
