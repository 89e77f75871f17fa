/*
 * Banner ad that exposes its rendered view, possibly null, through getBannerView, with listener
 * callbacks for the remove option.
 */
package com.quatetix.admanger.base

import android.view.View

interface IBannerAd : IAd {
    interface BannerAdInteractionListener : IAd.AdInteractionListener {
        // 显示广告可移除按钮
        fun onShowRemoveOption(adView: View?)

        fun onRemove(adView: View?)
    }

    fun getBannerView(): View?
}
