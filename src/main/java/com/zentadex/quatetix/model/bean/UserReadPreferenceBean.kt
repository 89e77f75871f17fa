/*
 * Serializable holder for a user's age, channel and hobby, each a nullable string Gson maps from
 * the same-named JSON key.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserReadPreferenceBean : Serializable {
    @SerializedName("age")
    var age: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("hobby")
    var hobby: String? = null
}
