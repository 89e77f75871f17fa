/*
 * Builds rounded-corner grid and list item views for a TTFeedAd. Each builder picks a video or
 * image layout from the ad's image mode and loads the cover or first image with Glide. It then
 * fills a MediationViewBinder with the view ids and registers the container with the ad, so the
 * SDK reports clicks and impressions. Those callbacks take the slot id, network name and eCPM from
 * the ad's mediation manager and pass them to the optional listener. The close icon asks the
 * listener to remove the item by its view tag.
 */
package com.zentadex.quatetix.utils

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.utils.ScreenUtils.dpToPx
import com.quatetix.admanger.base.IFeedAd
import com.qmuiteam.qmui.kotlin.onClick

object FeedAdViewFactory {

    // 圆角边框
    private fun roundCorners(view: View, radius: Float) {
        // The outline is recomputed from the view's current width and height each time it is
        // requested, so the rounding follows later size changes; clipToOutline makes the drawn
        // content respect it.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    fun createGridItemView(
        context: Context,
        ttFeedAd: TTFeedAd,
        listener: IFeedAd.IFeedAdInteractionListener?
    ): View {

        // Inflated with a null parent, so the caller must attach it, and must also set its tag
        // before the close icon is tapped.
        val view = View.inflate(context, R.layout.ad_mediation_grid_item_feed_layout, null)
        val container = view.findViewById<FrameLayout>(R.id.ad_container)
        val adImg = container.findViewById<ImageView>(R.id.ad_img)
        val videoLayout = container.findViewById<FrameLayout>(R.id.ad_video_container)
        val closeView = view.findViewById<ImageView>(R.id.tv_block_ad)
        val titleView = view.findViewById<TextView>(R.id.ad_title)
        // The binder maps this layout's ids for the SDK: the main image and logo always, the media
        // container only for video ads.
        val builder = MediationViewBinder.Builder(R.layout.ad_mediation_grid_item_feed_layout)
            .mainImageId(R.id.ad_img)
            .logoLayoutId(R.id.ad_logo)
        val imageMode = ttFeedAd.imageMode
        // Video ads play in the media container; the cover is still loaded into adImg but hidden
        // with INVISIBLE, which keeps its space in the layout.
        if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            // 视频
            videoLayout.visibility = View.VISIBLE
            builder.mediaViewIdId(R.id.ad_video_container)
            Glide.with(context)
                .load(ttFeedAd.videoCoverImage.imageUrl)
                .into(adImg)
            adImg.visibility = View.INVISIBLE
            videoLayout.visibility = View.VISIBLE
        } else {
            adImg.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
            // 图片
            val imageList = ttFeedAd.imageList
                .takeIf { it.isNotEmpty() }
            // An empty image list becomes null here, so nothing is loaded and adImg stays visible
            // but blank; otherwise only the first image is shown.
            imageList?.let {
                Glide.with(context)
                    .load(it.first().imageUrl)
                    .into(adImg)
            }
        }
        titleView.text = ttFeedAd.title
        // context is cast to Activity, so an application or other non-Activity context throws
        // ClassCastException; the container is passed as both the only clickable view and the only
        // creative view, and the binder built above goes last.
        ttFeedAd.registerViewForInteraction(
            context as Activity, container,
            mutableListOf<View>(container), mutableListOf<View>(container), null,
            object : TTNativeAd.AdInteractionListener {
                // Both click callbacks report the same onAdClicked event, with a missing slot id
                // turned into an empty string; ecpm and sdkName stay null when the ad or its
                // mediation data is absent.
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdClicked(slotId ?: "", sdkName, ecpm)

                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdClicked(slotId ?: "", sdkName, ecpm)
                }

                // Unlike the click callbacks, the impression passes slotId through as possibly
                // null.
                override fun onAdShow(ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdShow(slotId, sdkName, ecpm)
                }
            }, builder.build()
        )
        closeView.onClick {
            // The tag's string form must parse as an Int; a null tag becomes the string null, and
            // toInt then throws NumberFormatException.
            listener?.onRemove(view.tag.toString().toInt())
        }
        // Only the ad container is rounded, with a radius of dpToPx(6) pixels.
        roundCorners(container, dpToPx(6).toFloat())
        return view
    }

    /**
     * Follows the same flow as createGridItemView with the list layout and an extra description
     * line; the Activity context and the Int-parsable tag are required here too.
     */
    fun createListItemView(
        context: Context,
        ttFeedAd: TTFeedAd,
        listener: IFeedAd.IFeedAdInteractionListener?
    ): View {
        val view = View.inflate(context, R.layout.ad_mediation_list_item_feed_layout, null)
        val container = view.findViewById<FrameLayout>(R.id.ad_container)
        val adImg = container.findViewById<ImageView>(R.id.ad_img)
        val videoLayout = container.findViewById<FrameLayout>(R.id.ad_video_container)
        val closeView = view.findViewById<ImageView>(R.id.tv_block_ad)
        val titleView = view.findViewById<TextView>(R.id.ad_title)
        val descView = view.findViewById<TextView>(R.id.ad_desc)
        val builder = MediationViewBinder.Builder(R.layout.ad_mediation_list_item_feed_layout)
            .mainImageId(R.id.ad_img)
            .logoLayoutId(R.id.ad_logo)
        val imageMode = ttFeedAd.imageMode
        if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            // 视频
            videoLayout.visibility = View.VISIBLE
            builder.mediaViewIdId(R.id.ad_video_container)
            Glide.with(context)
                .load(ttFeedAd.videoCoverImage.imageUrl)
                .into(adImg)
            adImg.visibility = View.INVISIBLE
            videoLayout.visibility = View.VISIBLE
        } else {
            adImg.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
            // 图片
            val imageList = ttFeedAd.imageList
                .takeIf { it.isNotEmpty() }
            imageList?.let {
                Glide.with(context)
                    .load(it.first().imageUrl)
                    .into(adImg)
            }
        }
        titleView.text = ttFeedAd.title
        descView.text = ttFeedAd.description

        // Registration mirrors the grid version: the container is the sole click and creative
        // view, and the slot id is defaulted only for clicks.
        ttFeedAd.registerViewForInteraction(
            context as Activity, container,
            mutableListOf<View>(container), mutableListOf<View>(container), null,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdClicked(slotId ?: "", sdkName, ecpm)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdClicked(slotId ?: "", sdkName, ecpm)
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    val ecpm = showEcpm?.ecpm
                    val slotId = showEcpm?.slotId
                    val sdkName = showEcpm?.sdkName
                    listener?.onAdShow(slotId, sdkName, ecpm)
                }
            }, builder.build()
        )
        closeView.onClick {
            listener?.onRemove(view.tag.toString().toInt())
        }
        roundCorners(container, dpToPx(6).toFloat())
        return view
    }

}
