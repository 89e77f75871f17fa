/*
 * Loads feed ads through the TTAdSdk mediation API and turns each returned TTFeedAd into a
 * ready-to-insert view. loadAd sends an AdSlot built from adParams; on success onFeedAdLoad keeps
 * the ads in feedAds, inflates one mediation_feed_ad view per ad into adViews, then either takes a
 * view from the listener or binds the ad itself. Express ads are rendered by the SDK into a
 * container; native ads are filled by hand in a horizontal or vertical sub-layout and registered
 * for clicks. Both lists are index-aligned and replaced on every successful load, and events reach
 * only a listener set through setAdInteractionListener.
 */
package com.quatetix.admanger.mediation

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.config.AdBlockType
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.DisplayUtil
import com.quatetix.admanger.utils.ViewClickUtils

/**
 * 聚合模式-信息流广告
 */
class MediationFeedAd(private val adParams: AdParams) : AbsAd(adParams.activity), IFeedAd {

    companion object {
        private const val TAG = "MediationFeedAd"
    }

    /**
     * Created once from the activity and reused for every loadAd call.
     */
    private val ttNativeAd = TTAdSdk.getAdManager().createAdNative(adParams.activity)

    /**
     * One view per loaded ad, kept at the same index as its ad in feedAds; rebuilt by initView on
     * each successful load and handed out by adViews().
     */
    private val adViews = mutableListOf<View>()
    /**
     * Ads from the latest successful load, kept so destroy() can release each of them.
     */
    private val feedAds = mutableListOf<TTFeedAd>()

    /**
     * Receives load, error, show, click and block-panel events; while it is null those events are
     * dropped without error.
     */
    internal var adInteractionListener:IFeedAd.IFeedAdInteractionListener? = null

    /**
     * Shows the express container and hides the native one (INVISIBLE, so it still takes layout
     * space). It then installs the render listener before calling render(), so render results
     * reach it, and adds a dislike callback that empties the container.
     */
    private fun bindExpressAd(rootView: View, ttFeedAd: TTFeedAd) {
        val expressAdView = rootView.findViewById<FrameLayout>(R.id.express_ad_container)
        expressAdView.visibility = View.VISIBLE

        val nativeAdContainer = rootView.findViewById<FrameLayout>(R.id.native_ad_container)
        nativeAdContainer.visibility = View.INVISIBLE

        ttFeedAd.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
                // ECPM data is read from the mediation manager at click time; the slot id falls
                // back to adParams.adId when the SDK reports none, while onAdShow passes null in
                // that case.
                if (isActivityFinishing()) return
                val showEcpm = ttFeedAd.mediationManager?.showEcpm
                val ecpm = showEcpm?.ecpm
                val sdkName = showEcpm?.sdkName
                val slotId = showEcpm?.slotId ?: adParams.adId
                adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
            }

            override fun onAdShow() {
                if (isActivityFinishing()) return
                // Repeat show callbacks that isFastDoubleClick flags for this ad's key with 200 are
                // dropped, so the listener does not get duplicate show events.
                if (ViewClickUtils.isFastDoubleClick(System.identityHashCode(ttFeedAd), 200)) {
                    return
                }
                val showEcpm = ttFeedAd.mediationManager?.showEcpm
                val ecpm = showEcpm?.ecpm
                val slotId = showEcpm?.slotId
                val sdkName = showEcpm?.sdkName
                adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(AdError(code, message))
            }

            // A View can have only one parent, so ttFeedAd.adView is detached from any earlier
            // parent before addView; otherwise addView would throw IllegalStateException. A null
            // adView leaves the container empty.
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                val adView = ttFeedAd.adView
                if (adView != null) {
                    expressAdView.apply {
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }
                        addView(adView)
                    }
                }
            }
        })
        ttFeedAd.render()
        ttFeedAd.setDislikeCallback(adParams.activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            // Choosing a dislike reason only empties the express container; the listener is not
            // told, and the blank view stays in adViews.
            override fun onSelected(code: Int, message: String?, enforce: Boolean) {
                expressAdView.removeAllViews()
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Switches the outer containers to the native side, then picks the sub-layout by imageMode:
     * IMAGE_MODE_VIDEO_VERTICAL or 16 go to the vertical binder and every other mode goes to the
     * horizontal one.
     */
    private fun bindNativeAd(rootView: View, ttFeedAd: TTFeedAd) {
        val nativeAdContainer = rootView.findViewById<FrameLayout>(R.id.native_ad_container)
        nativeAdContainer.visibility = View.VISIBLE
        val expressAdView = rootView.findViewById<FrameLayout>(R.id.express_ad_container)
        expressAdView.visibility = View.INVISIBLE

        // 15、16 为竖版素材
        when (ttFeedAd.imageMode) {
            TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL,
            16 -> bindNativeVerticalAd(rootView, ttFeedAd)
            else -> bindNativeHorizontalAd(rootView, ttFeedAd)
        }
    }

    /**
     * Shows the horizontal sub-layout, fills title, description, icon and cover, and builds a
     * MediationViewBinder that maps this layout's ids to the SDK's asset slots. It then registers
     * the views for clicks, sets the call-to-action text and wires the block panel.
     */
    private fun bindNativeHorizontalAd(rootView: View, ttFeedAd: TTFeedAd) {
        val nativeAdContainer = rootView.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val expressAdView = rootView.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)
        nativeAdContainer.visibility = View.GONE
        expressAdView.visibility = View.VISIBLE

        val ivTtAdImage = rootView.findViewById<ImageView>(R.id.iv_horizontal_ad_cover)
        val tvTtAdTitle = rootView.findViewById<TextView>(R.id.tv_horizontal_ad_title)
        val tvTtAdDesc = rootView.findViewById<TextView>(R.id.tv_horizontal_ad_desc)
        val ivSource = rootView.findViewById<ImageView>(R.id.iv_horizontal_ad_source)
        val ivIcon = rootView.findViewById<ImageView>(R.id.iv_horizontal_ad_app_icon)
        val btnTtCreative = rootView.findViewById<Button>(R.id.btn_horizontal_ad_creative)

        val videoContainer = rootView.findViewById<FrameLayout>(R.id.fl_horizontal_ad_video_container)

        // The binder names R.layout.mediation_feed_ad, the same layout initView inflates, so every
        // id given here exists inside rootView.
        val ttViewBuilder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_horizontal_ad_title)
            .descriptionTextId(R.id.tv_horizontal_ad_desc)
            .mainImageId(R.id.iv_horizontal_ad_cover)
            .callToActionId(R.id.btn_horizontal_ad_creative)
            .iconImageId(R.id.iv_horizontal_ad_app_icon)

        val ttTitle = ttFeedAd.title
        val ttDesc = ttFeedAd.description
        val iconUrl = ttFeedAd.icon.imageUrl
        // 填充标题、描述、图标等数据
        tvTtAdTitle.text = ttTitle
        tvTtAdDesc.text = ttDesc
        ivIcon.load(iconUrl) // app icon

        // 5 为横版视频素材
        if (ttFeedAd.imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            // For horizontal video the media view id is added to the binder so the SDK can place
            // the video in this container, and the video cover image is shown in the cover
            // ImageView.
            videoContainer.visibility = View.VISIBLE
            ttViewBuilder.mediaViewIdId(R.id.fl_horizontal_ad_video_container) // 视频素材广告需要

            val videoImageUrl = ttFeedAd.videoCoverImage.imageUrl
            ivTtAdImage.load(videoImageUrl)

            // Integer division runs first: imageWith 1080 gives 1080 / 16 = 67, then 67 * 9 = 603
            // rather than 607.5. Any width under 16 gives a height of 0. Only the height is
            // changed.
            videoContainer.layoutParams.height = adParams.imageWith / 16 * 9

        }else {
            // The first entry of imageList becomes the cover; an empty list leaves the cover
            // untouched. The video container is made INVISIBLE, so it keeps its space.
            ttFeedAd.imageList.takeIf { it.isNotEmpty() }?.let {
                val imageUrl = it.first().imageUrl
                ivTtAdImage.load(imageUrl)
            }
            videoContainer.visibility = View.INVISIBLE
        }

        Log.d(TAG, "bindNativeHorizontalAd: ${ttFeedAd.imageMode}")

        // build ViewBinder，non-null
        val ttViewBinder: MediationViewBinder = ttViewBuilder.build()

        // 注册或绑定视图
        // non-null; view for click
        val creativeViewList = mutableListOf<View>()
        creativeViewList.add(btnTtCreative)
        // Cover, title, description and source image are registered as ordinary click views and
        // the button as the creative view. The null argument means no SDK close view. Both click
        // kinds are forwarded as onAdClicked, so the listener cannot tell them apart.
        ttFeedAd.registerViewForInteraction(
            adParams.activity,
            rootView as ViewGroup,
            listOf(ivTtAdImage, tvTtAdTitle, tvTtAdDesc, ivSource),
            creativeViewList,
            null, // 广告直接关闭逻辑
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val sdkName = showEcpm?.sdkName
                    val slotId = showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val sdkName = showEcpm?.sdkName
                    val slotId = showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                }

                // The native show callback forwards directly, without the activity-finishing check
                // or the 200 repeat filter used on the express path.
                override fun onAdShow(ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
                }

            },
            ttViewBinder
        )

        // Runs after registration; it may hide the button depending on the interaction type.
        updateAdAction(btnTtCreative, ttFeedAd)


        bindNativeHorizontalAdBlock(rootView)
    }

    /**
     * Wires the horizontal "not interested" panel. The bottom no-interest button is hidden, and
     * each option is hidden only when adBlockType equals its matching HIDE value, so a single type
     * hides at most one of the three. Every handler hides the panel first.
     */
    private fun bindNativeHorizontalAdBlock(rootView: View) {
        val adNoInterest: View = rootView.findViewById(R.id.cl_horizontal_ad_block) // 不感兴趣布局，引导区
        val btnAdClose: View = rootView.findViewById(R.id.btn_horizontal_ad_close) // 底部关闭按钮
        val btnAdNoInterest: View = rootView.findViewById(R.id.btn_horizontal_ad_block) // 底部不感兴趣按钮
        val tvAdWatchVideo: View = rootView.findViewById(R.id.tv_horizontal_ad_block_watch_video) // 屏蔽引导 观看按钮
        val tvAdVip: View = rootView.findViewById(R.id.tv_horizontal_ad_block_open_vip) // 屏蔽引导 开通按钮
        val tvAdReport: View = rootView.findViewById(R.id.tv_horizontal_ad_block_report) // 屏蔽引导 举报按钮
        val tvAdNoInterest: View = rootView.findViewById(R.id.tv_horizontal_ad_block_remove)
        val ivAdNoInterestClose: View = rootView.findViewById(R.id.iv_horizontal_ad_block_close) // 屏蔽引导 右上角关闭按钮

        btnAdNoInterest.visibility = View.GONE
        tvAdWatchVideo.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_WATCH_VIDEO) View.GONE else View.VISIBLE
        tvAdVip.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_OPEN_VIP) View.GONE else View.VISIBLE
        tvAdReport.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_AD_REPORT) View.GONE else View.VISIBLE

        // 底部关闭按钮
        btnAdClose.setOnClickListener {
            // The bottom close button hides the panel and reports onRemove(0), the same call the
            // remove option makes.
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        btnAdNoInterest.setOnClickListener {
            adNoInterest.visibility = View.VISIBLE
        }

        tvAdWatchVideo.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onWatchVideoClick()
        }

        tvAdVip.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onOpenVipClick()
        }

        tvAdReport.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onReportClick()
        }

        tvAdNoInterest.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        ivAdNoInterestClose.setOnClickListener {
            adNoInterest.visibility = View.GONE
        }
    }

    /**
     * Mirrors the horizontal binder for the vertical sub-layout, but there is no icon or
     * call-to-action button: the binder maps only title, description and cover, and the video
     * container acts as the creative click view.
     */
    private fun bindNativeVerticalAd(rootView: View, ttFeedAd: TTFeedAd) {
        val nativeAdContainer = rootView.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val expressAdView = rootView.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)
        nativeAdContainer.visibility = View.VISIBLE
        expressAdView.visibility = View.GONE

        val ivTtAdImage = rootView.findViewById<ImageView>(R.id.iv_vertical_ad_cover)
        val tvTtAdTitle = rootView.findViewById<TextView>(R.id.tv_vertical_ad_title)
        val tvTtAdDesc = rootView.findViewById<TextView>(R.id.tv_vertical_ad_desc)
        val ivSource = rootView.findViewById<ImageView>(R.id.iv_vertical_ad_source)

        val videoContainer = rootView.findViewById<FrameLayout>(R.id.fl_vertical_ad_video_container)

        val ttViewBuilder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_vertical_ad_title)
            .descriptionTextId(R.id.tv_vertical_ad_desc)
            .mainImageId(R.id.iv_vertical_ad_cover)

        val ttTitle = ttFeedAd.title
        val ttDesc = ttFeedAd.description
        // 填充标题、描述
        tvTtAdTitle.text = ttTitle
        tvTtAdDesc.text = ttDesc

        // 15 为竖版视频素材
        if (ttFeedAd.imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            videoContainer.visibility = View.VISIBLE
            ttViewBuilder.mediaViewIdId(R.id.fl_vertical_ad_video_container) // 视频素材广告需要

            val videoImageUrl = ttFeedAd.videoCoverImage.imageUrl
            ivTtAdImage.load(videoImageUrl)

            // Integer division runs first: imageWith 360 gives 360 / 9 = 40, then 40 * 16 = 640;
            // imageWith 1000 gives 111 * 16 = 1776.
            videoContainer.layoutParams.height = adParams.imageWith / 9 * 16
        }else {
            // Unlike the horizontal binder, this branch leaves the video container's visibility as
            // it is in the inflated layout.
            ttFeedAd.imageList.takeIf { it.isNotEmpty() }?.let {
                val imageUrl = it.first().imageUrl
                ivTtAdImage.load(imageUrl)
            }
        }

        Log.d(TAG, "bindNativeVerticalAd: ${ttFeedAd.imageMode}")

        // build ViewBinder，non-null
        val ttViewBinder: MediationViewBinder = ttViewBuilder.build()

        // 注册或绑定视图
        // non-null; view for click
        val creativeViewList = mutableListOf<View>()
        // The video container is the only creative view, so a click on it is reported through
        // onAdCreativeClick.
        creativeViewList.add(videoContainer)

        ttFeedAd.registerViewForInteraction(
            adParams.activity,
            rootView as ViewGroup,
            listOf(ivTtAdImage, tvTtAdTitle, tvTtAdDesc, ivSource),
            creativeViewList,
            null, // 广告直接关闭逻辑
            object : TTNativeAd.AdInteractionListener{
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val sdkName = showEcpm?.sdkName
                    val slotId = showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val sdkName = showEcpm?.sdkName
                    val slotId = showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
                }

            },
            ttViewBinder
        )

        bindNativeVerticalAdBlock(rootView)
    }

    /**
     * Same panel logic as bindNativeHorizontalAdBlock, using the vertical ids; the bottom
     * no-interest button is likewise hidden.
     */
    private fun bindNativeVerticalAdBlock(rootView: View) {
        val adNoInterest: View = rootView.findViewById(R.id.cl_vertical_ad_block) // 不感兴趣布局，引导区
        val btnAdNoInterest: View = rootView.findViewById(R.id.btn_vertical_ad_block) // 底部不感兴趣按钮
        val btnAdClose: View = rootView.findViewById(R.id.btn_vertical_ad_close) // 底部关闭按钮
        val tvAdWatchVideo: View = rootView.findViewById(R.id.tv_vertical_ad_block_watch_video) // 屏蔽引导 观看按钮
        val tvAdVip: View = rootView.findViewById(R.id.tv_vertical_ad_block_open_vip) // 屏蔽引导 开通按钮
        val tvAdReport: View = rootView.findViewById(R.id.tv_vertical_ad_block_report) // 屏蔽引导 举报按钮
        val tvAdNoInterest: View = rootView.findViewById(R.id.tv_vertical_ad_block_remove)
        val ivAdNoInterestClose: View = rootView.findViewById(R.id.iv_vertical_ad_block_close) // 屏蔽引导 右上角关闭按钮

        btnAdNoInterest.visibility = View.GONE
        tvAdWatchVideo.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_WATCH_VIDEO) View.GONE else View.VISIBLE
        tvAdVip.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_OPEN_VIP) View.GONE else View.VISIBLE
        tvAdReport.visibility =
            if (adParams.adBlockType == AdBlockType.HIDE_BLOCK_AD_REPORT) View.GONE else View.VISIBLE

        // 底部关闭按钮
        btnAdClose.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        btnAdNoInterest.setOnClickListener {
            adNoInterest.visibility = View.VISIBLE
        }

        tvAdWatchVideo.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onWatchVideoClick()
        }

        tvAdVip.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onOpenVipClick()
        }

        tvAdReport.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onReportClick()
        }

        tvAdNoInterest.setOnClickListener {
            adNoInterest.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        ivAdNoInterestClose.setOnClickListener {
            adNoInterest.visibility = View.GONE
        }
    }

    private fun getAdSource(ttFeedAd: TTFeedAd): Int {
        val adLoadInfo = ttFeedAd.mediationManager.adLoadInfo
        val adnName = adLoadInfo.first()?.adnName
        return when (adnName) {
            "pangle" -> R.mipmap.ic_toutiao
            "gdt" -> R.mipmap.ic_gdt
            "baidu" -> R.mipmap.ic_baidu
            "ks" -> R.mipmap.ic_ks
            else -> 0
        }
    }

    /**
     * Clears the list and inflates count fresh layouts with no parent and attachToRoot false, so
     * each view stands alone until the caller adds it somewhere. A count of 0 leaves the list
     * empty.
     */
    private fun initView(count: Int) {
        adViews.clear()
        repeat(count) {
            val adView = LayoutInflater.from(adParams.activity).inflate(R.layout.mediation_feed_ad, null, false)
            adViews.add(adView)
        }
    }

    private fun playAdVideo(ttFeedAd: TTFeedAd, parent: ViewGroup) {
        val videoView = VideoView(parent.context)
        parent.addView(videoView)
        val video = ttFeedAd.customVideo
        val uri = Uri.parse(ttFeedAd.customVideo.videoUrl)
        videoView.setVideoURI(uri)
        videoView.setOnErrorListener { mp, what, extra ->
            video?.reportVideoError(videoView.currentPosition, what, extra)
            false
        }
        videoView.setOnCompletionListener { mp ->
            video?.reportVideoFinish()
        }

        videoView.start()
        video?.reportVideoStart()
    }

    /**
     * A null or empty buttonText always gives "查看详情", whatever the type. Otherwise the
     * interactionType decides: download, browser and landing-page ads show the SDK's buttonText,
     * dial ads show fixed text, and any other type hides the button.
     */
    private fun updateAdAction(btnTtCreative: Button, ttFeedAd: TTFeedAd) {
        if (ttFeedAd.buttonText.isNullOrEmpty()) {
            btnTtCreative.text = "查看详情"
            return
        }
        when (ttFeedAd.interactionType) {
            // 下载类
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                btnTtCreative.text = ttFeedAd.buttonText ?: "立即下载"
            }
            // 拨号类
            TTAdConstant.INTERACTION_TYPE_DIAL -> {
                btnTtCreative.text = "立即拨打"
            }
            // 落地页、浏览器类
            TTAdConstant.INTERACTION_TYPE_BROWSER,
            TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> {
                btnTtCreative.text = ttFeedAd.buttonText ?: "查看详情"
            }
            else -> btnTtCreative.visibility = View.GONE

        }
    }

    /**
     * Returns the live list, so a later successful load changes what an earlier caller holds.
     */
    override fun adViews(): List<View> = adViews

    /**
     * Runs the base destroy, then destroys each ad in feedAds. The list itself is cleared only in
     * onFeedAdLoad.
     */
    override fun destroy() {
        super.destroy()
        feedAds.forEach { it.destroy() }
    }

    /**
     * Requests adParams.count muted feed ads at the given image size; the result arrives
     * asynchronously in one of the two callbacks below.
     */
    override fun loadAd() {
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMuted(true)
            .build()
        val adSlot = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setImageAcceptedSize(adParams.imageWith, adParams.imageHeight)
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setAdCount(adParams.count)
            .setMediationAdSlot(mediationAdSlot)
            .build()

        ttNativeAd.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener{
            override fun onError(code: Int, message: String?) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(AdError(code, message))
            }

            // Replaces the previous batch: it releases the old ads, stores the new ones, inflates
            // a matching number of views, binds each ad, then reports onAdLoad.
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (isActivityFinishing()) return
                // Releases the previous load's ads (and runs the base destroy) before the list is
                // cleared; without this they would lose their only reference while still
                // undestroyed.
                destroy()
                feedAds.clear()
                ads?.let { feedAds.addAll(it) }
                // Sized from feedAds so adViews[index] exists for every ad; a null ads list yields
                // zero views and no binding.
                initView(feedAds.size)
                ads?.forEachIndexed { index, ttFeedAd ->
                    var adView = adInteractionListener?.customAdView(ttFeedAd)
                    if (adView != null) {
                        adViews[index] = adView
                    }
                    if (adView == null) {
                        adView = adViews[index]
                        // The mediation manager's isExpress flag chooses SDK rendering or
                        // hand-filled native binding.
                        if (ttFeedAd.mediationManager.isExpress) {
                            bindExpressAd(adView, ttFeedAd)
                        } else {
                            bindNativeAd(adView, ttFeedAd)
                        }
                        // Rounds corners with a 5dp radius converted to pixels, only on the
                        // built-in layout.
                        DisplayUtil.setViewRoundCorner(adView, DisplayUtil.dp2px(context, 5f))
                    }
                }
                // Fires after every view is prepared, and also when ads is null; express views may
                // still be rendering at this point.
                adInteractionListener?.onAdLoad()
            }

        })
    }

    override fun playVideo() {
    }

    override fun pauseVideo() {
    }

    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        // A listener that is not an IFeedAdInteractionListener becomes null through the safe cast,
        // which silences all events.
        this.adInteractionListener = listener as? IFeedAd.IFeedAdInteractionListener
    }
}
