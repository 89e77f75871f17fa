/*
 * Carries one ad request's settings as read-only values, filled in from a mutable Builder. Callers
 * chain the Builder setters, each of which returns the same builder, and then call build().
 * build() passes the builder to the constructor, whose init block copies every field through the
 * builder's getters. Any field that was never set keeps the builder's default, so a built AdParams
 * always has a value for each property.
 */
package com.quatetix.admanger.config

import android.app.Activity
import android.view.ViewGroup

/**
 * 广告请求参数构造类
 */
class AdParams(builder: Builder) {
    /**
     * 广告类型
     */
    val adType: AdType
    /**
     * Platform for this request; it is mediation unless the builder set another.
     */
    val adPlatform: AdPlatform

    /**
     * adId 广告位id
     */
    val adId: String
    /**
     * Declared nullable, but init fills it through getAdnPlatform(), which falls back to
     * mediation, so a built AdParams never holds null here.
     */
    val adnPlatform: AdPlatform?

    /**
     * adnAppId 聚合广告平台app id
     */
    val adnAppId: String

    /**
     * posId 聚合广告平台广告位id
     */
    val adnPosId: String

    /**
     * 聚合广告平台key
     */
    val adnKey: String

    /**
     * activity 上下文
     */
    val activity: Activity?

    /**
     * 广告容器
     */
    val container: ViewGroup?

    /**
     * 请求广告数量，默认为1
     */
    val count: Int

    /**
     * 用户自定义模板渲染 宽高
     */
    val imageWith: Int
    /**
     * Pairs with imageWith; both stay 0 when the builder never set them.
     */
    val imageHeight: Int

    /**
     * 是否模板渲染
     */
    val isTemplate: Boolean

    /**
     * adBlockType 广告渲染优先级
     */
    val adBlockType: Int

    /**
     * adLoadType 广告加载方式
     */
    val loadType: AdLoadType

    /**
     * 超时时间
     */
    val timeOut: Int

    /**
     * Holds values only until build(); each build() copies them into a new AdParams, so later
     * setter calls do not change fields of params already built.
     */
    class Builder {
        /**
         * Defaults to an empty string; nothing here checks that an id was set before build().
         */
        private var adId: String = ""
        private var adPlatform = AdPlatform.mediation
        private var adType: AdType = AdType.splash

        /**
         * 代理adnAppId 聚合广告平台app id
         */
        private var adnAppId: String = ""

        /**
         * 代理posId 聚合广告平台广告位id
         */
        private var adnPosId: String = ""

        /**
         * 代理adnKey 聚合广告平台key
         */
        private var adnKey: String = ""
        /**
         * Stays null until setAdnPlatform is called; the getter reports mediation in that case.
         */
        private var adnPlatform: AdPlatform? = null
        private var activity: Activity? = null
        private var container: ViewGroup? = null
        /**
         * Defaults to 1 and is not range-checked, so 0 or a negative count passes through
         * unchanged.
         */
        private var count = 1
        private var imageWith = 0
        private var imageHeight = 0
        /**
         * 是否模板渲染
         */
        private var isTemplate = false
        /**
         * Stored as a plain Int taken from AdBlockType.SHOW_BLOCK; the setter accepts any Int.
         */
        private var adBlockType = AdBlockType.SHOW_BLOCK
        private var adLoadType = AdLoadType.LOAD
        /**
         * Default timeout of 5000, handed on as is when setTimeOut is not called.
         */
        private var timeOut = 5000

        /**
         * Every setter uses apply, so it returns this builder and calls can be chained up to
         * build().
         */
        fun setAdPlatform(adPlatform: AdPlatform) = apply {
            this.adPlatform = adPlatform
        }

        fun getAdPlatform(): AdPlatform {
            return adPlatform
        }

        fun setAdId(adId: String) = apply {
            this.adId = adId
        }

        fun setAdType(adType: AdType) = apply {
            this.adType = adType
        }

        fun getAdType(): AdType {
            return adType
        }

        /**
         * The parameter is named adId but the value goes to adnAppId, not to adId.
         */
        fun setAdnAppId(adId: String) = apply {
            this.adnAppId = adId
        }

        fun setAdnPosId(posId: String) = apply {
            this.adnPosId = posId
        }

        fun setAdnKey(adnKey: String) = apply {
            this.adnKey = adnKey
        }

        fun setActivity(activity: Activity?) = apply {
            this.activity = activity
        }

        fun setCount(count: Int) = apply {
            this.count = count
        }

        fun setContainer(container: ViewGroup?) = apply {
            this.container = container
        }

        /**
         * Takes a non-null platform, so once set it cannot be reset to null through the builder.
         */
        fun setAdnPlatform(adPlatform: AdPlatform) = apply {
            this.adnPlatform = adPlatform
        }

        /**
         * Example: a new builder with no setAdnPlatform call returns mediation here, and that
         * value is what the built AdParams stores.
         */
        fun getAdnPlatform(): AdPlatform {
            return adnPlatform ?: AdPlatform.mediation
        }

        fun setTemplate(template: Boolean) = apply { this.isTemplate = template }

        fun getContainer() = container

        fun setImageWith(imageWith: Int) = apply {
            this.imageWith = imageWith
        }

        fun setImageHeight(imageHeight: Int) = apply {
            this.imageHeight = imageHeight
        }

        fun setAdBlockType(adBlockType: Int) = apply {
            this.adBlockType = adBlockType
        }

        fun setLoadType(loadType: AdLoadType) = apply {
            this.adLoadType = loadType
        }

        fun setTimeOut(time: Int) = apply {
            this.timeOut = time
        }

        fun getAdnAppId() = adnAppId
        fun getAdnPosId() = adnPosId
        fun getAdnKey() = adnKey
        fun getActivity() = activity
        fun getCount() = count
        fun getImageWith() = imageWith
        fun getImageHeight() = imageHeight

        fun getAdBlockType() = adBlockType
        fun getLoadType() = adLoadType
        fun getTimeOut() = timeOut
        fun isTemplate() = isTemplate

        fun getAdId() = adId
        
        /**
         * Can be called more than once; each call makes a separate AdParams from the current
         * builder values.
         */
        fun build(): AdParams {
            return AdParams(this)
        }
    }

    /**
     * None of the vals above has an initializer, so this block must assign each one exactly once;
     * a new property needs a line here or the class will not compile.
     */
    init {
        adType = builder.getAdType()
        adPlatform = builder.getAdPlatform()
        adId = builder.getAdId()
        adnPlatform = builder.getAdnPlatform()
        adnAppId = builder.getAdnAppId()
        adnPosId = builder.getAdnPosId()
        adnKey = builder.getAdnKey()
        activity = builder.getActivity()
        container = builder.getContainer()
        isTemplate = builder.isTemplate()
        count = builder.getCount()
        imageWith = builder.getImageWith()
        imageHeight = builder.getImageHeight()
        adBlockType = builder.getAdBlockType()
        loadType = builder.getLoadType()
        timeOut = builder.getTimeOut()
    }
}
