package com.quatetix.admanger.config

/**
 * 广告网络平台标识常量
 *
 * @see AdNetWorkFirm
 */
object AdNetworkPlatform {

    // 腾讯广告 (Tencent)
    const val ADN_GDT: String = "gdt"

    // 穿山甲广告 (CSJ/Pangle)
    const val ADN_PANGLE: String = "pangle"

    // 百度广告 (Baidu)
    const val ADN_BAIDU: String = "baidu"

    // 快手广告 (KS)
    const val ADN_KS: String = "ks"

    // Sigmob 广告
    const val ADN_SIGMOB: String = "sigmob"

    // Mintegral 广告 (MTG)
    const val ADN_MTG: String = "mtg"


}
