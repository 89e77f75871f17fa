/*
 * Book detail view, where the detail bean itself arrives through DataView. The extra callbacks
 * deliver cover ads, user info and guard info. They also report success for collecting,
 * recommending and signing, and signing returns a BookSignBean.
 */
package app.contract

import app.mvp.DataView
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.BookDetailBean
import com.zentadex.quatetix.model.bean.BookGuardInfoBean
import com.zentadex.quatetix.model.bean.BookSignBean
import com.zentadex.quatetix.model.bean.BookUserBean

interface BookDetailView : DataView<BookDetailBean> {

    /** 展示封面广告 */
    fun showCoverAd(bannerAds: List<AdBean>)

    /** 绑定用户信息 */
    fun showUserInfo(bookUser: BookUserBean)

    /** 绑定护卫信息 */
    fun showGuardInfo(guardInfo: BookGuardInfoBean)

    /** 图书收藏成功 */
    fun collectBookSuccess()

    /** 图书推荐成功 */
    fun recommendBookSuccess()

    /** 图书签到成功 */
    fun signBookSuccess(signInfo: BookSignBean)
}
