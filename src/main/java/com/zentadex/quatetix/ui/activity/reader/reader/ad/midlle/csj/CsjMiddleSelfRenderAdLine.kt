/*
 * Shows one openadsdk feed ad as a full-page line in the reader, drawn inside a
 * CsjMiddleSelfRenderAdLayout. The ad is either passed in or requested at construction, and
 * bindNativeAd then fills either the vertical or the horizontal block of that layout, registers
 * its views with the SDK, and wires the close and block menu to an
 * IFeedAd.IFeedAdInteractionListener. The reader calls render to put the layout into the page
 * FrameLayout, and asks isOperationBlocked whether a touch lands on the ad. Visibility and
 * vertical-scroll callbacks decide when video may play. Detaching the layout calls destroy, and
 * onRecycle releases the listener and the ad.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.ViewUtils
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.utils.DisplayUtil
import com.qmuiteam.qmui.kotlin.onClick

import app.reader.ad.AdManager

/**
 * An AdLine whose view is the self-rendered ad layout and whose height is one full content page.
 */
class CsjMiddleSelfRenderAdLine : AdLine {

    companion object {
        private val TAG: String = CsjMiddleSelfRenderAdLine::class.java.simpleName
    }

    /**
     * Set and cleared by the layout's attach listener; the detach path also calls destroy().
     */
    private var isAttachedToWindow = false
    /**
     * Null until an ad is bound: the second constructor fills it only after its request delivers a
     * non-empty list.
     */
    private var mFeedAd: TTFeedAd? = null
    private var mAdId = ""
    /**
     * Shared buffer that getGlobalVisibleRect fills on every visibility check, so scrolling
     * allocates no new Rect.
     */
    private val rect = Rect()
    private var middleAdLayout: CsjMiddleSelfRenderAdLayout

    /**
     * Receives the close, remove, report, watch-video and open-VIP actions; onRecycle sets it to
     * null, after which those buttons only change visibility.
     */
    private var adInteractionListener: IFeedAd.IFeedAdInteractionListener? = null

    fun setAdInteractionListener(adInteractionListener: IFeedAd.IFeedAdInteractionListener?) {
        this.adInteractionListener = adInteractionListener
    }

    /**
     * Binds the given ad at once, so the layout shows content before it is first rendered.
     */
    constructor(context: Context, feedAd: TTFeedAd, adId: String) : super(context) {
        middleAdLayout = CsjMiddleSelfRenderAdLayout(context)
        mAdId = adId
        mFeedAd = feedAd
        bindNativeAd(middleAdLayout, feedAd)
        // Detaching from the window ends this line's life: the listener clears the flag and calls
        // destroy().
        middleAdLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                isAttachedToWindow = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                isAttachedToWindow = false
                destroy()
            }
        })
    }

    /**
     * The context must be non-null, because the !! below throws otherwise; the layout is built
     * empty and filled once the asynchronous request returns.
     */
    constructor(context: Context?, adId: String) : super(context) {
        middleAdLayout = CsjMiddleSelfRenderAdLayout(context!!)
        mAdId = adId

        middleAdLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                isAttachedToWindow = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                isAttachedToWindow = false
                destroy()
            }
        })

        // Asks for one feed ad. The subscription is kept through addDisposable, and the empty
        // error lambda drops request failures silently, leaving the layout unbound.
        val requestAd = CsjAdRequester.getInstance().requestFeedAds(adId, 1, false)
        addDisposable(requestAd.subscribe({ ads ->
            if (ads == null || ads.isEmpty()) { return@subscribe }
            middleAdLayout ?: return@subscribe
            mFeedAd = ads[0]
            mFeedAd?.let { bindNativeAd(middleAdLayout, it) }
        }, {}))
    }

    /**
     * Re-parents the view only when it is not already a child of this frameLayout, so repeated
     * renders of the same page do nothing; canvas and paint are not drawn to.
     */
    override fun render(frameLayout: FrameLayout, canvas: Canvas, paint: Paint) {
        if (view.parent !== frameLayout) {
            ViewUtils.removeFromParent(view)
            // Existing FrameLayout params are reused; any other params type is replaced by
            // MATCH_PARENT on both axes.
            val layoutParams = if (view.layoutParams is FrameLayout.LayoutParams) {
                view.layoutParams as FrameLayout.LayoutParams
            } else {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            // Pushes the ad below the top inset and the reader's vertical padding, so it starts
            // where page text would.
            layoutParams.topMargin =
                ReaderSettings.getInstance().verticalPadding + ReaderSettings.getInstance().topInset
            frameLayout.addView(view, layoutParams)
        }
    }

    /**
     * Claims the whole content rect height, so the line takes up an entire page.
     */
    override fun getMeasuredHeight(): Float {
        return ReaderSettings.getInstance().contentRect.height().toFloat()
    }

    override fun getView(): View = middleAdLayout

    /**
     * Returns true only when headers are shown, mIsIntercept is set, the ad container exists, and
     * the point falls inside that container's window bounds.
     */
    override fun isOperationBlocked(x: Int, y: Int): Boolean {
        if (ReaderSettings.getInstance().isHeaderHidden) {
            return false
        }
        if (mIsIntercept) {
            val contentView = middleAdLayout.getAdContainerView() ?: return false
            val location = IntArray(2)
            ViewUtils.getLocationInWindow(contentView, location)
            // Index 1 of the filled pair is used as the top edge and compared with y, and index 0
            // as the left edge compared with x, whatever the local names say.
            val fromX = location[1]
            val fromY = location[0]
            val toX = fromY + contentView.measuredWidth
            val toY = fromX + contentView.measuredHeight
            // Horizontal test is left+1 ≤ x < left+width and vertical test is top < y <
            // top+height; with left 40 and width 1000, x=40 is outside, x=41 and x=1039 are
            // inside, and x=1040 is outside.
            return if (fromY + 1 <= x && x < toX && y > fromX && y < toY) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * When headers are shown, leaving the screen routes to tryPauseVideo; when headers are hidden
     * only the superclass handling runs.
     */
    override fun onInVisible() {
        super.onInVisible()
        if (!ReaderSettings.getInstance().isHeaderHidden) {
            tryPauseVideo()
        }
    }

    private fun tryPauseVideo() {

    }

    /**
     * Last play decision from vertical scrolling; it starts false, so the first scroll that
     * exposes half the ad fires a play.
     */
    private var canVerticalScrollVideoPlay = false
    /**
     * 纵向滚动时，检测视图是否可见，若可见则尝试播放视频
     */
    override fun onPageScrollVertically(rectF: RectF) {
        // Acts only when the decision flips, so continuous scrolling does not repeat play or pause
        // calls; any exception is logged and the scroll goes on.
        try {
            val shouldPlay = canPlayInVerticalScrollMode()
            if (shouldPlay != canVerticalScrollVideoPlay) {
                if (shouldPlay) {
                    tryPlayVideoIfPossible()
                } else {
                    tryPauseVideo()
                }
                canVerticalScrollVideoPlay = shouldPlay
            }
        } catch (e: Exception) {
            LogUtils.error(TAG, "onPageScrollVertically error: ${e.message}")
        }
    }

    /**
     * Without a bound ad there is nothing to preload, which is the case while the asynchronous
     * request is still pending.
     */
    override fun onPreload() {
        super.onPreload()
        mFeedAd ?: return
        LogUtils.debug(TAG, "onPreload")
        AdManager.getInstance().preloadFeedImage(
            mFeedAd
        )
    }

    /**
     * Shows the native container and hides the loading and express containers before filling
     * content, so a layout that first showed the loader switches to the ad.
     */
    private fun bindNativeAd(view: View, ad: TTFeedAd) {
        val ad_container = view.findViewById<FrameLayout>(R.id.ad_container).also {
            it.visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.loadingView).also {
            it.visibility = View.INVISIBLE
        }
        view.findViewById<FrameLayout>(R.id.native_ad_container).also {
            it.visibility = View.VISIBLE
        }
        view.findViewById<FrameLayout>(R.id.express_ad_container).also {
            it.visibility = View.INVISIBLE
        }
        // Vertical video and mode 16 use the portrait block; every other image mode uses the
        // landscape block.
        when(ad.imageMode) {
            TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL,
            16 -> bindNativeVerticalAd(view, ad)
            else -> bindNativeHorizontalAd(view, ad)
        }

        // Rounded corners are applied after layout sizes and margins are set by the branch above.
        DisplayUtil.setViewRoundCorner(ad_container, ScreenUtils.dpToPx(5))
    }

    /**
     * Fills the landscape block, sizes it to a 16:9 media area, and registers title, description,
     * cover and source views with the SDK, with the button and block as click targets.
     */
    private fun bindNativeHorizontalAd(view: View, ad: TTFeedAd) {
        val ad_container = view.findViewById<FrameLayout>(R.id.ad_container)
        val cl_vertical_ad = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val cl_horizontal_ad = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)

        cl_vertical_ad.visibility = View.GONE
        cl_horizontal_ad.visibility = View.VISIBLE

        val iv_cover = view.findViewById<ImageView>(R.id.iv_horizontal_ad_cover)
        val tv_title = view.findViewById<TextView>(R.id.tv_horizontal_ad_title)
        val tv_desc = view.findViewById<TextView>(R.id.tv_horizontal_ad_desc)
        val iv_source = view.findViewById<ImageView>(R.id.iv_horizontal_ad_source)
        val iv_icon = view.findViewById<ImageView>(R.id.iv_horizontal_ad_app_icon)
        val btn_creative = view.findViewById<Button>(R.id.btn_horizontal_ad_creative)
        val fl_video = view.findViewById<FrameLayout>(R.id.fl_horizontal_ad_video_container)
        val fl_container = view.findViewById<FrameLayout>(R.id.fl_horizontal_ad_container)

        // The binder maps this layout's view ids to the SDK's title, description, main image,
        // call-to-action and icon slots.
        val builder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_horizontal_ad_title)
            .descriptionTextId(R.id.tv_horizontal_ad_desc)
            .mainImageId(R.id.iv_horizontal_ad_cover)
            .callToActionId(R.id.btn_horizontal_ad_creative)
            .iconImageId(R.id.iv_horizontal_ad_app_icon)

        tv_title.text = ad.title
        tv_desc.text = ad.description
        // The icon is loaded with 5dp rounded corners; the cover images below are loaded
        // untransformed.
        val options = RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dpToPx(5)))
        Glide.with(iv_icon).load(ad.icon.imageUrl)
            .apply(RequestOptions().also { it.apply(options) })
            .into(iv_icon)

        val ivHorizontalAdPadding = ScreenUtils.dpToPx(mHorizontalAdPadding)
        (ad_container.layoutParams as ConstraintLayout.LayoutParams).also {
            it.leftMargin  = ivHorizontalAdPadding
            it.rightMargin = ivHorizontalAdPadding
        }

        val videoWidth = ScreenUtils.getScreenWidth() - ivHorizontalAdPadding * 2
        // Integer division runs before the multiply: for a width of 1020, 1020/16 is 63 and 63*9
        // is 567, slightly under an exact 16:9 height.
        val videoHeight = videoWidth / 16 * 9
        fl_container.layoutParams.also {
            it.height = videoHeight
        }
        // Only plain video mode binds the video container as the SDK media view; its cover image
        // is loaded into the cover ImageView.
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            fl_video.visibility = View.VISIBLE
            builder.mediaViewIdId(R.id.fl_horizontal_ad_video_container)

            Glide.with(view).load(ad.videoCoverImage.imageUrl).into(iv_cover)
        } else {
            // For image ads only the first image is shown, and an empty list leaves the cover
            // unloaded.
            val images = ad.imageList.takeIf { it.isNotEmpty() }
            images?.let {
                Glide.with(view).load(it.first().imageUrl).into(iv_cover)
            }
            fl_video.visibility = View.INVISIBLE
        }
        val binder = builder.build()
        val clickViews= ArrayList<View>()
        clickViews.add(btn_creative)
        clickViews.add(cl_horizontal_ad)

        val activity = ViewUtils.getActivity(view.context)
        // The view is cast to ViewGroup, so it must be the layout root; the empty click callbacks
        // mean clicks are handled only by the SDK.
        ad.registerViewForInteraction(activity, view as ViewGroup, listOf(iv_cover, tv_title, tv_desc, iv_source), clickViews, null, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {

            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {

            }

            override fun onAdShow(ad: TTNativeAd?) {
                LogUtils.debug(TAG, "CsjMiddleSelfRenderAdLine onAdShow")
            }

        }, binder)
        // The label is set after registration; for unsupported interaction types the button is
        // hidden.
        updateAdAction(btn_creative, ad)
        bindNativeHorizontalAdBlock(view)
    }

    /**
     * Wires the landscape close and block menu: close and remove hide the ad and report
     * onRemove(0), report hides it and reports, watch-video and open-VIP only close the menu
     * before notifying, and the menu's own close hides the ad without notifying.
     */
    private fun bindNativeHorizontalAdBlock(view: View) {
        val ad_container = view.findViewById<View>(R.id.ad_container)
        val cl_horizontal_ad_block = view.findViewById<View>(R.id.cl_horizontal_ad_block)
        val btn_block = view.findViewById<View>(R.id.btn_horizontal_ad_block)
        val tv_watch_video = view.findViewById<View>(R.id.tv_horizontal_ad_block_watch_video)
        val tv_open_vip = view.findViewById<View>(R.id.tv_horizontal_ad_block_open_vip)
        val tv_report = view.findViewById<View>(R.id.tv_horizontal_ad_block_report)
        val tv_remove_ad = view.findViewById<View>(R.id.tv_horizontal_ad_block_remove)
        val iv_close = view.findViewById<View>(R.id.iv_horizontal_ad_block_close)
        val btn_close = view.findViewById<View>(R.id.btn_horizontal_ad_close)

        // Hides the whole ad container, not just the menu, then tells the listener.
        btn_close.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        btn_block.onClick {
            cl_horizontal_ad_block.visibility = View.VISIBLE
        }

        tv_watch_video.onClick {
            cl_horizontal_ad_block.visibility = View.GONE
            adInteractionListener?.onWatchVideoClick()
        }

        tv_open_vip.onClick {
            cl_horizontal_ad_block.visibility = View.GONE
            adInteractionListener?.onOpenVipClick()
        }

        tv_report.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onReportClick()
        }

        tv_remove_ad.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        // Hides the ad without calling the listener, unlike the close and remove buttons.
        iv_close.onClick {
            ad_container.visibility = View.GONE
        }

        view.findViewById<View>(R.id.iv_open_vip_horizontal).setOnClickListener {
            adInteractionListener?.onOpenVipClick()
        }
    }

    /**
     * Fills the portrait block, fits a 9:16 box inside the content height minus 15dp top, 15dp
     * bottom and 30dp block row, and centres it horizontally.
     */
    private fun bindNativeVerticalAd(view: View, ad: TTFeedAd) {
        val ad_container = view.findViewById<FrameLayout>(R.id.ad_container)
        val cl_vertical_ad = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val cl_horizontal_ad = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)

        cl_vertical_ad.visibility = View.VISIBLE
        cl_horizontal_ad.visibility = View.GONE
        val iv_cover = view.findViewById<ImageView>(R.id.iv_vertical_ad_cover)
        val tv_title = view.findViewById<TextView>(R.id.tv_vertical_ad_title)
        val tv_desc = view.findViewById<TextView>(R.id.tv_vertical_ad_desc)
        val iv_source = view.findViewById<ImageView>(R.id.iv_vertical_ad_source)
        val fl_video = view.findViewById<FrameLayout>(R.id.fl_vertical_ad_video_container)

        // Unlike the landscape binder, no call-to-action or icon id is mapped, and updateAdAction
        // is not called on this path.
        val builder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_vertical_ad_title)
            .descriptionTextId(R.id.tv_vertical_ad_desc)
            .mainImageId(R.id.iv_vertical_ad_cover)

        tv_title.text = ad.title
        tv_desc.text = ad.description

        var videoWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(mVerticalAdPadding) * 2
        val adBottomPadding = ScreenUtils.dpToPx(15)
        val adTopPadding = ScreenUtils.dpToPx(15)
        val blockHeight = ScreenUtils.dpToPx(30)
        val readerHeight = ReaderSettings.getInstance().contentRect.height() - adTopPadding - adBottomPadding - blockHeight
        // 按 9:16 比例在阅读区内适配广告尺寸
        val fitWidth = (readerHeight * 0.5625f ).toInt()
        var videoHeight: Int
        // With readerHeight 1820, fitWidth is 1023. If the padded screen width is 1020, the height
        // becomes 1020/0.5625 = 1813. If the padded width is 1100, the width shrinks to 1023 and
        // the height becomes 1820.
        if (fitWidth > videoWidth) {
            videoHeight = (videoWidth / 0.5625f ).toInt()
        } else {
            videoWidth = fitWidth
            videoHeight = readerHeight
        }
        // Caps the height at the available reader height, whichever branch ran above.
        if (videoHeight > readerHeight) { videoHeight = readerHeight }

        // Equal left and right margins centre the box; with screen 1080 and width 1023, each
        // margin is 28.
        val leftMargin = (ScreenUtils.getScreenWidth() - videoWidth) / 2
        val params = ad_container.layoutParams as ConstraintLayout.LayoutParams
        params.width = videoWidth
        params.height = videoHeight
        params.leftMargin  = leftMargin
        params.rightMargin = leftMargin
        // Only vertical video gets the media view; mode 16 ads fall to the image branch and show
        // their first image.
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            fl_video.visibility = View.VISIBLE
            builder.mediaViewIdId(R.id.fl_vertical_ad_video_container)
            Glide.with(view).load(ad.videoCoverImage.imageUrl).into(iv_cover)
        } else {
            val images = ad.imageList.takeIf { it.isNotEmpty() }
            images?.let {
                Glide.with(view).load(it.first().imageUrl).into(iv_cover)
            }
        }
        val binder = builder.build()
        val clickViews= ArrayList<View>()
        // Title and description are click targets here as well as creative views, whereas the
        // landscape block uses the button and the whole block.
        clickViews.add(cl_vertical_ad)
        clickViews.add(tv_title)
        clickViews.add(tv_desc)

        val activity = ViewUtils.getActivity(view.context)
        ad.registerViewForInteraction(activity, view as ViewGroup, listOf(iv_cover, tv_title, tv_desc, iv_source), clickViews, null, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {

            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {

            }

            override fun onAdShow(ad: TTNativeAd?) {
                LogUtils.debug(TAG, "CsjMiddleSelfRenderAdLine onAdShow")
            }

        }, binder)
        bindNativeVerticalAdBlock(view)
    }

    /**
     * Same menu behaviour as the landscape block, bound to the vertical view ids.
     */
    private fun bindNativeVerticalAdBlock(view: View) {
        val ad_container = view.findViewById<View>(R.id.ad_container)
        val cl_vertical_ad_block = view.findViewById<View>(R.id.cl_vertical_ad_block)
        val btn_close = view.findViewById<View>(R.id.btn_vertical_ad_close)
        val btn_block = view.findViewById<View>(R.id.btn_vertical_ad_block)
        val tv_watch_video = view.findViewById<View>(R.id.tv_vertical_ad_block_watch_video)
        val tv_open_vip = view.findViewById<View>(R.id.tv_vertical_ad_block_open_vip)
        val tv_report = view.findViewById<View>(R.id.tv_vertical_ad_block_report)
        val tv_remove_ad = view.findViewById<View>(R.id.tv_vertical_ad_block_remove)
        val iv_close = view.findViewById<View>(R.id.iv_vertical_ad_block_close)

        btn_close.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        btn_block.onClick {
            cl_vertical_ad_block.visibility = View.VISIBLE
        }

        tv_watch_video.onClick {
            cl_vertical_ad_block.visibility = View.GONE
            adInteractionListener?.onWatchVideoClick()
        }

        tv_open_vip.onClick {
            cl_vertical_ad_block.visibility = View.GONE
            adInteractionListener?.onOpenVipClick()
        }

        tv_report.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onReportClick()
        }

        tv_remove_ad.onClick {
            ad_container.visibility = View.GONE
            adInteractionListener?.onRemove(0)
        }

        iv_close.onClick {
            ad_container.visibility = View.GONE
        }

        view.findViewById<View>(R.id.iv_open_vip_vertical).setOnClickListener {
            adInteractionListener?.onOpenVipClick()
        }
    }


    /**
     * 在纵向滚动模式中，能否尝试播放视频
     * @return true 视图露出部分为视图高的一半及以上
     */
    private fun canPlayInVerticalScrollMode(): Boolean {
        // Without a container the answer is false, so vertical scrolling never tries to play.
        val contentView = middleAdLayout.getAdContainerView() ?: return false
        val bVisible = contentView.getGlobalVisibleRect(rect)
        if (bVisible) {
            // Exposed fraction of the container: 300 visible pixels of 500 gives 0.6, which passes
            // the 0.5 threshold.
            val percent = rect.height().toFloat() / contentView.height
            return percent >= 0.5f
        }
        return false
    }

    private fun tryPlayVideoIfPossible() {

    }

    /**
     * An empty or null buttonText always yields the fallback label and keeps the button visible;
     * otherwise the label depends on the interaction type.
     */
    private fun updateAdAction(button: Button, ad: TTFeedAd) {
        if (ad.buttonText.isNullOrEmpty()) {
            button.text = "查看详情"
            return
        }
        when (ad.interactionType) {
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                button.text = ad.buttonText ?: "立即下载"
            }
            // Dial ads always get a fixed label, ignoring buttonText.
            TTAdConstant.INTERACTION_TYPE_DIAL -> {
                button.text = "立即拨打"
            }
            TTAdConstant.INTERACTION_TYPE_BROWSER,
            TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> {
                button.text = ad.buttonText ?: "查看详情"
            }
            else -> {
                // Interaction types not listed above hide the button entirely.
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Drops the listener first, so menu buttons stop notifying, then destroys the SDK ad if one
     * was bound.
     */
    override fun onRecycle() {
        super.onRecycle()
        adInteractionListener = null
        mFeedAd ?: return
        mFeedAd?.destroy()
    }

    /**
     * When headers are shown, coming on screen routes to tryPlayVideoIfPossible; when headers are
     * hidden only the superclass handling runs.
     */
    override fun onVisible() {
        super.onVisible()
        if (!ReaderSettings.getInstance().isHeaderHidden) {
            tryPlayVideoIfPossible()
        }
    }
}
