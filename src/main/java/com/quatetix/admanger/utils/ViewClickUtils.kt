package com.quatetix.admanger.utils

/**
 * 防重复点击（也用于过滤重复的广告回调）
 */
object ViewClickUtils {
    private val lastTimes = HashMap<Int, Long>()

    /**
     * True when the same key was seen less than interval ms ago; the time is recorded either way.
     */
    @JvmStatic
    @Synchronized
    fun isFastDoubleClick(key: Int, interval: Long): Boolean {
        val now = System.currentTimeMillis()
        val last = lastTimes.put(key, now)
        return last != null && now - last in 0 until interval
    }
}
