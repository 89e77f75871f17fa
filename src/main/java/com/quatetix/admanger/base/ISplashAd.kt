/*
 * Splash ad whose show step is separate from loading; the listener's adLoadComplete marks when
 * show may be called, next to the skip and time-over callbacks.
 */
package com.quatetix.admanger.base

interface ISplashAd : IAd {
    fun show()

    interface SplashAdListener : IAd.AdInteractionListener {
        fun onAdSkip()

        fun onAdTimeOver()

        /**
         * 开屏广告加载完成时回调，可据此调用show方法或者隐藏开屏。
         */
        fun adLoadComplete()
    }
}
