/*
 * Wraps the com.qq.e NativeUnifiedAD loader as a feed ad that fills a fixed pool of inflated
 * layouts with native ad data. The constructor inflates adParams.count views and configures the
 * loader. loadAd requests that many ads, and the SDK answers through onADLoaded or onNoAD on this
 * object, which acts as its NativeADUnifiedListener. onADLoaded releases the previous batch,
 * stores the new one and binds each entry to the view at the same index, unless the interaction
 * listener supplies its own view. Binding picks a vertical or horizontal layout from the picture
 * size, wires click, exposure, error and status events to the listener, and keeps the
 * call-to-action label in step with download state.
 */
package com.quatetix.admanger.gdt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.androidquery.AQuery
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.config.AdBlockType
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.utils.DisplayUtil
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
import java.util.ArrayList

class GdtFeedAd(private val adParams: AdParams) : AbsAd(adParams.activity), IFeedAd,
    NativeADUnifiedListener {
    /**
     * Views handed out by adViews(). The constructor fills this with adParams.count inflated
     * layouts, and onADLoaded may swap an entry for a listener-supplied view. Index i pairs with
     * adDataList[i].
     */
    private val adViews: MutableList<View>

    /**
     * Only a feed-specific listener is stored here. Every callback goes through ?., so a null
     * listener silently drops events.
     */
    private var adInteractionListener: IFeedAd.IFeedAdInteractionListener? = null

    private var nativeUnifiedAd: NativeUnifiedAD

    /**
     * Ads from the latest onADLoaded, in SDK order. The whole list is replaced on each load, and
     * playVideo, pauseVideo and destroy iterate it.
     */
    private var adDataList: MutableList<NativeUnifiedADData>

    init {
        adViews = ArrayList()
        // Passing this as the listener routes load results back into onADLoaded and onNoAD.
        nativeUnifiedAd = NativeUnifiedAD(adParams.activity, adParams.adId, this)
        adDataList = ArrayList()
        // The video duration bounds are set before any loadData call, so they apply to requests
        // made through loadAd.
        nativeUnifiedAd.setMinVideoDuration(0)
        nativeUnifiedAd.setMaxVideoDuration(30)
        nativeUnifiedAd.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter")
        // Views are inflated up front so onADLoaded can index into adViews directly; a count of
        // zero leaves the pool empty.
        initView(adParams.count)
    }

    /**
     * Only the click callback does anything. It forwards to onAdClicked with the ad's ecpm as a
     * string, unless the activity is finishing. All other playback events are ignored.
     */
    private fun bindMediaView(
        data: NativeUnifiedADData,
        mediaView: MediaView
    ) {
        val videoOption = VideoOptionUtil.getGdtVideoOption()
        data.bindMediaView(mediaView, videoOption, object : NativeADMediaListener {
            override fun onVideoInit() {
            }

            override fun onVideoLoading() {
            }

            override fun onVideoReady() {
            }

            override fun onVideoLoaded(i: Int) {
            }

            override fun onVideoStart() {
            }

            override fun onVideoPause() {
            }

            override fun onVideoResume() {
            }

            override fun onVideoCompleted() {
            }

            override fun onVideoError(adError: AdError) {
            }

            override fun onVideoStop() {
            }

            override fun onVideoClicked() {
                if (isActivityFinishing()) {
                    return
                }
                adInteractionListener?.onAdClicked(
                    adParams.adId, adParams.adPlatform.platform, data.ecpm.toString()
                )
            }
        })
    }

    /**
     * Binds one ad to one inflated layout. renderAdUi runs first to pick the orientation and fill
     * in text and images. The media and cover toggles below run after it and override the
     * visibility it set; for example, a pattern-1 vertical ad ends with the cover shown and the
     * media container hidden.
     */
    private fun bindNativeAd(data: NativeUnifiedADData, adView: View) {
        val container = adView.findViewById<NativeAdContainer>(R.id.native_ad_container)
        val creativeBtn = adView.findViewById<Button>(R.id.btn_horizontal_ad_creative)
        val aQuery = AQuery(adView)
        renderAdUi(aQuery, data)

        // Both orientation containers are registered as clickable, although only one is visible,
        // so clicks on whichever one is shown are reported. The creative button is registered
        // separately as a creative view.
        val clickableViews: MutableList<View> = ArrayList()
        val creativeViews: MutableList<View> = ArrayList()

        val vClVerticalAd = aQuery.id(R.id.cl_vertical_ad)
        val vVerticalAd = vClVerticalAd.getView()
        clickableViews.add(vVerticalAd)

        val vClHorizontalAd = aQuery.id(R.id.cl_horizontal_ad)
        val vHorizontalAd = vClHorizontalAd.getView()
        clickableViews.add(vHorizontalAd)
        creativeViews.add(creativeBtn)

        data.bindAdToView(container.context, container, null, clickableViews, creativeViews)

        // The cast requires the ad container to sit in a FrameLayout; any other parent throws
        // ClassCastException here.
        var layoutParams = container.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0

        // This is the same orientation test as renderAdUi: height strictly greater than width
        // counts as vertical. A 720x1280 picture is vertical, while 1280x720 or a square 500x500
        // falls to horizontal.
        if (data.pictureHeight > data.pictureWidth) {
            //是否垂直视频广告
            if (data.adPatternType == 2) {
                val mediaView = adView.findViewById<MediaView>(R.id.media_vertical_ad_video_container)
                aQuery.id(R.id.iv_vertical_ad_cover).gone()
                aQuery.id(R.id.media_vertical_ad_video_container).visible()
                // Only pattern type 2 gets a MediaView bound, and it is also the only type that
                // playVideo and pauseVideo act on.
                bindMediaView(data, mediaView)
            } else {
                aQuery.id(R.id.iv_vertical_ad_cover).visible()
                aQuery.id(R.id.media_vertical_ad_video_container).gone()
            }
        } else {
            //是否水平视频广告
            if (data.adPatternType == 2) {
                val mediaView = adView.findViewById<MediaView>(R.id.media_horizontal_ad_video_container)
                aQuery.id(R.id.iv_horizontal_ad_cover).gone()
                aQuery.id(R.id.media_horizontal_ad_video_container).visible()
                bindMediaView(data, mediaView)
            } else {
                aQuery.id(R.id.iv_horizontal_ad_cover).visible()
                aQuery.id(R.id.media_horizontal_ad_video_container).gone()
            }
        }

        // Rounds the whole container's corners by 5dp, converted to pixels for the current
        // density.
        DisplayUtil.setViewRoundCorner(container, DisplayUtil.dp2px(context, 5f))

        // Each callback captures this data item, so events report this ad's own ecpm.
        data.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                if (isActivityFinishing()) {
                    return
                }
                // Uses the fast-double-click check with this ad's key and a 200 ms window to hold
                // back repeated exposure reports.
                if (ViewClickUtils.isFastDoubleClick(System.identityHashCode(data), 200L)) {
                    return
                }
                adInteractionListener?.onAdShow(
                    adParams.adId, adParams.adPlatform.platform, data.ecpm.toString()
                )
            }

            override fun onADClicked() {
                if (isActivityFinishing()) {
                    return
                }
                adInteractionListener?.onAdClicked(
                    adParams.adId, adParams.adPlatform.platform, data.ecpm.toString()
                )
            }

            override fun onADError(adError: AdError) {
                if (isActivityFinishing()) {
                    return
                }
                adInteractionListener?.onError(
                    com.quatetix.admanger.exception.AdError(
                        adError.errorCode, adError.errorMsg
                    )
                )
            }

            // Re-run on each status change so the button label follows download progress; the call
            // after this block sets the initial label.
            override fun onADStatusChanged() {
                updateAdAction(creativeBtn, data)
            }
        })
        updateAdAction(creativeBtn, data)
    }

    /**
     * Sets up the dismiss panel inside the horizontal container. Each of the watch-video, VIP and
     * report rows is hidden only when adBlockType names that row. Every option and the close icon
     * hide the whole panel, and the options then notify the listener.
     */
    private fun bindNativeHorizontalAdBlock(adView: View) {
        val clHorizontalAdBlock : View = adView.findViewById(R.id.cl_horizontal_ad_block)
        val btnHorizontalAdBlock : View = adView.findViewById(R.id.btn_horizontal_ad_block)
        val tvHorizontalAdBlockWatchVideo : View = adView.findViewById(R.id.tv_horizontal_ad_block_watch_video)
        val tvHorizontalAdBlockOpenVip : View = adView.findViewById(R.id.tv_horizontal_ad_block_open_vip)
        val tvHorizontalAdBlockReport : View = adView.findViewById(R.id.tv_horizontal_ad_block_report)
        val tvHorizontalAdBlockRemove : View = adView.findViewById(R.id.tv_horizontal_ad_block_remove)
        val ivHorizontalAdBlockClose : View = adView.findViewById(R.id.iv_horizontal_ad_block_close)
        btnHorizontalAdBlock.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK) View.GONE else View.GONE
        )
        tvHorizontalAdBlockWatchVideo.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_WATCH_VIDEO) View.GONE else View.VISIBLE
        )
        tvHorizontalAdBlockOpenVip.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_OPEN_VIP) View.GONE else View.VISIBLE
        )
        tvHorizontalAdBlockReport.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_AD_REPORT) View.GONE else View.VISIBLE
        )

        btnHorizontalAdBlock.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
        }
        tvHorizontalAdBlockWatchVideo.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onWatchVideoClick()
        }
        tvHorizontalAdBlockOpenVip.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onOpenVipClick()
        }
        tvHorizontalAdBlockReport.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onReportClick()
        }
        tvHorizontalAdBlockRemove.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onRemove(0)
        }
        ivHorizontalAdBlockClose.setOnClickListener {
            clHorizontalAdBlock.setVisibility(View.GONE)
        }
    }

    /**
     * Mirrors bindNativeHorizontalAdBlock for the vertical container's panel, with the same
     * visibility rules and listener calls.
     */
    private fun bindNativeVerticalAdBlock(adView: View) {
        val clVerticalAdBlock  : View = adView.findViewById(R.id.cl_vertical_ad_block)
        val btnVerticalAdBlock : View = adView.findViewById(R.id.btn_vertical_ad_block)
        val tvVerticalAdBlockWatchVideo : View = adView.findViewById(R.id.tv_vertical_ad_block_watch_video)
        val tvVerticalAdBlockOpenVip : View = adView.findViewById(R.id.tv_vertical_ad_block_open_vip)
        val tvVerticalAdBlockReport : View = adView.findViewById(R.id.tv_vertical_ad_block_report)
        val tvVerticalAdBlockRemove : View = adView.findViewById(R.id.tv_vertical_ad_block_remove)
        val ivVerticalAdBlockClose : View = adView.findViewById(R.id.iv_vertical_ad_block_close)
        btnVerticalAdBlock.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK) View.GONE else View.GONE
        )
        tvVerticalAdBlockWatchVideo.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_WATCH_VIDEO) View.GONE else View.VISIBLE
        )
        tvVerticalAdBlockOpenVip.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_OPEN_VIP) View.GONE else View.VISIBLE
        )
        tvVerticalAdBlockReport.setVisibility(
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_AD_REPORT) View.GONE else View.VISIBLE
        )

        btnVerticalAdBlock.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
        }
        tvVerticalAdBlockWatchVideo.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onWatchVideoClick()
        }
        tvVerticalAdBlockOpenVip.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onOpenVipClick()
        }
        tvVerticalAdBlockReport.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onReportClick()
        }
        tvVerticalAdBlockRemove.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
            adInteractionListener?.onRemove(0)
        }
        ivVerticalAdBlockClose.setOnClickListener {
            clVerticalAdBlock.setVisibility(View.GONE)
        }
    }

    private fun initView(count: Int) {
        for (i in 0 until count) {
            // Inflates without a parent (null root, attachToRoot false), so the XML root's layout
            // params are not applied until the caller adds the view to a container.
            val view = LayoutInflater.from(adParams.activity)
                .inflate(R.layout.gdt_feed_native_ad, null, false)
            adViews.add(view)
        }
    }

    /**
     * Shows one orientation container and hides the other, then fills text and images by pattern
     * type. In the vertical branch, only types 1 and 2 get a cover, title and description. The
     * horizontal branch also handles type 4, which gets icon and text but a cleared cover. Any
     * other type leaves those fields as they were, though the dismiss panel is still bound.
     */
    private fun renderAdUi(aQuery: AQuery, data: NativeUnifiedADData) {
        val vp = data.adPatternType
        val imgList: MutableList<ImageView> = ArrayList()
        //是否垂直广告
        if (data.pictureHeight > data.pictureWidth) {
            aQuery.id(R.id.cl_vertical_ad).visible()
            aQuery.id(R.id.cl_horizontal_ad).gone()
            if (vp == 1 || vp == 2) {
                aQuery.id(R.id.media_vertical_ad_video_container).visible()
                val vIvVerticalAdCover = aQuery.id(R.id.iv_vertical_ad_cover).getImageView()
                imgList.add(vIvVerticalAdCover)
                // Loads the ad image into the listed cover view, passing ad_default as the default
                // drawable.
                data.bindImageViews(imgList, R.drawable.ad_default)
                aQuery.id(R.id.tv_vertical_ad_title).text(data.title)
                aQuery.id(R.id.tv_vertical_ad_desc).text(data.desc)
            }
            val vVerticalAd = aQuery.id(R.id.cl_vertical_ad).getView()
            bindNativeVerticalAdBlock(vVerticalAd)
        } else {
            aQuery.id(R.id.cl_vertical_ad).gone()
            aQuery.id(R.id.cl_horizontal_ad).visible()
            if (vp == 1 || vp == 2) {
                aQuery.id(R.id.iv_horizontal_ad_cover).visible()
                // Loads the icon URL with AQuery, skipping its memory cache but using its file
                // cache.
                aQuery.id(R.id.iv_horizontal_ad_app_icon).image(
                    data.iconUrl,
                    false,
                    true
                )
                val vIvHorizontalAdCover = aQuery.id(R.id.iv_horizontal_ad_cover).getImageView()
                imgList.add(vIvHorizontalAdCover)
                data.bindImageViews(imgList, R.drawable.ad_default)
                aQuery.id(R.id.tv_horizontal_ad_title).text(data.title)
                aQuery.id(R.id.tv_horizontal_ad_desc).text(data.desc)
            } else if (vp == 4) {
                aQuery.id(R.id.iv_horizontal_ad_app_icon).image(
                    data.iconUrl,
                    false,
                    true
                )
                // Clearing removes any image left on the cover from an earlier bind of the same
                // pooled view.
                aQuery.id(R.id.iv_horizontal_ad_cover).clear()
                aQuery.id(R.id.tv_horizontal_ad_title).text(data.title)
                aQuery.id(R.id.tv_horizontal_ad_desc).text(data.desc)
            }
            val vHorizontalAd = aQuery.id(R.id.cl_horizontal_ad).getView()
            bindNativeHorizontalAdBlock(vHorizontalAd)
        }
        // Runs for both orientations, so the horizontal icon is rounded by 3dp even when the
        // horizontal container is hidden.
        DisplayUtil.setViewRoundCorner(
            aQuery.id(R.id.iv_horizontal_ad_app_icon).getView(),
            DisplayUtil.dp2px(aQuery.context, 3f)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateAdAction(button: Button, data: NativeUnifiedADData) {
        if (!data.isAppAd) {
            button.setText("浏览")
            return
        }
        when (data.appStatus) {
            1 -> button.setText("启动")
            2 -> button.setText("更新")
            8 -> button.setText("安装")
            4 -> button.setText(data.progress.toString() + "%")
            16 -> button.setText("下载失败，重新下载")
            0 -> button.setText("下载")
            else -> button.setText("浏览")
        }
    }

    override fun adViews() = adViews

    /**
     * Starts only pattern-type-2 items, the ones bindNativeAd gave a MediaView; all others are
     * skipped.
     */
    override fun playVideo() {
        for (ad in adDataList) {
            if (ad.adPatternType == 2) {
                ad.startVideo()
            }
        }
    }

    override fun pauseVideo() {
        for (ad in adDataList) {
            if (ad.adPatternType == 2) {
                ad.pauseVideo()
            }
        }
    }

    /**
     * Releases every ad in the current batch after the base cleanup. The list itself is not
     * cleared here, which is why onADLoaded clears it after calling this.
     */
    override fun destroy() {
        super.destroy()
        for (ad in adDataList) {
            ad.destroy()
        }
    }

    /**
     * Called by the SDK with the results of loadAd. destroy runs first so the previous batch is
     * released before the list is replaced. The listener's customAdView may return a ready view,
     * which replaces the pooled one and skips default binding; with no listener, every item uses
     * bindNativeAd. adViews holds only adParams.count slots, so a longer list makes set or get
     * throw IndexOutOfBoundsException. onAdLoad fires even when the list is null or empty.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        destroy()
        adDataList.clear()
        if (list != null) {
            adDataList.addAll(list)
        }
        for ((index, data) in adDataList.withIndex()) {
            val view = adInteractionListener?.customAdView(data)
            if (view != null) {
                adViews.set(index, view)
            }
            if (view == null) {
                bindNativeAd(data, adViews[index])
            }
        }
        adInteractionListener?.onAdLoad()
    }

    /**
     * Converts load failures to the library's own AdError. A null SDK error or a finishing
     * activity produces no callback.
     */
    override fun onNoAD(adError: AdError?) {
        if (isActivityFinishing()) {
            return
        }
        adError?.let { error ->
            adInteractionListener?.onError(
                com.quatetix.admanger.exception.AdError(
                    error.errorCode, error.errorMsg
                )
            )
        }
    }

    /**
     * Ties video playback to the host lifecycle. pause stops pattern-2 videos and resume restarts
     * them, each after the base handling.
     */
    override fun pause() {
        super.pause()
        pauseVideo()
    }

    override fun resume() {
        super.resume()
        playVideo()
    }

    /**
     * Requests adParams.count ads, the same number of views the constructor inflated; results come
     * back through onADLoaded or onNoAD.
     */
    override fun loadAd() {
        nativeUnifiedAd.loadData(adParams.count)
    }

    /**
     * Only a feed-specific listener is kept. Any other listener type, or null, clears the field,
     * so no callbacks are sent.
     */
    override fun setAdInteractionListener(adInteractionListener: IAd.AdInteractionListener?) {
        this.adInteractionListener = when (adInteractionListener) {
            is IFeedAd.IFeedAdInteractionListener -> {
                adInteractionListener
            }
            else -> {
                null
            }
        }
    }
}
