/*
 * Holds a Gson-parsed splash response; every field defaults to null, so any absent JSON key leaves
 * its field null.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

class SplashBean {
    class SplashInfo {
        // 启动页图片链接
        var img_url: String? = null

        // 跳转链接
        var uri: String? = null
    }

    var splash: SplashInfo? = null

    /**
     * Gson fills this from the JSON key "list", not "adList".
     */
    @SerializedName("list")
    var adList: List<AdBean>? = null

    /**
     * 类型，如 only_splash
     */
    var type: String? = null
}
