/*
 * Describes one ad candidate that Gson reads from snake_case keys, with its weight, type,
 * platform, id and a vertical flag. Each field has a non-null default, so a missing key leaves 0,
 * an empty string or false.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdBean : Serializable {
    /**
     * 广告权重
     */
    @SerializedName("ad_weight")
    var adWeight: Int = 0

    /**
     * 广告类型
     */
    @SerializedName("ad_type")
    var adType: String = ""

    /**
     * 广告平台
     */
    @SerializedName("ad_platform")
    var adPlatform: String = ""

    /**
     * 广告id
     */
    @SerializedName("ad_id")
    var adId: String = ""

    /**
     * 是否为竖版广告
     */
    @SerializedName("is_vertical")
    var isVertical: Boolean = false
}
