/*
 * Daily sign-in view, where the sign bean comes through DataView. The extra callbacks bind video
 * ads and pass the sign-in result and the video reward as String-to-String maps.
 */
package app.contract

import app.mvp.DataView
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.DailySignBean

import java.util.HashMap

interface DailySignView : DataView<DailySignBean> {

    /** 绑定视频广告数据 */
    fun bindVideoAd(bannerAds: List<AdBean>)

    /** 展示签到结果数据 */
    fun showUserSignResult(data: HashMap<String, String>)

    /** 展示视频广告奖励 */
    fun showVideoAward(data: HashMap<String, String>)
}
