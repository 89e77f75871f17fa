/*
 * Lists the supported ad platforms, each pairing a platform key with a factory class name.
 */
package com.quatetix.admanger.config

/**
 * 广告平台枚举及对应的广告工厂类名
 */
enum class AdPlatform(var platform: String, var className: String) {

    gdt("gdt", "com.quatetix.admanger.gdt.GdtAdFactory"),

    mediation("mediation", "com.quatetix.admanger.mediation.MediationAdFactory"),

    topon("topon", "com.quatetix.admanger.topon.TopOnAdFactory"),
}
