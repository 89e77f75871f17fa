package com.quatetix.admanger.config

/**
 * desc   : 广告类型
 */
enum class AdType(var type: Int, var desc: String) {

    /**
     *开屏
     */
    splash(0, "开屏"),

    /**
     * banner
     */
    banner(1, "banner"),

    /**
     * 插屏
     */
    interstitial(2, "插屏"),

    /**
     * 信息流
     */
    feed(3, "信息流"),

    /**
     * 激励视频
     */
    reward(4, "激励视频"),

    /**
     * draw信息流
     */
    draw(5, "draw信息流"),

}
