/*
 * Maps this module's load modes one-to-one onto TTAdLoadType from the bytedance openadsdk, and
 * exposes the value to Java as getTTAdLoadType.
 */
package com.quatetix.admanger.config

import com.bytedance.sdk.openadsdk.TTAdLoadType

enum class AdLoadType(@get:JvmName("getTTAdLoadType") val tTAdLoadType: TTAdLoadType) {
    PRELOAD(TTAdLoadType.PRELOAD),  //预加载
    LOAD(TTAdLoadType.LOAD),  //非预加载
    UNKNOWN(TTAdLoadType.UNKNOWN)
}
