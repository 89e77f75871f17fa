/*
 * Carries one banner's image, size, link and action; with no SerializedName, JSON keys must equal
 * the field names as written.
 */
package com.zentadex.quatetix.model.bean

class BannerBean {
    var img_url: String? = null
    var isIs_ad: Boolean = false
    var img_link: String? = null
    var img_width: Long = 0
    var img_height: Long = 0
    var action: String? = null
    var community_review: Int = 0
    var book: Int = 0
}
