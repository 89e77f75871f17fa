/*
 * Builds GDT ad objects for each kind of ad from a request's AdParams. Every call returns a new
 * instance that holds the given params. Banners are the only kind with two classes to choose from,
 * and the choice rests on the isTemplate flag.
 */
package com.quatetix.admanger.gdt

import com.quatetix.admanger.base.IAdFactory
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.base.IDrawFeedAd
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams

/**
 * desc   : Gdt广告生产工厂实现类
 */
class GdtAdFactory : IAdFactory {
    /**
     * Example: params built with setTemplate(true) yield GdtBannerExpressAd, while the builder
     * default of false yields GdtBannerNativeAd.
     */
    override fun getBannerAd(adParams: AdParams): IBannerAd {
        return if (adParams.isTemplate) {
            GdtBannerExpressAd(adParams)
        } else {
            GdtBannerNativeAd(adParams)
        }
    }

    override fun getDrawAd(adParams: AdParams): IDrawFeedAd {
        return GdtDrawFeedAd(adParams)
    }

    override fun getFeedAd(adParams: AdParams): IFeedAd {
        return GdtFeedAd(adParams)
    }

    override fun getInterstitialAd(adParams: AdParams): IInterstitialAd {
        return GdtInterstitialAd(adParams)
    }

    override fun getRewardVideoAd(adParams: AdParams): IRewardVideoAd {
        return GdtRewardVideoAd(adParams)
    }

    override fun getSplashAd(adParams: AdParams): ISplashAd {
        return GdtSplashAd(adParams)
    }
}
