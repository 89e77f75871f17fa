/*
 * Holds global ad-manager settings collected through the nested Builder. The builder's chained
 * setters fill its private fields, and build hands the builder to the constructor, which copies
 * each value once. Later builder changes do not reach an existing params object. However,
 * customInfo refers to the same map the builder held. The wifi flag, customInfo and loggable
 * remain writable after construction.
 */
package com.quatetix.admanger.config

import android.content.Context

class AdManagerParams(builder: Builder) {
    val context: Context
    val appId: String
    val channel: String
    /**
     * This initializer is overwritten in init by the builder's value, which also defaults to true.
     */
    var isCanUseWifiState: Boolean = true
    var customInfo: Map<String, String>?
    var loggable: Boolean

    init {
        this.context = builder.getContext()
        this.appId = builder.getAppId()
        this.channel = builder.getChannel()
        this.customInfo = builder.getCustomInfo()
        this.isCanUseWifiState = builder.getCanUseWifiState()
        this.loggable = builder.getLoggable()
    }

    class Builder(private var context: Context) {
        /**
         * appId and channel default to empty strings when their setters are never called.
         */
        private var appId: String = ""
        private var channel: String = ""
        private var isCanUseWifiState: Boolean = true
        /**
         * Stays null unless setCustomInfo is called; that setter takes a non-null map, so once set
         * it cannot be reset to null.
         */
        private var customInfo: MutableMap<String, String>? = null
        private var loggable = false

        fun getContext(): Context {
            return context
        }

        /**
         * Unlike the other setters, this returns Unit and cannot be chained, so it must be called
         * as its own statement before build.
         */
        fun setContext(context: Context) {
            this.context = context
        }

        fun getAppId(): String {
            return appId
        }

        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun getChannel(): String {
            return channel
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun getCanUseWifiState(): Boolean {
            return isCanUseWifiState
        }

        fun setCanUseWifiState(canUseWifiState: Boolean): Builder {
            isCanUseWifiState = canUseWifiState
            return this
        }

        fun getCustomInfo(): MutableMap<String, String>? {
            return customInfo
        }

        fun setCustomInfo(customInfo: MutableMap<String, String>): Builder {
            this.customInfo = customInfo
            return this
        }

        fun getLoggable(): Boolean {
            return loggable
        }

        fun setLoggable(loggable: Boolean): Builder {
            this.loggable = loggable
            return this
        }

        /**
         * Each call creates a new params object from the builder's current values, so one builder
         * can produce several independent snapshots.
         */
        fun build(): AdManagerParams {
            return AdManagerParams(this)
        }
    }
}
