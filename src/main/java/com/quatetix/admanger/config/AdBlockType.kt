/*
 * Runtime-retained annotation whose companion holds integer codes 0 to 4 for ad visibility states.
 * The states are: hidden, shown, and hidden pending a watched video, a VIP purchase or an ad
 * report. The codes are vars, so they are not compile-time constants.
 */
package com.quatetix.admanger.config

@Retention(AnnotationRetention.RUNTIME)
annotation class AdBlockType {
    companion object {
        // 隐藏广告
        var HIDE_BLOCK: Int = 0

        // 显示广告
        var SHOW_BLOCK: Int = 1

        // 观看视频后显示广告
        var HIDE_BLOCK_WATCH_VIDEO: Int = 2

        // 开通vip显示广告
        var HIDE_BLOCK_OPEN_VIP: Int = 3

        // 广告举报
        var HIDE_BLOCK_AD_REPORT: Int = 4
    }
}
