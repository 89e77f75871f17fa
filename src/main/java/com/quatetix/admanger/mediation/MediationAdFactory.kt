/*
 * Builds the mediation-backed ad object for each ad type behind IAdFactory. Every call returns a
 * new instance wrapping the given AdParams, with nothing cached or shared between calls, so
 * callers own the lifetime of each object they receive. Only the banner method chooses between
 * implementations; each other method always returns the same class.
 */
package com.quatetix.admanger.mediation

import com.quatetix.admanger.base.IAdFactory
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.base.IDrawFeedAd
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams

internal class MediationAdFactory : IAdFactory {
    override fun getBannerAd(adParams: AdParams): IBannerAd {
        // Template banners get the express implementation; non-template banners get the native
        // one.
        return if (adParams.isTemplate) {
            MediationBannerExpressAd(adParams)
        } else {
            MediationBannerNativeAd(adParams)
        }
    }

    override fun getDrawAd(adParams: AdParams): IDrawFeedAd {
        return MediationDrawFeedFeedAd(adParams)
    }

    override fun getFeedAd(adParams: AdParams): IFeedAd {
        return MediationFeedAd(adParams)
    }

    override fun getInterstitialAd(adParams: AdParams): IInterstitialAd {
        return MediationInterstitialAd(adParams)
    }

    override fun getRewardVideoAd(adParams: AdParams): IRewardVideoAd {
        return MediationRewardVideoAd(adParams)
    }

    override fun getSplashAd(adParams: AdParams): ISplashAd {
        return MediationSplashAd(adParams)
    }
}
