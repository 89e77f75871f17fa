/*
 * Loads draw-feed native ads through the GDT NativeUnifiedAD SDK and renders each one into a view
 * inflated ahead of time. The constructor inflates adParams.count copies of gdt_draw_native_ad.
 * loadAd requests that same count, and onADLoaded pairs each returned ad with the view at the same
 * index, unless the interaction listener supplies its own view. Binding picks a vertical or
 * horizontal layout from the picture size, attaches video to a MediaView for pattern type 2, and
 * forwards exposure, click, error and status events to the listener. resume, pause and destroy
 * pass through to the loaded ad data.
 */
package com.quatetix.admanger.gdt

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.androidquery.AQuery
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IDrawFeedAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.DisplayUtil
import com.quatetix.admanger.utils.VideoOptionUtil
import com.quatetix.admanger.utils.ViewClickUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import java.util.ArrayList

class GdtDrawFeedAd(private val adParams: AdParams) : AbsAd(adParams.activity), IDrawFeedAd,
        NativeADUnifiedListener {
    private var nativeUnifiedAd: NativeUnifiedAD = NativeUnifiedAD(adParams.activity, adParams.adId, this)
    /**
     * Holds the ad data from the latest load only; onADLoaded replaces it, and playVideo,
     * pauseVideo and destroy iterate it.
     */
    private var adDataList = mutableListOf<NativeUnifiedADData>()
    /**
     * One view per requested ad, index-aligned with adDataList; a slot may be swapped for a
     * listener-supplied view in onADLoaded.
     */
    private val adViews = ArrayList<View>()

    /**
     * Stays null unless a draw-feed listener is set, and every callback calls it through ?., so
     * events that arrive while it is null are dropped.
     */
    private var adInteractionListener: IDrawFeedAd.IDrawAdInteractionListener? = null

    init {
        nativeUnifiedAd.apply {
            // The video duration bounds are set here, before loadAd can request any data.
            setMinVideoDuration(0)
            setMaxVideoDuration(30)
            setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter")
        }
        // Inflating here means adViews() already returns adParams.count views before any ad has
        // loaded.
        initView(adParams.count)
    }

    /**
     * 视频自渲染信息流
     */
    private fun bindMediaView(data: NativeUnifiedADData, view: MediaView) {
        val videoOption: VideoOption = VideoOptionUtil.getGdtVideoOption()
        // Of all these media callbacks, only onVideoClicked reaches the listener; the rest are
        // intentionally empty.
        data.bindMediaView(view, videoOption, object : NativeADMediaListener {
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

            override fun onVideoClicked() {
                if (isActivityFinishing()) return
                adInteractionListener?.onAdClicked(adParams.adId, adParams.adPlatform.platform,
                        data.ecpm.toString())
            }

            override fun onVideoError(adError: AdError) {
            }
        })
    }

    private fun bindNativeAd(data: NativeUnifiedADData, view: View) {
        val container = view.findViewById<NativeAdContainer>(R.id.native_ad_container)
        val creativeBtn = view.findViewById<Button>(R.id.btn_horizontal_ad_creative)
        val aq = AQuery(view)
        renderAdUi(aq, data)
        // Both layout roots are registered as clickable, so whichever orientation is visible takes
        // clicks; the creative button goes in the separate list passed as the last argument.
        val clickableViews = mutableListOf<View>().apply {
            add(aq.id(R.id.cl_vertical_ad).view)
            add(aq.id(R.id.cl_horizontal_ad).view)
        }
        val mClickableViews = mutableListOf<View>().apply {
            add(creativeBtn)
        }
        data.bindAdToView(
                container.context, container, null,
                clickableViews, mClickableViews
        )
        (container.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0

        // Uses the same strict height-greater-than-width test as renderAdUi, so video binding
        // targets the layout that renderAdUi made visible: a 720x1280 picture goes vertical, a
        // 1280x1280 one horizontal.
        if (data.pictureHeight > data.pictureWidth) {
            if (data.adPatternType == 2) {
                val mediaView = view.findViewById<MediaView>(R.id.media_vertical_ad_video_container)
                aq.id(R.id.iv_vertical_ad_cover).gone()
                aq.id(R.id.media_vertical_ad_video_container).visible()
                // The cover image is hidden so the MediaView alone shows the video.
                bindMediaView(data, mediaView)
            } else {
                aq.id(R.id.iv_vertical_ad_cover).visible()
                aq.id(R.id.media_vertical_ad_video_container).gone()
            }
        } else {
            if (data.adPatternType == 2) {
                val mediaView = view.findViewById<MediaView>(R.id.media_horizontal_ad_video_container)
                aq.id(R.id.iv_horizontal_ad_cover).gone()
                aq.id(R.id.media_horizontal_ad_video_container).visible()
                bindMediaView(data, mediaView)
            } else {
                aq.id(R.id.iv_horizontal_ad_cover).visible()
                aq.id(R.id.media_horizontal_ad_video_container).gone()
            }
        }
        // 配置广告圆角
        DisplayUtil.setViewRoundCorner(container, DisplayUtil.dp2px(context, 5f))
        // This event listener is set after bindAdToView, and it captures creativeBtn so status
        // changes can relabel that same button.
        data.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                if (isActivityFinishing()) return
                // Exposure is passed through isFastDoubleClick with this ad's key and 200, so an
                // exposure it flags as repeated is not reported to the listener.
                if (ViewClickUtils.isFastDoubleClick(System.identityHashCode(data), 200)) {
                    return
                }
                adInteractionListener?.onAdShow(adParams.adId, adParams.adPlatform.platform,
                        data.ecpm.toString())
            }

            override fun onADClicked() {
                if (isActivityFinishing()) return
                adInteractionListener?.onAdClicked(adParams.adId, adParams.adPlatform.platform,
                        data.ecpm.toString())
            }

            override fun onADError(adError: AdError) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(com.quatetix.admanger.exception.AdError(adError.errorCode,
                        adError.errorMsg))
            }

            override fun onADStatusChanged() {
                updateAdAction(creativeBtn, data)
            }
        })
        // Sets the initial button label; later labels come from onADStatusChanged.
        updateAdAction(creativeBtn, data)
    }

    private fun initView(adCount: Int) {
        for (i in 0 until adCount) {
            val adView = LayoutInflater.from(adParams.activity).inflate(
                    R.layout.gdt_draw_native_ad, null, false
            )
            adViews.add(adView)
        }
    }

    private fun renderAdUi(aq: AQuery, data: NativeUnifiedADData) {
        val patternType = data.adPatternType
        val imageViews = mutableListOf<ImageView>()
        if (data.pictureHeight > data.pictureWidth) {
            aq.id(R.id.cl_vertical_ad).visible()
            aq.id(R.id.cl_horizontal_ad).gone()
            if (patternType == 1 || patternType == 2) {
                aq.id(R.id.media_vertical_ad_video_container).visible()
                val img = aq.id(R.id.iv_vertical_ad_cover).imageView
                imageViews.add(img)
                data.bindImageViews(imageViews, R.drawable.ad_default)
                aq.id(R.id.tv_vertical_ad_title).text(data.title)
                aq.id(R.id.tv_vertical_ad_desc).text(data.desc)
            }
        } else {
            aq.id(R.id.cl_vertical_ad).gone()
            aq.id(R.id.cl_horizontal_ad).visible()
            if (patternType == 1 || patternType == 2) {
                aq.id(R.id.iv_horizontal_ad_cover).visible()
                aq.id(R.id.iv_horizontal_ad_app_icon).image(data.iconUrl, false, true)
                val img = aq.id(R.id.iv_horizontal_ad_cover).imageView
                imageViews.add(img)
                data.bindImageViews(imageViews, R.drawable.ad_default)
                aq.id(R.id.tv_horizontal_ad_title).text(data.title)
                aq.id(R.id.tv_horizontal_ad_desc).text(data.desc)
            } else if (patternType == 4) {
                aq.id(R.id.iv_horizontal_ad_app_icon).image(data.iconUrl, false, true)
                aq.id(R.id.iv_horizontal_ad_cover).clear()
                aq.id(R.id.tv_horizontal_ad_title).text(data.title)
                aq.id(R.id.tv_horizontal_ad_desc).text(data.desc)
            }
        }
        // 配置广告 icon 圆角
        DisplayUtil.setViewRoundCorner(aq.id(R.id.iv_horizontal_ad_app_icon).view,
                DisplayUtil.dp2px(aq.context, 3f))
    }

    // 更新广告行为信息，根据广告类型的不同需要对此处代码做对应调整
    private fun updateAdAction(button: Button, ad: NativeUnifiedADData) {
        // Ads that are not app ads always show the browse label, whatever their appStatus.
        if (!ad.isAppAd) {
            button.text = "浏览"
            return
        }
        when (ad.appStatus) {
            0 -> button.text = "下载"
            1 -> button.text = "启动"
            2 -> button.text = "更新"
            // Status 4 shows the download progress instead of a fixed word, so a progress of 37
            // displays "37%".
            4 -> button.text = ad.progress.toString() + "%"
            8 -> button.text = "安装"
            16 -> button.text = "下载失败，重新下载"
            else -> button.text = "浏览"
        }
    }

    /**
     * Returns the backing list itself, so callers see any slot that onADLoaded replaced with a
     * custom view.
     */
    override fun adViews(): List<View> = adViews

    override fun destroy() {
        super.destroy()
        // Each ad data object from the current batch is destroyed, but the list is not cleared
        // here; onADLoaded clears it.
        for (data in adDataList) {
            data.destroy()
        }
    }

    override fun loadAd() {
        nativeUnifiedAd.loadData(adParams.count)
    }

    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        // Destroying first releases the previous batch's ad data before the list is cleared and
        // refilled, so repeated loads do not leave old data alive.
        destroy()
        adDataList.clear()
        list?.let {
            adDataList.addAll(it)
        }
        // Relies on the list holding no more entries than adViews, which initView filled with
        // adParams.count views, because index addresses adViews directly.
        adDataList.forEachIndexed { index, data ->
            val customAdView: View?
            customAdView = adInteractionListener?.customAdView(data)
            if (customAdView != null) {
                // A non-null custom view takes this slot and skips built-in binding, so the
                // listener must be set before the load finishes to take effect.
                adViews[index] = customAdView
            }
            if (customAdView == null) {
                bindNativeAd(data, adViews[index])
            }
        }
        // onAdLoad fires only after every ad has been bound or replaced, so adViews() is ready
        // when the listener reacts.
        adInteractionListener?.onAdLoad()
    }

    override fun onNoAD(adError: AdError?) {
        if (isActivityFinishing()) return
        // A null error reports nothing, so the listener gets no error callback in that case.
        adError?.let {
            adInteractionListener?.onError(com.quatetix.admanger.exception.AdError(adError.errorCode,
                    adError.errorMsg))
        }
    }

    override fun resume() {
        super.resume()
        // Video playback restarts after the base resume work.
        playVideo()
    }

    override fun pause() {
        super.pause()
        pauseVideo()
    }

    override fun playVideo() {
        adDataList.forEach {
            // Only pattern type 2 data has a MediaView bound in bindNativeAd, so playback is
            // limited to those.
            if (it.adPatternType == 2) {
                it.startVideo()
            }
        }
    }

    override fun pauseVideo() {
        adDataList.forEach {
            if (it.adPatternType == 2) {
                it.pauseVideo()
            }
        }
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // The as? cast turns any listener that is not a draw-feed listener into null, which
        // silently disables all callbacks.
        adInteractionListener = listener as? IDrawFeedAd.IDrawAdInteractionListener
    }
}
