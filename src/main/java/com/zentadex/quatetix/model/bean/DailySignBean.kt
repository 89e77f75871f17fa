/*
 * Models daily sign-in state: a summary for last month and one for the current month, each with
 * per-day entries, plus info about today. MonthSignInfoBean reads its day entries from the JSON
 * key list. weekDateBeans cuts those entries into runs of seven by list position and returns the
 * run that holds the entry flagged as today.
 */
package com.zentadex.quatetix.model.bean

import com.google.gson.annotations.SerializedName

class DailySignBean {
    /**
     * last_month_sign_info : {"month":6,"total_days":30,"sign_days":30,"list":[{"day":1,"is_signed":true},{"day":2,"is_signed":false},{"day":3,"is_signed":true}]}
     * current_month_sign_info : {"month":7,"total_days":31,"sign_days":23,"list":[{"day":1,"is_signed":true},{"day":2,"is_signed":false},{"day":3,"is_signed":true}]}
     * current_day_info : {"current_day":10,"current_month":7,"current_week":1,"is_signed":true}
     */
    var last_month_sign_info: MonthSignInfoBean? = null
    var current_month_sign_info: MonthSignInfoBean? = null
    var current_day_info: CurrentDayInfoBean? = null

    class MonthSignInfoBean {
        /**
         * month : 6
         * total_days : 30
         * sign_days : 30
         * list : [{"day":1,"is_signed":true},{"day":2,"is_signed":false},{"day":3,"is_signed":true}]
         */
        var month = 0
        var total_days = 0
        var sign_days = 0

        /**
         * day : 1
         * is_signed : true
         */
        @SerializedName("list")
        var dateBeans: List<DateBean>? = null

        /**
         * dateBeans must be set before this is read, or the !! throws. The chunks are subList
         * views of positions 0-6, 7-13 and so on, not calendar weeks. The result is null when no
         * entry has isToady set. Example: 31 entries with today at index 9 give chunks of 7, 7, 7,
         * 7 and 3, and the chunk for positions 7-13 is returned.
         */
        val weekDateBeans: List<DateBean>?
            /**
             * 获取所在周的时间列表
             *
             * @return List<DateBean>
             */
            get() {
                val dateBeans: List<DateBean> = dateBeans!!
                val size = dateBeans.size
                val today = dateBeans!!.firstOrNull { it.isToady }
                val weeks: MutableList<List<DateBean>> = java.util.ArrayList()
                var i = 0
                while (i <= size) {
                    // The last chunk is cut at size, so a month of 31 entries ends with a chunk of
                    // 3 rather than running past the end.
                    if ((i + 7) >= size) {
                        weeks.add(dateBeans.subList(i, size))
                    } else {
                        weeks.add(dateBeans.subList(i, i + 7))
                    }
                    i += 7
                }
                // today is null when no entry is flagged, and contains(null) then matches no
                // chunk, so the result is null.
                return weeks.firstOrNull { it.contains(today) }
            }

        /**
         * date, isLast, isToady and isRetroactive have no SerializedName and are not in the sample
         * JSON, so after parsing they keep their defaults unless the JSON holds those exact keys.
         */
        class DateBean {
            /**
             * 日期
             */
            var date: String = ""

            var isLast: Boolean = false

            /**
             * 是否为今日
             */
            var isToady: Boolean = false

            /**
             * 日
             */
            var day: Int = 0

            /**
             * 是否签到
             */
            var is_signed: Boolean = false

            /**
             * 是否为补签
             */
            var isRetroactive: Boolean = false

        }
    }

    class CurrentDayInfoBean {
        /**
         * current_day : 10
         * current_month : 7
         * current_week : 1
         * is_signed : true
         */
        var current_day = 0
        var current_month = 0
        var current_week = 0
        var is_signed = false

        /**
         * 看视频的数量
         */
        var video_count = 0
        var current_date: String? = null
    }
}
