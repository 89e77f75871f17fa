/*
 * Shows a chapter-end feed ad from the TTFeedAd SDK as a self-rendered view inside the reader's
 * page frame, with a countdown that blocks moving on. The constructor builds a
 * CsjChapterEndSelfRenderAdLayout and binds it to either the vertical or the horizontal branch.
 * Binding registers the ad's creative and click views with the SDK and wires the block menu to
 * adInteractionListener. The reader then calls render to put the view into its frame, and
 * onVisible or onPageScrollVertically to start a one-second countdown. isBlocked reports true
 * until that count reaches zero.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend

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
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import app.reader.ad.AdManager
import app.session.AppConfigManager
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Wraps one TTFeedAd as a reader line; the ad is bound to its layout once, in init, so showing
 * another ad needs a new instance.
 */
class CsjChapterEndSelfRenderAdLine(context: Context?,
    val adId: String, feedAd: TTFeedAd) : AdLine(context) {

    companion object {
        private val TAG: String = CsjChapterEndSelfRenderAdLine::class.java.simpleName
    }

    /**
     * Receives the block-menu actions (remove, report, watch video, open VIP); it is set from
     * outside after construction and cleared by destroy.
     */
    var adInteractionListener: IFeedAd.IFeedAdInteractionListener? = null

    /**
     * Nullable copy of the constructor ad so destroy and onPreload can reach it; destroy does not
     * set it back to null.
     */
    private var mFeedAd: TTFeedAd? = feedAd
    /**
     * Scratch rectangle that getGlobalVisibleRect fills on each visibility check in
     * canPlayInVerticalScrollMode.
     */
    private val rect = Rect()

    private var isAttachedToWindow: Boolean = false
    /**
     * Last visibility result seen by onPageScrollVertically, so play, timer start and pause run
     * only when that result flips.
     */
    private var canVerticalScrollVideoPlay: Boolean = false
    private var chapterEndAdLayout: CsjChapterEndSelfRenderAdLayout? = null
    /**
     * Set by startTimer and never reset in this class, so the countdown runs at most once per
     * instance.
     */
    private var isCounting = false
    /**
     * True only while render detaches the view to move it, which tells the detach listener not to
     * destroy the ad.
     */
    private var isReparenting = false

    /**
     * Seconds left before the line stops blocking; the initial 6 is replaced in init by the
     * configured read-end countdown.
     */
    private var mSeconds = 6

    init {
        // Converted with toInt, so a fractional config value is truncated; a value of zero or less
        // leaves isBlocked false from the start.
        mSeconds = AppConfigManager.getInstance().adConfig.readEndAdCountDownTime.toInt()
        // context must be non-null here even though the parameter type allows null; a null context
        // throws at construction.
        chapterEndAdLayout = CsjChapterEndSelfRenderAdLayout(context!!)
        // Binding runs before the attach listener is added, so the layout is fully populated
        // before it can enter a window.
        bindNativeAd(chapterEndAdLayout!!, feedAd)
        // Detaching from the window destroys the ad, except while render moves the view to another
        // frame. After that, view returns null, and render no longer draws anything.
        chapterEndAdLayout!!.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                isAttachedToWindow = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                isAttachedToWindow = false
                if (!isReparenting) {
                    destroy()
                }
            }
        })
    }

    /**
     * Shows the native container and hides the loading view and the express container. It then
     * picks the layout branch by image mode and rounds the outer container's corners by 5 dp.
     */
    private fun bindNativeAd(view: View, ad: TTFeedAd) {
        view.findViewById<FrameLayout>(R.id.ad_container).isVisible = true
        view.findViewById<View>(R.id.loadingView).isInvisible = true
        view.findViewById<FrameLayout>(R.id.native_ad_container).isVisible = true
        view.findViewById<FrameLayout>(R.id.express_ad_container).isInvisible = true

        val imageMode = ad.imageMode
        // Vertical-video mode and mode 16 go to the 9:16 layout; every other mode, including
        // horizontal video and image modes, uses the 16:9 layout.
        if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL ||
            imageMode == 16) {
            bindNativeVerticalAd(view, ad)
        } else {
            bindNativeHorizontalAd(view, ad)
        }

        DisplayUtil.setViewRoundCorner(
            view.findViewById<FrameLayout>(R.id.ad_container),
            ScreenUtils.dpToPx(5)
        )
    }

    /**
     * Fills the 16:9 horizontal layout, sizes its media area from the screen width, registers the
     * views for interaction and sets the CTA label.
     */
    private fun bindNativeHorizontalAd(view: View, ad: TTFeedAd) {
        val adContainer = view.findViewById<FrameLayout>(R.id.ad_container)
        val verticalLayout = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val horizontalLayout = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)

        verticalLayout.isGone = true
        horizontalLayout.isVisible = true

        val coverView = view.findViewById<ImageView>(R.id.iv_horizontal_ad_cover)
        val titleView = view.findViewById<TextView>(R.id.tv_horizontal_ad_title)
        val descView = view.findViewById<TextView>(R.id.tv_horizontal_ad_desc)
        val adIconView = view.findViewById<ImageView>(R.id.iv_horizontal_ad_source)
        val adAppIconView = view.findViewById<ImageView>(R.id.iv_horizontal_ad_app_icon)
        val ctaView = view.findViewById<Button>(R.id.btn_horizontal_ad_creative)
        val videoContainer = view.findViewById<FrameLayout>(R.id.fl_horizontal_ad_video_container)
        val mediaContainer = view.findViewById<FrameLayout>(R.id.fl_horizontal_ad_container)

        // Maps this layout's ids to the ad's title, description, main image, CTA and app icon; the
        // media view id is added only for video below, before build.
        val binder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_horizontal_ad_title)
            .descriptionTextId(R.id.tv_horizontal_ad_desc)
            .mainImageId(R.id.iv_horizontal_ad_cover)
            .callToActionId(R.id.btn_horizontal_ad_creative)
            .iconImageId(R.id.iv_horizontal_ad_app_icon)
        titleView.text = ad.title
        descView.text = ad.description
        val options = RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dpToPx(5)))
        // Only the app icon gets 5 dp rounded corners; cover images load without a transform.
        Glide.with(adAppIconView).load(ad.icon.imageUrl).apply(RequestOptions().apply(options)).into(adAppIconView)

        // 16:9 的图片，长宽不能靠近屏幕，左右预留margin
        val horizontalMargin = mHorizontalAdPadding
        val margin = ScreenUtils.dpToPx(horizontalMargin)
        val adContainerLP = adContainer.layoutParams as ConstraintLayout.LayoutParams
        adContainerLP.leftMargin = margin
        adContainerLP.rightMargin = margin

        // Height is width / 16 * 9 in integer math, dividing first. For a width of 1020 px, 1020 /
        // 16 = 63, times 9 gives 567 px, a little under the exact 573.
        val adWidth: Int = ScreenUtils.getScreenWidth() - 2 * margin
        val adHeight = adWidth / 16 * 9
        val adContainerHeight = adHeight
        // Only the media area's height is set; the outer container keeps its own layout height.
        mediaContainer.layoutParams.height = adContainerHeight

        // Only horizontal video shows the video container, with the video cover image loaded into
        // the cover view. Image ads show the first entry of the image list, or nothing when the
        // list is empty.
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
            videoContainer.isVisible = true
            binder.mediaViewIdId(R.id.fl_horizontal_ad_video_container)
            Glide.with(view).load(ad.videoCoverImage.imageUrl).into(coverView)
        } else {
            var imgList = ad.imageList
            // An empty list is turned into null so the let block is skipped instead of calling
            // first on an empty list.
            if(imgList.isEmpty()){
                imgList = null
            }
            imgList?.let {
                Glide.with(view).load(imgList.first().imageUrl).into(coverView)
            }
            videoContainer.isInvisible = true
        }


        val binding = binder.build()

        // Clicks on the CTA button or anywhere on the horizontal layout go to the SDK as click
        // views; the creative list holds the cover, title, description and source icon.
        val clickViews: MutableList<View> = ArrayList()
        clickViews.add(ctaView)
        clickViews.add(horizontalLayout)
        // The listener only logs the show event; both click callbacks do nothing here.
        val listener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {}

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {}

            override fun onAdShow(ad: TTNativeAd?) {
                LogUtils.debug(TAG, "CsjChapterEndSelfRenderAdLine onAdShow")
            }
        }
        ad.registerViewForInteraction(
            ViewUtils.getActivity(view.getContext()),
            view as ViewGroup,
            listOf(
                coverView,
                titleView,
                descView,
                adIconView
            ),
            clickViews,
            null,
            listener,
            binding
        )
        // The CTA label is set after registration; the vertical branch has no CTA button and skips
        // this step.
        updateAdAction(ctaView, ad)

        bindNativeHorizontalAdBlock(view)
    }

    /**
     * Wires the horizontal close button and block menu. Watch-video and open-VIP only hide the
     * menu, while close, report and remove hide the whole ad container; close and remove both
     * report onRemove(0).
     */
    private fun bindNativeHorizontalAdBlock(view: View) {
        val adContainer = view.findViewById<View>(R.id.ad_container)
        val blockLayout = view.findViewById<View>(R.id.cl_horizontal_ad_block)
        val blockButton = view.findViewById<View>(R.id.btn_horizontal_ad_block)

        // 点击区域，点击后更新对应Ui
        val watchVideoView = view.findViewById<View>(R.id.tv_horizontal_ad_block_watch_video)
        val openVipView = view.findViewById<View>(R.id.tv_horizontal_ad_block_open_vip)
        val reportView = view.findViewById<View>(R.id.tv_horizontal_ad_block_report)
        val removeView = view.findViewById<View>(R.id.tv_horizontal_ad_block_remove)
        val closeView = view.findViewById<View>(R.id.iv_horizontal_ad_block_close)

        // 操作区域
        val closeButton = view.findViewById<View>(R.id.btn_horizontal_ad_close)
        closeButton.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onRemove(0)
        }
        blockButton.onClick {
            blockLayout.isVisible = true
        }

        watchVideoView.onClick {
            blockLayout.isVisible = false
            adInteractionListener?.onWatchVideoClick()
        }

        openVipView.onClick {
            blockLayout.isVisible = false
            adInteractionListener?.onOpenVipClick()
        }

        reportView.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onReportClick()
        }

        removeView.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onRemove(0)
        }

        // The menu's own close icon hides the ad container without telling adInteractionListener.
        closeView.onClick {
            adContainer.isVisible = false
        }

        // 开通VIP去除广告
        val openVip = view.findViewById<View>(R.id.iv_open_vip_horizontal)
        // This VIP shortcut leaves the ad and the menu as they are and only forwards the click.
        openVip.setOnClickListener {
            adInteractionListener?.onOpenVipClick()
        }
    }

    /**
     * Fits the 9:16 vertical layout into the reader content height minus a 15 dp top margin, a 15
     * dp bottom margin and a 30 dp label strip. It centers the ad horizontally and registers its
     * views for interaction.
     */
    private fun bindNativeVerticalAd(view: View, ad: TTFeedAd) {
        val adContainer = view.findViewById<FrameLayout>(R.id.ad_container)
        val verticalLayout = view.findViewById<ConstraintLayout>(R.id.cl_vertical_ad)
        val horizontalLayout = view.findViewById<ConstraintLayout>(R.id.cl_horizontal_ad)
        verticalLayout.isVisible = true
        horizontalLayout.isGone = true
        val coverView = view.findViewById<ImageView>(R.id.iv_vertical_ad_cover)
        val titleView = view.findViewById<TextView>(R.id.tv_vertical_ad_title)
        val descView = view.findViewById<TextView>(R.id.tv_vertical_ad_desc)
        val adIconView = view.findViewById<ImageView>(R.id.iv_vertical_ad_source)
        val videoContainer = view.findViewById<FrameLayout>(R.id.fl_vertical_ad_video_container)
        val binder = MediationViewBinder.Builder(R.layout.mediation_feed_ad)
            .titleId(R.id.tv_vertical_ad_title)
            .descriptionTextId(R.id.tv_vertical_ad_desc)
            .mainImageId(R.id.iv_vertical_ad_cover)
        titleView.text = ad.title
        descView.text = ad.description

        // 长宽不能靠近屏幕，左右预留margin
        val horizontalMargin = ScreenUtils.dpToPx(mVerticalAdPadding)
        var adWidth: Int = ScreenUtils.getScreenWidth() - 2 * horizontalMargin

        val topMargin = ScreenUtils.dpToPx(15) // 上边距
        val bottomMargin = ScreenUtils.dpToPx(15) // 下边距
        val adLabelHeight = ScreenUtils.dpToPx(30) // 广告标蓝
        val readerContentHeight = ReaderSettings.getInstance().contentRect.height()
        val maxHeight = readerContentHeight - topMargin - bottomMargin - adLabelHeight
        var adHeight: Int
        // 0.5625 is 9/16, so this is the width a full-height 9:16 ad would need.
        val preferWidth = (maxHeight * 0.5625f).toInt()
        // 先按最大高度以9:16计算宽，如果宽超出可用宽度则改按宽来计算高
        if (preferWidth > adWidth) {
            // Example: maxHeight 1600 px gives preferWidth 900. With 1000 px available the ad is
            // 900 x 1600; with 800 px available it is 800 wide and 800 / 0.5625 = 1422 high.
            adHeight = (adWidth / 0.5625f).toInt()
        } else {
            adWidth = preferWidth
            adHeight = maxHeight
        }
        if (adHeight > maxHeight) {
            adHeight = maxHeight
        }
        // Equal left and right margins center the ad: a 1080 px screen and a 900 px ad give 90 px
        // on each side.
        val leftMargin = (ScreenUtils.getScreenWidth() - adWidth) / 2
        val adContainerLP = adContainer.layoutParams as ConstraintLayout.LayoutParams
        adContainerLP.height = adHeight
        adContainerLP.width = adWidth
        adContainerLP.leftMargin = leftMargin
        adContainerLP.rightMargin = leftMargin

        // Only vertical video binds the video container. Mode 16 and image ads show the first
        // listed image, and the video container's visibility is then left as the layout sets it.
        if (ad.imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            videoContainer.isVisible = true
            binder.mediaViewIdId(R.id.fl_vertical_ad_video_container)
            Glide.with(view).load(ad.videoCoverImage.imageUrl).into(coverView)
        } else {
            var imgList = ad.imageList
            if(imgList.isEmpty()){
                imgList = null
            }
            imgList?.let {
                Glide.with(view).load(imgList.first().imageUrl).into(coverView)
            }
        }

        val binding = binder.build()

        // Here the whole vertical layout, the title and the description are click views; this
        // branch has no CTA button.
        val clickViews: MutableList<View> = ArrayList()
        clickViews.add(verticalLayout)
        clickViews.add(titleView)
        clickViews.add(descView)

        val listener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {}

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {}

            override fun onAdShow(ad: TTNativeAd?) {
                LogUtils.debug(TAG, "CsjChapterEndSelfRenderAdLine onAdShow")
            }
        }
        ad.registerViewForInteraction(
            ViewUtils.getActivity(view.getContext()),
            view as ViewGroup,
            listOf(
                coverView,
                titleView,
                descView,
                adIconView
            ),
            clickViews,
            null,
            listener,
            binding
        )

        bindNativeVerticalAdBlock(view)
    }

    /**
     * Uses the same menu wiring as the horizontal block, bound to the vertical ids.
     */
    private fun bindNativeVerticalAdBlock(view: View) {
        val adContainer = view.findViewById<View>(R.id.ad_container)
        val blockLayout = view.findViewById<View>(R.id.cl_vertical_ad_block)

        // 广告操作区域
        val closeButton = view.findViewById<View>(R.id.btn_vertical_ad_close)
        val blockButton = view.findViewById<View>(R.id.btn_vertical_ad_block)

        // 不喜欢原因点击区域
        val watchVideoView = view.findViewById<View>(R.id.tv_vertical_ad_block_watch_video)
        val openVipView = view.findViewById<View>(R.id.tv_vertical_ad_block_open_vip)
        val reportView = view.findViewById<View>(R.id.tv_vertical_ad_block_report)
        val removeView = view.findViewById<View>(R.id.tv_vertical_ad_block_remove)
        val closeView = view.findViewById<View>(R.id.iv_vertical_ad_block_close)

        closeButton.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onRemove(0)
        }

        blockButton.onClick {

            blockLayout.isVisible = true
        }

        watchVideoView.onClick {
            blockLayout.isVisible = false
            adInteractionListener?.onWatchVideoClick()
        }
        openVipView.onClick {
            blockLayout.isVisible = false
            adInteractionListener?.onOpenVipClick()
        }
        reportView.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onReportClick()
        }
        removeView.onClick {
            adContainer.isVisible = false
            adInteractionListener?.onRemove(0)
        }

        closeView.onClick {
            adContainer.isVisible = false
        }

        // 开通VIP去除广告
        val openVip = view.findViewById<View>(R.id.iv_open_vip_vertical)
        openVip.setOnClickListener {
            adInteractionListener?.onOpenVipClick()
        }
    }

    /**
     * Returns false once destroy has cleared the layout. Example: a 500 px container with 400 px
     * on screen gives 0.8 and counts as showing, while 399 px does not. A container fully off
     * screen fails getGlobalVisibleRect and returns false.
     */
    private fun canPlayInVerticalScrollMode(): Boolean {
        if (chapterEndAdLayout == null) return false

        // 广告容器可见部分达到80%时视为处于展示态
        return (chapterEndAdLayout!!.adContainerView != null
                && chapterEndAdLayout!!.adContainerView.getGlobalVisibleRect(rect)
                && (rect.height().toFloat()) / chapterEndAdLayout!!.adContainerView
            .height >= 0.8f)
    }

    /**
     * Runs on each timer tick on the main thread. It decrements before drawing, so a count of 3
     * shows 2, then 1, then the skip text on the third tick, when the subscription is disposed.
     */
    private fun showLabel() {
        mSeconds--
        val chapterEndAd = view
        val tvSkip = chapterEndAd!!.findViewById<TextView>(R.id.tv_timer_or_skip_next) ?: return
        if (mSeconds <= 0) {
            tvSkip.isClickable = true
            tvSkip.text = tvSkip.context.getString(R.string.read_skip_next)
            // Disposing here stops further ticks; mSeconds stays at or below 0, so isBlocked turns
            // false.
            unSubscribe()
        } else {
            tvSkip.isClickable = false
            tvSkip.text = tvSkip.context.getString(R.string.read_timer_or_skip_next, mSeconds)
        }
    }

    /**
     * The first tick comes one second after subscribe. The disposable is handed to addDisposable
     * so unSubscribe can stop it.
     */
    private fun startTimer() {
        if (isCounting) return
        isCounting = true

        val disposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLabel()
            }
        addDisposable(disposable)
    }

    private fun stopTimer() {
        unSubscribe()
        mSeconds = 0
        if (view == null) return
        val chapterEndAd = view
        val tvSkip = chapterEndAd!!.findViewById<TextView>(R.id.tv_timer_or_skip_next) ?: return
        tvSkip.isClickable = true
        tvSkip.text = tvSkip.context.getString(R.string.read_skip_next)
    }

    private fun tryPlayVideoIfPossible() {
    }

    private fun tryPauseVideo() {
    }

    /**
     * A null or empty button text shows the fallback label for every interaction type. Otherwise
     * download, browser and landing-page ads use the ad's text, dial always uses a fixed label,
     * and any other type hides the button.
     */
    private fun updateAdAction(button: Button, ad: TTFeedAd) {
        val isEmpty = ad.buttonText.isNullOrEmpty()
        if (isEmpty) {
            button.text = "查看详情"
            return
        }
        when (ad.interactionType) {
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                button.text = ad.buttonText ?: "立即下载"
            }
            TTAdConstant.INTERACTION_TYPE_DIAL -> {
                button.text = "立即拨打"
            }
            TTAdConstant.INTERACTION_TYPE_BROWSER,
            TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> {
                button.text = ad.buttonText ?: "查看详情"
            }
            else -> button.isVisible = false
        }
    }

    /**
     * Calls the base destroy first, then clears the layout so getView returns null, drops the
     * listener and destroys the SDK ad.
     */
    override fun destroy() {
        super.destroy()
        chapterEndAdLayout = null
        adInteractionListener = null
        mFeedAd?.destroy()
    }

    /**
     * Blocked while mSeconds is positive, that is, until the tick that brings the countdown to
     * zero.
     */
    override fun isBlocked(): Boolean = mSeconds > 0

    /**
     * The line always reports the full reader content height, so it fills one page's content area.
     */
    override fun getMeasuredHeight(): Float = ReaderSettings.getInstance().contentRect.height().toFloat()

    override fun getView(): View? = chapterEndAdLayout


    /**
     * Pausing is gated by the same header check that gates the timer start in onVisible.
     */
    override fun onInVisible() {
        super.onInVisible()
        if (!ReaderSettings.getInstance().isHeaderHidden) {
            tryPauseVideo()
        }
    }

    /**
     * 上下滚动时调用，广告可见部分达到阈值时尝试播放视频并开始倒计时，否则暂停视频
     */
    override fun onPageScrollVertically(rectF: RectF) {
        // The whole check is wrapped so that any exception during scroll handling is logged
        // instead of thrown.
        try {
            val canPlayScrollMode = canPlayInVerticalScrollMode()
            // Acts only on changes. Crossing into 80% visibility tries to play and starts the
            // timer, at most once per instance; dropping below it tries to pause, and the timer
            // keeps running.
            if (canPlayScrollMode != canVerticalScrollVideoPlay) {
                if (canPlayScrollMode) {
                    LogUtils.error(TAG, "canPlayInVerticalScrollMode")
                    tryPlayVideoIfPossible()
                    startTimer()
                } else {
                    tryPauseVideo()
                }
                canVerticalScrollVideoPlay = canPlayScrollMode
            }
            LogUtils.error(TAG, "onPageScrollVertically:$canVerticalScrollVideoPlay")
        } catch (e: Exception) {
            LogUtils.error(TAG, "onPageScrollVertically error: ${e.message}")
        }
    }

    override fun onPreload() {
        super.onPreload()
        // Skips preloading when no ad is held; otherwise asks AdManager to preload the feed ad's
        // images.
        mFeedAd ?: return
        LogUtils.debug(TAG, "onPreload")
        val feedAd = mFeedAd!!
        AdManager.getInstance().preloadFeedImage(feedAd)
    }

    /**
     * The timer starts here only when the header is not hidden; otherwise it starts from
     * onPageScrollVertically once 80% of the container is visible.
     */
    override fun onVisible() {
        super.onVisible()
        tryPlayVideoIfPossible()
        if (!ReaderSettings.getInstance().isHeaderHidden) {
            startTimer()
        }
    }

    /**
     * Draws nothing on the canvas. It moves the real view into the given frame, re-adding it only
     * when its parent differs, and reapplies the reader font color to the countdown label on every
     * call.
     */
    override fun render(frameLayout: FrameLayout, canvas: Canvas, paint: Paint) {
        val v = view
        if (v != null) {
            if (v.parent !== frameLayout) {
                // The flag brackets the removal so the detach callback it triggers does not
                // destroy the ad; it is reset before addView attaches the view again.
                isReparenting = true
                ViewUtils.removeFromParent(v)
                isReparenting = false
                // Existing FrameLayout params are reused, so the margin below overwrites the
                // earlier one; otherwise new match-parent params are created.
                val lp = if (v.layoutParams is FrameLayout.LayoutParams) {
                    v.layoutParams as FrameLayout.LayoutParams
                } else {
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Pushes the view below the top inset plus the reader's vertical padding.
                lp.topMargin =
                    ReaderSettings.getInstance().topInset + ReaderSettings.getInstance().verticalPadding
                frameLayout.addView(v, lp)
            }
            val tvTimerOrSkipNext: TextView = v.findViewById(R.id.tv_timer_or_skip_next)
            // Setting the color on every render lets the label follow changes to the reader's font
            // color.
            tvTimerOrSkipNext.setTextColor(ReaderSettings.getInstance().fontColor)
        }
    }
}
