/*
 * A new VideoOption is built on each call, so ad requests share no option object.
 */
package com.quatetix.admanger.utils

import com.qq.e.ads.cfg.VideoOption

object VideoOptionUtil {
    /**
     * 广点通视频配置：任何网络环境都自动播放，静音
     */
    @JvmStatic
    fun getGdtVideoOption(): VideoOption {
        return VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(true)
            .setDetailPageMuted(true)
            .build()
    }
}
