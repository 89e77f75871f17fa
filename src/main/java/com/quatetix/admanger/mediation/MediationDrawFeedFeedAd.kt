/*
 * Loads draw-feed ads through the mediation SDK, inflates one view per returned ad and binds each
 * one as an express (template-rendered) ad or as a self-rendered native ad in a vertical or
 * horizontal layout. loadAd builds an AdSlot from adParams. On success it releases the previously
 * held ads, replaces feedAds, re-inflates adViews, and lets the listener supply a custom view
 * before falling back to the built-in binders. Show and click events from both SDK listener kinds
 * are forwarded to the optional adInteractionListener with the showing network's ecpm, SDK name
 * and slot id.
 */
package com.quatetix.admanger.mediation

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.quatetix.admanger.R
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.IAd
import com.quatetix.admanger.base.IDrawFeedAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.exception.AdError
import com.quatetix.admanger.utils.ViewClickUtils

class MediationDrawFeedFeedAd(private val adParams: AdParams) : AbsAd(adParams.activity),
    IDrawFeedAd {

    /**
     * Created once from adParams.activity at construction and reused for every loadAd call.
     */
    private var ttNativeAd: TTAdNative = TTAdSdk.getAdManager().createAdNative(adParams.activity)
    /**
     * One inflated view per loaded ad, index-aligned with feedAds; an entry is swapped for the
     * listener's custom view when one is returned.
     */
    private val adViews: MutableList<View> = mutableListOf()
    /**
     * Holds the ads from the latest successful load so that destroy() can release them.
     */
    private val feedAds: MutableList<TTDrawFeedAd> = mutableListOf()
    /**
     * Stays null unless the listener passed in implements IDrawAdInteractionListener; while null,
     * every load, show, click and error event is dropped.
     */
    private var adInteractionListener: IDrawFeedAd.IDrawAdInteractionListener? = null


    /**
     * Shows the express container and hides the native one with INVISIBLE, so it keeps its layout
     * space. The render listener is attached before ad.render() so that render results have a
     * listener to reach.
     */
    private fun bindExpressAd(view: View, ad: TTDrawFeedAd) {
        val expressContainer = view.findViewById<FrameLayout>(R.id.express_ad_container)
        expressContainer.visibility = View.VISIBLE
        view.findViewById<FrameLayout>(R.id.native_ad_container).visibility = View.INVISIBLE

        ad.setExpressRenderListener(object : MediationExpressRenderListener {

            override fun onAdClick() {
                if (isActivityFinishing()) return
                val mediationManager = ad.mediationManager
                val ecpm = mediationManager?.showEcpm?.ecpm
                val sdkName = mediationManager?.showEcpm?.sdkName
                // A click falls back to adParams.adId when the mediation manager or its showEcpm
                // is null. Show events below have no such fallback and may pass a null id.
                val adId = mediationManager?.showEcpm?.slotId ?: adParams.adId
                adInteractionListener?.onAdClicked(adId, sdkName, ecpm)
            }

            override fun onAdShow() {
                if (isActivityFinishing()) return
                // Show reports flagged by ViewClickUtils.isFastDoubleClick for this ad's key with
                // 200 are dropped, not forwarded.
                if (ViewClickUtils.isFastDoubleClick(System.identityHashCode(ad), 200)) return
                val mediationManager = ad.mediationManager
                val ecpm = mediationManager?.showEcpm?.ecpm
                val adId = mediationManager?.showEcpm?.slotId
                val sdkName = mediationManager?.showEcpm?.sdkName
                adInteractionListener?.onAdShow(adId, sdkName, ecpm)
            }

            // Turns a render failure into an AdError that carries the SDK's code and message.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                if (isActivityFinishing()) return
                adInteractionListener?.onError(AdError(code, msg))
            }

            override fun onRenderSuccess(
                view: View?, width: Float, height: Float, isExpress: Boolean
            ) {
                // 取出渲染好的广告视图，移出原父布局后放入容器
                val adView = ad.adView ?: return
                expressContainer.apply {
                    // The rendered view may already sit in another parent, and ViewGroup.addView
                    // throws IllegalStateException for a child that still has a parent, so it is
                    // detached first.
                    adView.parent?.let { (it as ViewGroup).removeView(adView) }
                    addView(adView)
                }
            }

        }
        )
        // Starts rendering; the rendered view reaches the container only later, in
        // onRenderSuccess.
        ad.render()
        // dislike设置
        ad.setDislikeCallback(adParams.activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Choosing a dislike reason empties the express container, but the outer view
                // stays in adViews.
                expressContainer.removeAllViews()
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }

    /**
     * The TTAdConstant vertical-video mode or the literal 16 goes to the vertical layout; every
     * other mode, horizontal video included, goes to the horizontal one.
     */
    private fun bindNativeAd(view: View, ad: TTDrawFeedAd) {
        view.findViewById<FrameLayout>(R.id.native_ad_container).visibility = View.VISIBLE
        view.findViewById<FrameLayout>(R.id.express_ad_container).visibility = View.INVISIBLE
        val mode = ad.imageMode
        // 15、16 为竖版图片/视频
        if (mode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL || mode == 16) {
            bindNativeVerticalAd(view, ad)
        } else {
            bindNativeHorizontalAd(view, ad)
        }
    }


    /**
     * Only this layout has an app icon and a call-to-action button, and the button is the only
     * view registered for creative clicks.
     */
    private fun bindNativeHorizontalAd(view: View, ad: TTDrawFeedAd) {
        val clVerticalAd = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val clHorizontalAd = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)
        clVerticalAd.visibility = View.GONE
        clHorizontalAd.visibility = View.VISIBLE

        val coverIv = view.findViewById<ImageView>(R.id.iv_horizontal_ad_cover)
        val titleTv = view.findViewById<TextView>(R.id.tv_horizontal_ad_title)
        val descTv = view.findViewById<TextView>(R.id.tv_horizontal_ad_desc)
        val sourceIv = view.findViewById<ImageView>(R.id.iv_horizontal_ad_source)
        val appIconIv = view.findViewById<ImageView>(R.id.iv_horizontal_ad_app_icon)
        val actionBtn = view.findViewById<Button>(R.id.btn_horizontal_ad_creative)
        val videoContainer = view.findViewById<FrameLayout>(R.id.fl_horizontal_ad_video_container)
        val viewBinder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_horizontal_ad_title).descriptionTextId(R.id.tv_horizontal_ad_desc)
            .mainImageId(R.id.iv_horizontal_ad_cover).callToActionId(R.id.btn_horizontal_ad_creative)
            .iconImageId(R.id.iv_horizontal_ad_app_icon)

        titleTv.text = ad.title
        descTv.text = ad.description

        val iconUrl = ad.icon.imageUrl
        appIconIv.load(iconUrl)

        // 5 为横版视频
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            videoContainer.visibility = View.VISIBLE
            // The media view id is added only in video mode, so the binder for an image ad has no
            // media view.
            viewBinder.mediaViewIdId(R.id.fl_horizontal_ad_video_container)
            val coverImageUrl = ad.videoCoverImage.imageUrl
            coverIv.load(coverImageUrl)
            // Integer division happens first, so the 16:9 height is truncated. For example,
            // imageWith 1080 gives 1080/16 = 67, times 9 = 603.
            videoContainer.layoutParams.height = (adParams.imageWith / 16) * 9
        } else {
            // An empty image list leaves the cover image untouched instead of failing on first().
            val images = ad.imageList.takeIf { it.isNotEmpty() }
            images?.let {
                val imageUrl = it.first().imageUrl
                coverIv.load(imageUrl)
            }
            videoContainer.visibility = View.INVISIBLE
        }
        Log.d(TAG, "bindNativeHorizontalAd: ${ad.imageMode}")
        val binder = viewBinder.build()
        // The action button is passed as the creative click view, while cover, title, description
        // and source are passed as ordinary click views.
        val clickViews = mutableListOf<View>().apply {
            add(actionBtn)
        }

        // The cast needs the inflated root to be a ViewGroup, otherwise it throws
        // ClassCastException.
        ad.registerViewForInteraction(adParams.activity,
            view as ViewGroup,
            listOf(coverIv, titleTv, descTv, sourceIv),
            clickViews,
            null,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(clickedView: View?, nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(adId, sdkName, ecpm)
                }

                // Creative clicks are reported through onAdClicked with the same values as
                // ordinary clicks, so the listener cannot tell the two apart.
                override fun onAdCreativeClick(clickedView: View?, nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(adId, sdkName, ecpm)
                }

                // Unlike the click handlers, the slot id here has no fallback to adParams.adId.
                override fun onAdShow(nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    adInteractionListener?.onAdShow(adId, sdkName, ecpm)
                }
            },
            binder)
        // Set after registration; the label depends on the ad's button text and interaction type.
        updateAdAction(actionBtn, ad)
    }

    /**
     * Binds no icon and no call-to-action; the video container is the view registered for creative
     * clicks.
     */
    private fun bindNativeVerticalAd(view: View, ad: TTDrawFeedAd) {
        val clVerticalAd = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val clHorizontalAd = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)
        clVerticalAd.visibility = View.VISIBLE
        clHorizontalAd.visibility = View.GONE

        val coverIv = view.findViewById<ImageView>(R.id.iv_vertical_ad_cover)
        val titleTv = view.findViewById<TextView>(R.id.tv_vertical_ad_title)
        val descTv = view.findViewById<TextView>(R.id.tv_vertical_ad_desc)
        val sourceIv = view.findViewById<ImageView>(R.id.iv_vertical_ad_source)
        val videoContainer = view.findViewById<FrameLayout>(R.id.fl_vertical_ad_video_container)
        val viewBinder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_vertical_ad_title).descriptionTextId(R.id.tv_vertical_ad_desc)
            .mainImageId(R.id.iv_vertical_ad_cover)
        titleTv.text = ad.title
        descTv.text = ad.description
        // 15 为竖版视频
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            videoContainer.visibility = View.VISIBLE
            viewBinder.mediaViewIdId(R.id.fl_vertical_ad_video_container)
            val coverImageUrl = ad.videoCoverImage.imageUrl
            coverIv.load(coverImageUrl)
            // Integer division is done before scaling to a 9:16 height. For example, imageWith
            // 1000 gives 1000/9 = 111, times 16 = 1776.
            videoContainer.layoutParams.height = (adParams.imageWith / 9) * 16
        } else {
            val images = ad.imageList.takeIf { it.isNotEmpty() }
            images?.let {
                val imageUrl = it.first().imageUrl
                coverIv.load(imageUrl)
            }
        }
        Log.d(TAG, "bindNativeVerticalAd: ${ad.imageMode}")
        val binder = viewBinder.build()

        val clickViews = mutableListOf<View>().apply {
            add(videoContainer)
        }
        ad.registerViewForInteraction(adParams.activity,
            view as ViewGroup,
            listOf(coverIv, titleTv, descTv, sourceIv),
            clickViews,
            null,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(clickedView: View?, nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(adId, sdkName, ecpm)
                }

                override fun onAdCreativeClick(clickedView: View?, nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId ?: adParams.adId
                    adInteractionListener?.onAdClicked(adId, sdkName, ecpm)
                }

                override fun onAdShow(nativeAd: TTNativeAd?) {
                    val ecpm = nativeAd?.mediationManager?.showEcpm?.ecpm
                    val adId = nativeAd?.mediationManager?.showEcpm?.slotId
                    val sdkName = nativeAd?.mediationManager?.showEcpm?.sdkName
                    adInteractionListener?.onAdShow(adId, sdkName, ecpm)
                }
            },
            binder)

    }

    /**
     * Discards the previous views and inflates exactly size fresh ones. With a null parent and
     * attachToRoot false, each view is returned detached.
     */
    private fun initView(size: Int) {
        adViews.clear()
        repeat(size) {
            val view = LayoutInflater.from(adParams.activity)
                .inflate(R.layout.mediation_draw_ad, null, false)
            adViews.add(view)
        }
    }

    // 根据广告交互类型更新按钮文案
    private fun updateAdAction(button: Button, ad: TTDrawFeedAd) {
        val buttonText = ad.buttonText
        // hasText is true when buttonText is null or empty; in that case the fixed label is used
        // and the interaction type is never checked.
        val hasText = buttonText.isNullOrEmpty()
        if (hasText) {
            button.text = "查看详情"
            return
        }
        // Reached only with non-empty button text. Dial uses a fixed label, download and browser
        // or landing page use the ad's text, and any other type hides the button.
        when (ad.interactionType) {
            TTAdConstant.INTERACTION_TYPE_DIAL -> button.text = "立即拨打"
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> button.text = ad.buttonText ?: "立即下载"
            TTAdConstant.INTERACTION_TYPE_BROWSER, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> button.text =
                ad.buttonText ?: "查看详情"

            else -> button.visibility = View.GONE
        }
    }

    /**
     * Returns the internal mutable list itself, so callers see entries replaced by later loads.
     */
    override fun adViews(): List<View> = adViews

    override fun playVideo() {

    }

    override fun pauseVideo() {

    }

    /**
     * The safe cast turns a listener of any other type into null, which silences all events.
     */
    override fun setAdInteractionListener(listener: IAd.AdInteractionListener?) {
        adInteractionListener = listener as? IDrawFeedAd.IDrawAdInteractionListener
    }

    /**
     * Runs AbsAd's destroy first, then destroys each held ad. feedAds is not cleared here; loadAd
     * clears it after calling this.
     */
    override fun destroy() {
        super.destroy()
        feedAds.forEach {
            it.destroy()
        }
    }

    override fun loadAd() {
        // Requested size, load type and ad count all come straight from adParams.
        val builder = AdSlot.Builder()
            .setCodeId(adParams.adId)
            .setImageAcceptedSize(adParams.imageWith, adParams.imageHeight)
            .setAdLoadType(adParams.loadType.tTAdLoadType)
            .setAdCount(adParams.count)
        ttNativeAd.loadDrawFeedAd(
            builder.build(),
            object : TTAdNative.DrawFeedAdListener {
                override fun onDrawFeedAdLoad(ads: List<TTDrawFeedAd>?) {
                    if (isActivityFinishing()) return
                    // Releases the ads from the previous load before they are replaced; this also
                    // runs AbsAd.destroy().
                    destroy()
                    feedAds.clear()
                    // A null result leaves feedAds empty, so no views are inflated and onAdLoad
                    // still fires.
                    ads?.let { feedAds.addAll(it) }
                    initView(feedAds.size)
                    ads?.forEachIndexed { index, ad ->
                        // 如果用户自定义了广告，则使用定义好的广告
                        var adView: View? = null
                        // A non-null custom view replaces the inflated view at the same index and
                        // skips the built-in binding. A null result falls back to the express or
                        // native binder.
                        adInteractionListener?.let {
                            // 自定义广告
                            val customView = it.customAdView(ad)
                            customView?.let { view -> adViews[index] = view }
                            adView = customView
                        }
                        if (adView == null) {
                            val view = adViews[index]
                            // 判断广告类型为 模板【动态渲染】或者模板【自渲染】
                            if (ad.mediationManager.isExpress) {
                                bindExpressAd(view, ad)
                            } else {
                                bindNativeAd(view, ad)
                            }
                        }
                    }
                    // Fires after every ad is bound. Express ads render asynchronously, so this
                    // can arrive before their views are in the container.
                    adInteractionListener?.onAdLoad()
                }

                // Load failures are forwarded with the SDK's code and message unless the activity
                // is finishing.
                override fun onError(code: Int, message: String?) {
                    if (isActivityFinishing()) return
                    adInteractionListener?.onError(AdError(code, message))
                }

            }
        )
    }

    companion object {
        /**
         * Tag used for the debug logs that record each native ad's image mode.
         */
        private const val TAG = "MediationDrawAd"
    }

}
