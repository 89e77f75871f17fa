/*
 * Contract each ad platform implements so AdManagerEngine can create any of six ad kinds from one
 * AdParams. Each method corresponds to one AdType value and returns a non-null ad. An implementing
 * class is reached by the class name its platform supplies and is instantiated through
 * ReflectUtil.
 */
package com.quatetix.admanger.base

import com.quatetix.admanger.config.AdParams

interface IAdFactory {
    /**
     * 加载开屏广告
     */
    fun getSplashAd(adParams: AdParams): ISplashAd

    /**
     * 加载插页广告
     */
    fun getInterstitialAd(adParams: AdParams): IInterstitialAd

    /**
     * 加载横幅广告
     */
    fun getBannerAd(adParams: AdParams): IBannerAd

    /**
     * 加载信息流广告
     */
    fun getFeedAd(adParams: AdParams): IFeedAd

    /**
     * 加载激励视频广告
     */
    fun getRewardVideoAd(adParams: AdParams): IRewardVideoAd

    /**
     * 加载沉浸视频广告
     */
    fun getDrawAd(adParams: AdParams): IDrawFeedAd
}
