/*
 * Holds a refresh interval in seconds and the AdBean candidates read from the JSON key list.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

class ReadBottomAdBean {
    /**
     * interval_time : 60
     * list : [{"ad_weight":100,"ad_platform":"local","ad_id":"33"},{"ad_weight":100,"ad_platform":"gdt","ad_id":"YOUR_AD_ID"}]
     */
    /**
     * 广告时间间隔需要刷新的秒数
     */
    @SerializedName("interval_time")
    var intervalTime: Int = 0

    /**
     * 广告列表
     */
    @SerializedName("list")
    var adBeanList: List<AdBean>? = null

}
