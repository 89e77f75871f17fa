/*
 * Immutable row for one book in a class listing; SerializedName maps img_url, penname and v_book
 * onto imgUrl, penName and bookName.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

data class ClassBookResultBean(
    val book: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    val intro: String,
    @SerializedName("penname")
    val penName: String,
    val uri: String,
    @SerializedName("v_book")
    val bookName: String
)
