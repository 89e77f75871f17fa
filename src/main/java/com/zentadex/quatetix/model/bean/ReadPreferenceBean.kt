/*
 * Holds reading preference options: age and channel choices as id and name pairs, plus general,
 * male and female hobby tag lists. isSel has no SerializedName and stays false after parsing
 * unless the JSON holds that key.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReadPreferenceBean : Serializable {
    /**
     * channel : [{"id":1,"name":"男频"},{"id":2,"name":"女频"}]
     * age : [{"id":"0","name":"18岁以上"},{"id":"1","name":"18岁以下"}]
     * hobby : ["重生","玄幻","都市","仙侠"]
     */
    @SerializedName("age")
    var age: List<AgeBean>? = null

    @SerializedName("hobby")
    var hobby: List<String>? = null

    @SerializedName("channel")
    var channel: List<ChannelBean>? = null

    @SerializedName("male_hobby")
    var maleHobby: List<String>? = null

    @SerializedName("female_hobby")
    var femaleHobby: List<String>? = null

    class ChannelBean() : Serializable {
        /**
         * id : 1
         * name : 男频
         */
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

    }

    class HobbyBean {
        var title: String? = null
        var isSel: Boolean? = false
    }

    /**
     * The sample JSON shows id as a quoted string such as "0"; Gson still reads that into the Int?
     * field, because its integer reader accepts numeric strings.
     */
    class AgeBean() : Serializable {
        /**
         * id : 0
         * name : 18岁以上
         */
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        var isSel: Boolean? = false
    }
}
