/*
 * Loads one mediated feed ad and renders it inside a banner layout that is inflated once, then
 * reports its load, show, click, error and removal events to a banner listener. loadAd asks the
 * SDK for a single muted ad. On success onFeedAdLoad reports the load, destroys any previous ad
 * and binds the first returned ad into adView. bindNativeAd picks media visibility by image mode,
 * loads the cover, fills the texts, registers the clickable views with the SDK, sets the action
 * button, and restarts the button animation. The listener must be set before loadAd, because
 * events are forwarded only while it is non-null.
 */
package com.quatetix.admanger.mediation

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.AnimatorSetUtil
import com.quatetix.admanger.utils.DisplayUtil
import com.quatetix.admanger.utils.ViewClickUtils

import coil.transform.RoundedCornersTransformation

class MediationBannerNativeAd(private val adParams: AdParams) : AbsAd(adParams.activity), IBannerAd {

    private var adInteractionListener: IBannerAd.BannerAdInteractionListener? = null
    private var ttNativeAd: TTAdNative = TTAdSdk.getAdManager().createAdNative(adParams.activity)
    private var feedAd: TTFeedAd? = null
    /**
     * Inflated once and reused for every bound ad, so getBannerView always returns the same view
     * and each new ad overwrites its contents. The same layout is given to MediationViewBinder, so
     * the ids used below must exist in it.
     */
    private var adView: View = View.inflate(context, R.layout.mediation_banner_native_ad, null)
    /**
     * Built once around the action button. bindNativeAd cancels it if it is running and then
     * starts it, so each rebind plays the animation from the beginning.
     */
    private var animatorSet: AnimatorSet =
        AnimatorSetUtil.createScaleAnimatorSet(adView.findViewById(R.id.tv_ad_creative))

    init {
        // Only reports onRemove with adView. The ad itself is not destroyed here, so removal and
        // cleanup are left to the listener and to destroy().
        adView.findViewById<View>(R.id.iv_icon_close_ad).setOnClickListener {
            if (adInteractionListener != null) adInteractionListener!!.onRemove(adView)
        }
    }

    private fun bindNativeAd(ad: TTFeedAd) {
        val clickViews = ArrayList<View>()
        val creativeViews = ArrayList<View>()
        val creativeView = adView.findViewById<TextView>(R.id.tv_ad_creative)
        val viewBinder = MediationViewBinder.Builder(R.layout.mediation_banner_native_ad)
            .mainImageId(R.id.iv_ad_cover)
            .mediaViewIdId(R.id.media_view_ad_video)
            .titleId(R.id.tv_ad_title)
            .descriptionTextId(R.id.tv_ad_desc)
            .callToActionId(R.id.tv_ad_creative)
            .build()
        // 判断返回广告内容类型
        when (ad.imageMode) {
            // Only video modes reveal the media view and make it clickable; other modes hide it.
            TTAdConstant.IMAGE_MODE_VIDEO,
            TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL -> {
                val mediaView: View = adView.findViewById(R.id.media_view_ad_video)
                mediaView.visibility = View.VISIBLE
                clickViews.add(mediaView)
            }
            else -> adView.findViewById<View>(R.id.media_view_ad_video).visibility = View.GONE
        }
        // 将要点击的View必须放到这个集合，否则不会有点击事件，请按需求放置
        val clickView: View = adView.findViewById<View>(R.id.cl_ad_clickView)
        clickViews.add(clickView)
        // 将个可点击区域添加到集合
        creativeViews.add(creativeView)
        // 广告主图
        val coverImage = adView.findViewById<ImageView>(R.id.iv_ad_cover)
        val adTitle = adView.findViewById<TextView>(R.id.tv_ad_title)
        val adDesc = adView.findViewById<TextView>(R.id.tv_ad_desc)
        // Only the first image is loaded. An empty list skips the request, so the cover keeps
        // whatever an earlier ad put there.
        ad.imageList.takeIf {
            it.isNotEmpty()
        }?.let {
            val thumbUrl = it.first().imageUrl
            val imageLoader = Coil.imageLoader(coverImage.context)
            val request = ImageRequest.Builder(coverImage.context)
                .data(thumbUrl)
                .target(coverImage)
                .transformations(RoundedCornersTransformation(DisplayUtil.dp2px(context, 4f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        }

        adTitle.text = ad.title
        adDesc.text = ad.description

        val binder = viewBinder
        // A failure to register is printed and then swallowed. The button text, video listener and
        // animation below still run, so the banner shows even when clicks were not wired up.
        try {
            ad.registerViewForInteraction(
                adParams.activity, adView as ViewGroup,
                clickViews, creativeViews, null, object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                        val ecpm = ad?.mediationManager?.showEcpm?.ecpm
                        val sdkName = ad?.mediationManager?.showEcpm?.sdkName
                        // The slot id falls back to adParams.adId when the SDK gives no show-ecpm
                        // data. onAdShow passes null in that case instead.
                        val slotId = ad?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                        adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                    }

                    // Creative (button) clicks report through the same onAdClicked as ordinary
                    // clicks, so the listener cannot tell the two apart.
                    override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                        val ecpm = ad?.mediationManager?.showEcpm?.ecpm
                        val sdkName = ad?.mediationManager?.showEcpm?.sdkName
                        val slotId = ad?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                        adInteractionListener?.onAdClicked(slotId, sdkName, ecpm)
                    }

                    override fun onAdShow(ad: TTNativeAd?) {
                        // The show is not forwarded whenever ViewClickUtils.isFastDoubleClick(-1,
                        // 200L) returns true.
                        if (ViewClickUtils.isFastDoubleClick(-1, 200L)) {
                            return
                        }
                        val ecpm = ad?.mediationManager?.showEcpm?.ecpm
                        val slotId = ad?.mediationManager?.showEcpm?.slotId
                        val sdkName = ad?.mediationManager?.showEcpm?.sdkName
                        adInteractionListener?.onAdShow(slotId, sdkName, ecpm)
                    }

                },
                binder
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 获取 ActionButton 引用，并执行扫光动画
        updateAdAction(creativeView, ad)
        ad.setVideoAdListener(mVideoListener)
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        animatorSet.start()

    }

    /**
     * 刷新广告类型按钮文案
     */
    private fun updateAdAction(view: TextView, ad: TTFeedAd?) {
        view.visibility = View.VISIBLE
        // Throws if ad is null. Null or empty button text always gives the fixed fallback label,
        // whatever the interaction type.
        if (ad!!.buttonText == null || ad.buttonText!!.isEmpty()) {
            view.text = "查看详情"
            return
        }
        // Download, landing-page and browser types show the ad's own text. Dial shows a fixed
        // label. Any other type hides the button entirely.
        when (ad.interactionType) {
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> view.text = ad.buttonText ?: "立即下载"
            TTAdConstant.INTERACTION_TYPE_DIAL -> view.text = "立即拨打"
            TTAdConstant.INTERACTION_TYPE_LANDING_PAGE, TTAdConstant.INTERACTION_TYPE_BROWSER -> view.text =
                ad.buttonText ?: "查看详情"

            else -> view.visibility = View.GONE

        }
    }


    /**
     * The base cleanup runs first, then the current feed ad is released. adView and animatorSet
     * are left as they are.
     */
    override fun destroy() {
        super.destroy()
        feedAd?.destroy()
    }

    override fun getBannerView(): View? {
        return adView
    }

    override fun loadAd() {
        // Mediated ads are requested muted.
        val mediationAdSlot: MediationAdSlot =
            MediationAdSlot.Builder().setMuted(true)
                .build()
        val mTTAdSlot = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setImageAcceptedSize(adParams.imageWith, adParams.imageHeight)
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setAdCount(1)
            .setMediationAdSlot(mediationAdSlot)
            .build()
        ttNativeAd.loadFeedAd(mTTAdSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(AdError(code, message))
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd?>?) {
                if (isActivityFinishing()) return
                // Load is reported before the list is checked, so it fires even when the list is
                // empty or null.
                adInteractionListener?.onAdLoad()
                // The previous ad is destroyed before it is replaced. If the new list is empty,
                // feedAd becomes null and adView keeps the old, now destroyed, ad's contents.
                this@MediationBannerNativeAd.feedAd?.destroy()
                this@MediationBannerNativeAd.feedAd = ads?.firstOrNull()
                this@MediationBannerNativeAd.feedAd?.let { bindNativeAd(it) }

            }
        })
    }

    override fun setAdInteractionListener(adInteractionListener: IAd.AdInteractionListener?) {
        // A listener that is not a BannerAdInteractionListener becomes null, and then every
        // callback is dropped.
        this.adInteractionListener = adInteractionListener as? IBannerAd.BannerAdInteractionListener
    }

    // 视频播放完成后重新显示封面图
    private val mVideoListener: TTFeedAd.VideoAdListener = object : TTFeedAd.VideoAdListener {
        override fun onVideoLoad(ad: TTFeedAd?) {
        }

        override fun onVideoError(errorCode: Int, extraCode: Int) {}
        override fun onVideoAdStartPlay(ad: TTFeedAd?) {

        }

        override fun onVideoAdPaused(ad: TTFeedAd?) {}
        override fun onVideoAdContinuePlay(ad: TTFeedAd?) {}
        override fun onProgressUpdate(current: Long, duration: Long) {}
        // Makes the cover image visible again once video playback ends.
        override fun onVideoAdComplete(ad: TTFeedAd?) {
            adView.findViewById<View>(R.id.iv_ad_cover).visibility = View.VISIBLE
        }
    }
}
