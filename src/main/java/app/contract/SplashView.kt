/*
 * Splash screen callbacks. Here SplashBean is a type parameter and not a class, so bindData takes
 * whatever type the implementer picks.
 */
package app.contract

import com.zentadex.quatetix.model.bean.AdBean
import com.quatetix.mvp.MvpView

interface SplashView<SplashBean> : MvpView {

    /** 绑定闪屏广告数据 */
    fun bindData(splashBean: SplashBean)

    /** 绑定闪屏视频广告数据 */
    fun bindScreenVideoAd(bannerAds: List<AdBean>)

    /** 访客登录成功 */
    fun onVisitorNewLoginSuccess(isNewRegister: Boolean)

    /** 展示默认广告 */
    fun showDefaultAd()
}
