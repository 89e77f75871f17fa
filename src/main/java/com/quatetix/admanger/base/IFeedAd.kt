/*
 * Feed ad with the same view list and video controls as the draw ad. Its listener adds callbacks
 * for reporting, removal at a position, and the VIP and watch-video options.
 */
package com.quatetix.admanger.base

import android.view.View

interface IFeedAd : IAd {
    fun playVideo()
    fun pauseVideo()
    fun adViews(): List<View>

    interface IFeedAdInteractionListener : IAd.AdInteractionListener {
        // 返回自定义的广告视图
        fun customAdView(adObj: Any): View?

        // 信息流不感兴趣
        fun onReportClick()

        fun onRemove(position: Int)
        fun onOpenVipClick()
        fun onWatchVideoClick()
    }
}
