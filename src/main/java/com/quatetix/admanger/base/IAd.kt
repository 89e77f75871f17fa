package com.quatetix.admanger.base

import com.quatetix.admanger.exception.AdError

interface IAd {
    /**
     * Load an ad
     */
    fun loadAd()

    /**
     * The parameter is nullable, so implementations must accept null.
     */
    fun setAdInteractionListener(adInteractionListener: AdInteractionListener?)

    /**
     * Resume an ad
     */
    fun resume()

    /**
     * Pause an ad
     */
    fun pause()

    /**
     * Destroy an ad
     */
    fun destroy()

    /**
     * 广告交互过程回调
     */
    interface AdInteractionListener {
        fun onAdLoad()
        fun onAdShow(adId: String?, adType: String?, adSource: String?)
        fun onAdClose()
        fun onError(error: AdError?)
        // adId is non-null here, unlike in onAdShow.
        fun onAdClicked(adId: String, adType: String?, adSource: String?)
    }
}
