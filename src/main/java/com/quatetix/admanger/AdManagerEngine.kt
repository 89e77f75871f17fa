/*
 * Turns an AdParams into a concrete ad object. It loads the factory class named by the params'
 * platform and instantiates it through ReflectUtil. It then dispatches on the ad type to the
 * matching factory method. Any exception during lookup, instantiation or creation is printed and
 * swallowed, so callers only ever see a null result on failure.
 */
package com.quatetix.admanger

import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IAdFactory
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.utils.ReflectUtil

/**
 * 广告管理器核心引擎类
 * 
 * 负责根据广告类型和参数创建对应的广告实例。
 * 使用反射机制动态加载广告平台的工厂类。
 */
object AdManagerEngine {

    /**
     * 根据广告配置参数获取对应的广告实例
     * 
     * 通过反射创建广告平台的工厂，再根据广告类型调用相应的工厂方法创建具体的广告对象。
     * 
     * @param adParams 广告配置参数对象，包含广告类型、平台等信息
     * @return 对应的广告实例，如果创建失败则返回null
     */
    fun getAd(adParams: AdParams): IAd? {
        // Stays null in three cases: the class cannot be loaded, the instance is not an IAdFactory
        // (the ClassCastException is caught below), or the factory is null.
        var iAd: IAd? = null
        try {
            // 通过反射动态加载广告工厂类
            val clz = Class.forName(adParams.adPlatform.className)
            val iAdFactory = ReflectUtil.newInstance(clz) as IAdFactory?

            // 根据广告类型创建对应的广告实例
            when (adParams.adType) {
                // With the ?. calls, a null factory leaves iAd null instead of throwing; each
                // AdType value maps to exactly one factory method.
                AdType.splash -> iAd = iAdFactory?.getSplashAd(adParams) // 开屏广告

                AdType.interstitial -> iAd = iAdFactory?.getInterstitialAd(adParams) // 插页广告
                AdType.banner -> iAd = iAdFactory?.getBannerAd(adParams) // 横幅广告
                AdType.feed -> iAd = iAdFactory?.getFeedAd(adParams) // 信息流广告
                AdType.reward -> iAd = iAdFactory?.getRewardVideoAd(adParams) // 激励视频广告
                AdType.draw -> iAd = iAdFactory?.getDrawAd(adParams) // 沉浸式广告
            }
        } catch (e: Exception) {
            // 捕获反射调用可能出现的异常，避免程序崩溃
            e.printStackTrace()
        }

        return iAd
    }

}
