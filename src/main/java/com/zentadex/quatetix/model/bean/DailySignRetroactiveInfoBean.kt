/*
 * Describes making up a missed sign-in day, with an explanation text, an ad reminder that names a
 * platform and an ad id, and a price in coins. The outer class and both nested classes are
 * Serializable, which Java serialization needs for the whole object graph.
 */
package com.zentadex.quatetix.model.bean

import java.io.Serializable

class DailySignRetroactiveInfoBean : Serializable {
    /**
     * ad_reminder : {"ad_platform":"gdt","ad_id":"YOUR_AD_ID"}
     * pay_reminder : {"pay_coin":4000}
     * intro : 渠道:YOUR_AD_ID,4000酷币
     */
    /**
     * 补签解释
     */
    var intro: String? = null

    /**
     * 观看广告提醒
     */
    var ad_reminder: AdReminderBean? = null

    /**
     * 购买提醒
     */
    var pay_reminder: PayReminderBean? = null

    /**
     * 观看广告提醒
     */
    class AdReminderBean : Serializable {
        /**
         * 广告平台
         */
        var ad_platform: String? = null

        /**
         * 广告id
         */
        var ad_id: String? = null
    }

    /**
     * 购买提醒
     */
    class PayReminderBean : Serializable {
        /**
         * 价格
         */
        var pay_coin = 0
    }
}
