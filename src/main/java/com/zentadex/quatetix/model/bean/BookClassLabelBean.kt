/*
 * Holds three label lists read from the JSON keys categorys, plots and roles; a list stays null
 * when its key is absent.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

class BookClassLabelBean {
    /**
     * categorys : ["男","女"]
     * plots : ["爽文","甜宠"]
     * roles : ["女强","女宠","男强","男宠"]
     */
    @SerializedName("categorys")
    var categorys: List<String>? = null

    @SerializedName("plots")
    var plots: List<String>? = null

    @SerializedName("roles")
    var roles: List<String>? = null
}
