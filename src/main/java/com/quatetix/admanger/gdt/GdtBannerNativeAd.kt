/*
 * Wraps a GDT unified native ad as a banner: the constructor creates the loader and inflates one
 * fixed banner layout, loadAd requests data, and onADLoaded binds the first returned item into
 * that same layout. Binding fills the title, description and cover, starts a scale animation on
 * the call-to-action text, registers click areas and, for pattern type 2 (video), a MediaView. SDK
 * callbacks for exposure, clicks, errors and download status are forwarded to the banner listener
 * stored by setAdInteractionListener, and most are skipped once the activity is finishing. Only
 * one ad item is held at a time, and a new load destroys the previous one.
 */
package com.quatetix.admanger.gdt

import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.androidquery.AQuery
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.AnimatorSetUtil
import com.quatetix.admanger.utils.VideoOptionUtil
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

/**
 * Acts as its own NativeADUnifiedListener, so load results arrive in onADLoaded or onNoAD on this
 * instance.
 */
class GdtBannerNativeAd(private val adParams: AdParams) : AbsAd(adParams.activity), IBannerAd,
    NativeADUnifiedListener {
    private lateinit var nativeUnifiedAd: NativeUnifiedAD
    private lateinit var adView: View
    private lateinit var animatorSet: AnimatorSet
    /**
     * The currently bound ad item; it is null before the first successful load or after the SDK
     * returns a null or empty list.
     */
    private var feedAd: NativeUnifiedADData? = null
    /**
     * Stays null unless the listener passed in is a BannerAdInteractionListener, and while it is
     * null every forward below does nothing.
     */
    private var adInteractionListener: IBannerAd.BannerAdInteractionListener? = null

    init {
        nativeUnifiedAd = NativeUnifiedAD(adParams.activity, adParams.adId, this)
        // The video length bounds passed to the SDK are 0 to 30.
        nativeUnifiedAd.setMinVideoDuration(0)
        nativeUnifiedAd.setMaxVideoDuration(30)
        nativeUnifiedAd.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter")
        // Inflated once with no parent and reused for every loaded ad, so getBannerView returns
        // this same view before and after loading.
        adView = View.inflate(context, R.layout.gdt_banner_native_ad, null)
        val creativeTv = adView.findViewById<View>(R.id.tv_ad_creative)
        animatorSet = AnimatorSetUtil.createScaleAnimatorSet(creativeTv)
        // The close icon only reports removal through onRemove and does not destroy the ad item.
        adView.findViewById<View>(R.id.iv_icon_close_ad).setOnClickListener {
            adInteractionListener?.onRemove(adView)
        }
    }

    override fun getBannerView(): View? {
        return adView
    }

    override fun loadAd() {
        // Requests adParams.count items, but onADLoaded binds only the first, so the rest are
        // ignored.
        nativeUnifiedAd.loadData(adParams.count)
    }

    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        // The previous item is destroyed before it is replaced; a null or empty list leaves feedAd
        // null and skips onAdLoad.
        feedAd?.destroy()
        feedAd = list?.firstOrNull()
        feedAd?.let {
            bindNativeAd(it, adView)
            adInteractionListener?.onAdLoad()
        }
    }

    override fun onNoAD(error: AdError?) {
        // A failure is dropped while the activity is finishing, and a null error also produces no
        // callback, so the caller hears nothing about that load.
        if (isActivityFinishing()) return
        error?.let {
            adInteractionListener?.onError(com.quatetix.admanger.exception.AdError(it.errorCode, it.errorMsg))
        }
    }

    override fun destroy() {
        super.destroy()
        feedAd?.destroy()
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // A safe cast: a listener of any other type leaves the field null.
        adInteractionListener = listener as? IBannerAd.BannerAdInteractionListener
    }

    private fun bindMediaView(ad: NativeUnifiedADData, mediaView: MediaView) {
        ad.bindMediaView(
            mediaView,
            VideoOptionUtil.getGdtVideoOption(),
            object : NativeADMediaListener {
                override fun onVideoInit() {
                }

                override fun onVideoLoading() {
                }

                override fun onVideoReady() {
                }

                override fun onVideoLoaded(videoDuration: Int) {
                }

                override fun onVideoStart() {
                }

                override fun onVideoPause() {
                }

                override fun onVideoResume() {
                }

                override fun onVideoCompleted() {
                }

                override fun onVideoStop() {
                }

                // Video clicks are reported the same way as onADClicked, with the eCPM passed as a
                // string.
                override fun onVideoClicked() {
                    if (isActivityFinishing()) return
                    adInteractionListener?.onAdClicked(
                        adParams.adId,
                        adParams.adPlatform.platform,
                        ad.getECPM().toString()
                    )
                }

                override fun onVideoError(error: AdError) {
                }
            }
        )
    }

    /**
     * 绑定原生广点通广告数据
     */
    private fun bindNativeAd(ad: NativeUnifiedADData, view: View) {
        val nativeAdContainer =
            view.findViewById<NativeAdContainer>(R.id.native_ad_container)
        val creativeTv = view.findViewById<TextView>(R.id.tv_ad_creative)
        val aQuery = AQuery(view)
        // 可根据广告素材类型，渲染自己的广告创意
        renderAdUi(aQuery, ad)
        // The whole banner container is the generic clickable area, while the creative text is
        // registered separately as a custom view.
        val clickableViews = mutableListOf<View>()
        clickableViews.add(aQuery.id(R.id.cl_banner_ad_container).view)
        val customViews =
            mutableListOf<View>() // 自定义的差异化视图列表，这里以 CTA 按钮可点击为例：
        customViews.add(creativeTv)
        ad.bindAdToView(nativeAdContainer.context, nativeAdContainer, null, clickableViews, customViews)
        // The container's layout params must be FrameLayout.LayoutParams, and any other parent
        // type makes this cast throw.
        val layoutParams = nativeAdContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0
        // Runs after renderAdUi and overrides the cover visibility set there: for type 2 the cover
        // it just showed is hidden again and the MediaView is shown instead.
        when (ad.adPatternType) {
            //视频广告
            2 -> {
                val mediaView = view.findViewById<MediaView>(R.id.media_view_ad_video)
                aQuery.id(R.id.iv_ad_cover).gone()
                aQuery.id(R.id.media_view_ad_video).visible()
                bindMediaView(ad, mediaView)
            }
            else -> {
                aQuery.id(R.id.iv_ad_cover).visible()
                aQuery.id(R.id.media_view_ad_video).gone()
            }
        }
        ad.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                if (isActivityFinishing()) return
                // Returns early when isFastDoubleClick(-1, 200L) reports true, so that exposure
                // callback never reaches onAdShow.
                if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
                    return
                }
                adInteractionListener?.onAdShow(
                    adParams.adId,
                    adParams.adPlatform.platform,
                    ad.getECPM().toString()
                )
            }

            override fun onADStatusChanged() {
                // 该方法会回调当前广告下载状态
                updateAdAction(creativeTv, ad)
            }

            override fun onADError(error: AdError) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(
                    com.quatetix.admanger.exception.AdError(
                        error.errorCode,
                        error.errorMsg
                    )
                )
            }

            override fun onADClicked() {
                if (isActivityFinishing()) return
                adInteractionListener?.onAdClicked(
                    adParams.adId,
                    adParams.adPlatform.platform,
                    ad.getECPM().toString()
                )
            }
        })
        // 如果是下载类广告，可根据广告的状态更新 UI
        updateAdAction(creativeTv, ad)
    }

    /**
     * 渲染图/文广告UI
     */
    private fun renderAdUi(aQuery: AQuery, data: NativeUnifiedADData) {
        val adPatternType = data.adPatternType
        val mutableList = mutableListOf<ImageView>()
        // Types 1 and 2 bind the cover image with ad_default as placeholder, type 4 clears the
        // cover, and any other type sets no title or description here.
        when (adPatternType) {
            1 -> {
                aQuery.id(R.id.iv_ad_cover).visible()
                mutableList.add(aQuery.id(R.id.iv_ad_cover).imageView)
                data.bindImageViews(mutableList, R.drawable.ad_default)
                aQuery.id(R.id.tv_ad_title).text(data.title)
                aQuery.id(R.id.tv_ad_desc).text(data.desc)
            }

            2 -> {
                aQuery.id(R.id.iv_ad_cover).visible()
                mutableList.add(aQuery.id(R.id.iv_ad_cover).imageView)
                data.bindImageViews(mutableList, R.drawable.ad_default)
                aQuery.id(R.id.tv_ad_title).text(data.title)
                aQuery.id(R.id.tv_ad_desc).text(data.desc)
            }

            4 -> {
                aQuery.id(R.id.iv_ad_cover).clear()
                aQuery.id(R.id.tv_ad_title).text(data.title)
                aQuery.id(R.id.tv_ad_desc).text(data.desc)
            }
        }
        // Cancelling first restarts the scale animation from its start when a new ad is bound
        // while the previous run is still going.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        animatorSet.start()
    }

    /**
     * 更新广告下载状态等信息
     */
    private fun updateAdAction(view: TextView, data: NativeUnifiedADData) {
        // Non-app ads always show the browse label. App ads map appStatus to a label, so status 4
        // with progress 35 shows "35%", and unlisted values fall back to browse.
        if (!data.isAppAd) {
            //非应用广告
            view.text = "浏览"
            return
        }
        when (data.appStatus) {
            0 -> {
                view.text = "下载"
            }

            1 -> {
                view.text = "启动"
            }

            2 -> {
                view.text = "更新"
            }

            4 -> {
                view.text = "${data.progress}%"
            }

            8 -> {
                view.text = "安装"
            }

            16 -> {
                view.text = "下载失败，重新下载"
            }

            else -> {
                view.text = "浏览"
            }
        }
    }
}
