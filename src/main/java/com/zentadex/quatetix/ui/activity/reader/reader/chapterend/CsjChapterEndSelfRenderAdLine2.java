/*
 * Shows one Toutiao (CSJ) feed ad as a full-page line at a chapter end, with a countdown that
 * blocks moving on until it runs out. One constructor takes a loaded TTFeedAd; the other requests
 * one through CsjAdRequester and binds it when the result arrives. bindAdListener fills and sizes
 * the layout and registers click views, and a click ends the countdown at once. onVisible and
 * onPageScrollVertically start a one-second timer whose ticks run showLabel until mSeconds reaches
 * zero, and isBlocked follows mSeconds. render moves the view into each page container; a detach
 * outside render destroys the line.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj.CsjAdRequester;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.utils.DisplayUtil;

import app.reader.ad.AdManager;
import app.session.AppConfigManager;
import app.ui.util.Logger2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CsjChapterEndSelfRenderAdLine2 extends AdLine {

    private static final String TAG = CsjChapterEndSelfRenderAdLine.class.getSimpleName();
    /**
     * Reused by canPlayInVerticalScrollMode on every scroll, so no Rect is allocated per call.
     */
    private Rect rect = new Rect();

    /**
     * Last result of canPlayInVerticalScrollMode, so onPageScrollVertically acts only when
     * visibility crosses the threshold.
     */
    private boolean canVerticalScrollVideoPlay;

    /**
     * Cleared by destroy; from then on getView returns null and render, isOperationBlocked and
     * canPlayInVerticalScrollMode do nothing.
     */
    private CsjChapterEndSelfRenderAdLayout chapterEndAdLayout;
    private TTFeedAd mFeedAd;
    /**
     * Seconds left on the countdown, read from the ad config. showLabel decrements it, while
     * stopTimer and a failed request set it to 0.
     */
    private int mSeconds;
    private boolean isAttachedToWindow = false;
    /**
     * Set once by startTimer and not reset here, so later visibility or scroll events never start
     * a second interval.
     */
    private boolean isCounting = false;
    /**
     * True only while render removes the view from its old parent, so the detach listener keeps
     * the line alive.
     */
    private boolean isReparenting = false;
    /**
     * Receives the VIP and close clicks wired in renderAdUi; destroy clears it.
     */
    private IFeedAd.IFeedAdInteractionListener mAdInteractionListener;
    private String mAdId;

    /**
     * Binds the given ad at once, so the layout is filled before the line is first rendered.
     */
    public CsjChapterEndSelfRenderAdLine2(Context context, TTFeedAd feedAd, String adId) {
        super(context);
        chapterEndAdLayout = new CsjChapterEndSelfRenderAdLayout(context);
        mAdId = adId;
        mFeedAd = feedAd;
        mSeconds = AppConfigManager.getInstance().getAdConfig().getReadEndAdCountDownTime();
        bindAdListener(chapterEndAdLayout, mFeedAd);
        chapterEndAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                // Detaching ends this line, unless render is moving the view to another page: the
                // layout reference becomes null, getView returns null and render adds nothing.
                if (!isReparenting) {
                    destroy();
                }
            }
        });
    }

    /**
     * Drops the layout and listener and releases the SDK ad, if one was bound. After this, a later
     * render adds nothing because getView returns null.
     */
    @Override
    public void destroy() {
        super.destroy();
        chapterEndAdLayout = null;
        mAdInteractionListener = null;
        if (mFeedAd == null) {
            return;
        }
        mFeedAd.destroy();
    }

    @Override
    public float getMeasuredHeight() {
        // The line always takes the whole content area, so the ad fills one page.
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        return chapterEndAdLayout;
    }

    /**
     * The reader stays blocked while the countdown is above zero. For example, a configured time
     * of 5 blocks it for five timer ticks, unless a click or a request error zeroes it first.
     */
    @Override
    public boolean isBlocked() {
        return mSeconds > 0;
    }

    /**
     * Reports whether a touch lands inside the ad container's on-screen bounds, and only when
     * mIsIntercept is set and the header is shown. The comparisons are strict, so edge pixels pass
     * through. For example, a container at left 40 with width 600 blocks x from 41 to 639.
     */
    @Override
    public boolean isOperationBlocked(int x, int y) {
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (mIsIntercept) {
            if (chapterEndAdLayout != null) {
                View adContainer = chapterEndAdLayout.getAdContainerView();
                // The layout may not have an ad container; in that case nothing blocks the touch.
                if (adContainer == null) {
                    return false;
                }
                int[] l = new int[2];
                ViewUtils.getLocation(adContainer, l);
                int left = l[0];
                int top = l[1];
                int right = left + adContainer.getMeasuredWidth();
                int bottom = top + adContainer.getMeasuredHeight();
                LogUtils.debug(TAG, "\nleft:" + left + "\ntop:" + top + "\nright:" + right + "\nbottom:" + bottom);
                return x > left && x < right && y > top && y < bottom;
            }
        }
        return false;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            tryPauseVideo();
        }
    }

    @Override
    public void onPageScrollVertically(RectF topPageRect) {
        // Exceptions from the visibility check are logged and swallowed, so scrolling is never
        // interrupted.
        try {
            boolean canPlayInVerticalScrollMode = canPlayInVerticalScrollMode();
            if (canPlayInVerticalScrollMode == canVerticalScrollVideoPlay) {
                return;
            }
            // Becoming visible enough starts the countdown, and falling below the threshold
            // pauses. The stored flag is updated only after acting, which keeps repeated scroll
            // events from acting twice.
            if (canPlayInVerticalScrollMode) {
                LogUtils.error(TAG, "canPlayInVerticalScrollMode");
                tryPlayVideoIfPossible();
                startTimer();
            } else {
                tryPauseVideo();
            }
            canVerticalScrollVideoPlay = canPlayInVerticalScrollMode;
        } catch (Exception e) {
            Logger2.e(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();
        // A line still waiting for its requested ad has nothing to preload.
        if (mFeedAd == null) {
            return;
        }
        LogUtils.debug(TAG, "onPreload");
        AdManager.getInstance().preloadFeedImage(mFeedAd);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        tryPlayVideoIfPossible();
        // When the header is hidden, showing the page does not start the countdown here.
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            startTimer();
        }
    }

    @Override
    public void render(FrameLayout container, Canvas canvas, Paint paint) {
        // getView is null after destroy, so render then draws nothing.
        View adView = getView();
        if (adView != null) {
            // The view is moved only when the page container changes. Its own FrameLayout params
            // are reused, or MATCH_PARENT params are built, and the top margin is vertical padding
            // plus top inset.
            if (adView.getParent() != container) {
                // Setting the flag around the removal stops the detach listener from destroying
                // the line mid-move.
                isReparenting = true;
                ViewUtils.removeFromParent(adView);
                isReparenting = false;
                FrameLayout.LayoutParams lp;
                if (adView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    lp = (FrameLayout.LayoutParams) adView.getLayoutParams();
                } else {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                lp.topMargin = ReaderSettings.getInstance().getVerticalPadding() + ReaderSettings.getInstance().getTopInset();
                container.addView(adView, lp);
            }
            ((TextView) adView.findViewById(R.id.tv_timer_or_skip_next))
                    .setTextColor(ReaderSettings.getInstance().getFontColor());
        }
    }

    /** 上报点击 */
    public void reportAdClick() {
        // Click and show events use the same platform, ad id and page label as the request
        // tracking in the second constructor.
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("toutiao");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdClick(adBean, "阅读页强制停留广告");
    }

    /** 上报展示 */
    public void reportAdShow() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("toutiao");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdExposure(adBean, "阅读页强制停留广告");
    }

    public void setAdInteractionListener(IFeedAd.IFeedAdInteractionListener adInteractionListener) {
        mAdInteractionListener = adInteractionListener;
    }

    private void bindAdListener(View adView, TTFeedAd ad) {
        // With no ad, the layout stays unfilled and no click views are registered.
        if (ad == null) {
            return;
        }
        FrameLayout container = adView.findViewById(R.id.ad_container);
        Button  mCreativeButton       = adView.findViewById(R.id.btn_native_creative);
        Button  mCreativeVerticalBtn  = adView.findViewById(R.id.btn_vertical_native_creative);
        renderAdUi(adView, ad);
        // 可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mCreativeButton);
        clickViewList.add(mCreativeVerticalBtn);
        clickViewList.add(adView.findViewById(R.id.cl_vertical_ad));
        clickViewList.add(adView.findViewById(R.id.cl_horizontal_ad));
        // The video callbacks only log and do not affect the countdown or layout.
        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onProgressUpdate(long current, long duration) {
                LogUtils.error(TAG, "onVideoLoad");
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                LogUtils.error(TAG, "onVideoAdComplete");
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                LogUtils.error(TAG, "onVideoAdContinuePlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                LogUtils.error(TAG, "onVideoAdPaused");
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                LogUtils.error(TAG, "onVideoAdStartPlay");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils.error(TAG, "onVideoError: " + errorCode + "==" + extraCode);
            }

            @Override
            public void onVideoLoad(TTFeedAd ad) {
                LogUtils.error(TAG, "onVideoLoad");
            }
        });

        // The ad container must sit in a ConstraintLayout, because its params are cast and edited
        // below.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        ScreenUtils.dpToPx(10);
        boolean                        isVerticalAdMode = false;
        int     mode = ad.getImageMode();
        // Vertical modes size the container from the free page height. Other modes size it from
        // the screen width.
        if (mode == 16 || mode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            int containerWidth    = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(
                    mVerticalAdPadding * 2);
            int topMargin                = ScreenUtils.dpToPx(15);
            int bottomMargin             = ScreenUtils.dpToPx(15);
            int chapterNameRelativeTopHp = ScreenUtils.dpToPx(30);
            // Free height is the content height minus 15 dp above, 15 dp below and 30 dp for the
            // chapter name.
            int freeHeight = ReaderSettings.getInstance().getContentRect().height() - topMargin - bottomMargin - chapterNameRelativeTopHp;
            // 竖版广告按 9:16 适配可用高度，超出屏幕宽度时以宽度为准
            int width = (int) (freeHeight * 0.5625f);
            int height;
            // Example: a free height of 1600 gives a width of 900. With 1000 px available that
            // width is kept and the height stays 1600; with only 800 px available the width
            // becomes 800 and the height 1422.
            if (width > containerWidth) {
                width = containerWidth;
                height = (int) (containerWidth / 0.5625f);
            } else {
                height = freeHeight;
            }
            if (height > freeHeight) {
                height = freeHeight;
            }
            // Equal side margins center the container on the screen.
            int s    = (ScreenUtils.getScreenWidth() - width) / 2;
            int leftMargin = s;
            int rightMargin = s;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;
            // The bottom margin takes the height left over. When the container fills the free
            // height the result is negative, so 15 dp is used instead.
            int ho = freeHeight - height - topMargin;
            layoutParams.bottomMargin = (ho < 0) ? ScreenUtils.dpToPx(15) : ho;
            isVerticalAdMode = true;

            // Vertical video puts the SDK's own view into media_view_vertical and hides the static
            // image. The image variant gives the image the computed height instead.
            if (mode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                View v2 = adView.findViewById(R.id.media_view_vertical);
                if (v2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = v2.getLayoutParams();
                    layoutParams2.height = height;
                    v2.setVisibility(View.VISIBLE);
                }
                adView.findViewById(R.id.iv_media_image).setVisibility(View.GONE);
                adView.findViewById(R.id.media_view_vertical).setVisibility(View.VISIBLE);
                View adView_ = ad.getAdView();
                ((FrameLayout) adView.findViewById(R.id.media_view_vertical)).addView(adView_);
            } else {
                int imageHeight = height;
                View v2 = adView.findViewById(R.id.iv_media_image);
                if (v2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = v2.getLayoutParams();
                    layoutParams2.height = imageHeight;
                    v2.setVisibility(View.VISIBLE);
                }
                adView.findViewById(R.id.iv_media_image).setVisibility(View.VISIBLE);
                adView.findViewById(R.id.media_view_vertical).setVisibility(View.GONE);
            }
        } else {
            // Horizontal mode uses side margins from mHorizontalAdPadding and a 30 dp top margin.
            // Media height is 0.56 of the container width: a 1080 px screen with 40 px margins
            // gives 1000 px, so the media is 560 px tall.
            int adMarginPaddingDp = 30;
            int leftMargin      = ScreenUtils.dpToPx(mHorizontalAdPadding);
            int               rightMargin     = leftMargin;
            int               topMargin       = ScreenUtils.dpToPx(adMarginPaddingDp);
            int               containerWidth  = ScreenUtils.getScreenWidth() - leftMargin * 2;
            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;
            layoutParams.topMargin = topMargin;
            int imageHeight = (int) (containerWidth * 0.56);
            // Only horizontal video inserts the SDK view; other horizontal modes show the loaded
            // image.
            if (mode == TTAdConstant.IMAGE_MODE_VIDEO) {
                View v2 = adView.findViewById(R.id.media_view_horizontal);
                if (v2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = v2.getLayoutParams();
                    layoutParams2.height = imageHeight;
                }
                adView.findViewById(R.id.iv_native_image).setVisibility(View.GONE);
                adView.findViewById(R.id.media_view_horizontal).setVisibility(View.VISIBLE);
                View adView_ = ad.getAdView();
                ((FrameLayout) adView.findViewById(R.id.media_view_horizontal)).addView(adView_);
            } else {
                View v2 = adView.findViewById(R.id.iv_native_image);
                v2.getLayoutParams().height = imageHeight;
                v2.setVisibility(View.VISIBLE);
                adView.findViewById(R.id.media_view_horizontal).setVisibility(View.GONE);
            }
        }
        setAdDirection(isVerticalAdMode);
        DisplayUtil.setViewRoundCorner(container, ScreenUtils.dpToPx(5));
        // The same list is passed as both click and creative views. Either kind of click ends the
        // countdown through stopTimer and reports the click, while the SDK's show callback reports
        // the exposure.
        ad.registerViewForInteraction(container, clickViewList, clickViewList,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        stopTimer();
                        reportAdClick();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        stopTimer();
                        reportAdClick();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        reportAdShow();
                    }
                });
        // Both buttons get labels, since only the one in the visible section is seen.
        updateAdAction(mCreativeButton, ad);
        updateAdAction(mCreativeVerticalBtn, ad);
    }

    /**
     * True when at least 80% of the ad container's height is visible on screen. For example, 850
     * visible pixels of a 1000 px container gives 0.85, which passes. After destroy it is always
     * false.
     */
    private boolean canPlayInVerticalScrollMode() {
        if (chapterEndAdLayout == null) {
            return false;
        }
        View adView = chapterEndAdLayout.getAdContainerView();
        boolean result = adView.getGlobalVisibleRect(rect);
        return result && ((float) rect.height()) / chapterEndAdLayout.getAdContainerView()
                .getHeight() >= 0.8f;
    }


    /**
     * Precondition: in landscape modes the ad has an icon.
     */
    private void renderAdUi(View adView, TTFeedAd ad) {
        // Uses the same mode test as bindAdListener to show one section and hide the other. It
        // loads images with Glide, sets title, description and logo, and wires VIP and close
        // clicks. A close hides ad_container only when a listener is set.
        int mode = ad.getImageMode();
        LogUtils.error(TAG, "render Ad UI: " + mode);
        if (mode == 16 || mode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            adView.findViewById(R.id.cl_vertical_ad).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.cl_horizontal_ad).setVisibility(View.GONE);
            Glide.with(adView).load(firstImageUrl(ad))
                    .into((ImageView) adView.findViewById(R.id.iv_media_image));
            ((TextView) adView.findViewById(R.id.tv_video_ad_title)).setText(ad.getTitle());
            ((TextView) adView.findViewById(R.id.tv_video_ad_desc)).setText(
                    ad.getDescription());
            ImageView topLeftImg = ((ImageView) adView.findViewById(R.id.ad_logo_vertical));
            topLeftImg.setImageResource(R.mipmap.ic_toutiao);
            adView.findViewById(R.id.iv_open_vip_vertical).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            adView.findViewById(R.id.iv_close_vertical).setOnClickListener((v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    adView.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            }));

        } else {
            adView.findViewById(R.id.cl_vertical_ad).setVisibility(View.GONE);
            adView.findViewById(R.id.cl_horizontal_ad).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.iv_native_image).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.iv_open_vip_horizontal).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();

                }
            });
            adView.findViewById(R.id.iv_close_horizontal).setOnClickListener((v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    adView.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);

                }
            }));
            Glide.with(adView).load(ad.getIcon().getImageUrl())
                    .into((ImageView) adView.findViewById(R.id.iv_app_icon));
            ImageView topLeftImg = ((ImageView) adView.findViewById(R.id.ad_logo_horizontal));
            topLeftImg.setImageResource(R.mipmap.ic_toutiao);
            Glide.with(adView).load(firstImageUrl(ad))
                    .into((ImageView) adView.findViewById(R.id.iv_native_image));
            ((TextView) adView.findViewById(R.id.tv_native_ad_title)).setText(ad.getTitle());
            ((TextView) adView.findViewById(R.id.tv_native_ad_desc)).setText(
                    ad.getDescription());
        }
        // Runs in both modes, so the layout must contain iv_app_icon even when the vertical
        // section is shown.
        DisplayUtil.setViewRoundCorner(adView.findViewById(R.id.iv_app_icon),
                ScreenUtils.dpToPx(3));
    }

    /**
     * Returns null when the image list is missing, empty or starts with null; that null is then
     * passed to Glide as the URL.
     */
    private String firstImageUrl(TTFeedAd ad) {
        if (ad.getImageList() == null || ad.getImageList().isEmpty() || ad.getImageList().get(0) == null) {
            return null;
        }
        return ad.getImageList().get(0).getImageUrl();
    }

    /**
     * Runs once per timer tick and decrements first. With 3 seconds left, the label reads 2, then
     * 1; on the third tick it switches to the clickable skip text and cancels the timer. getView
     * must not be null here.
     */
    private void showLabel() {
        mSeconds--;
        TextView skipBtn = getView().findViewById(R.id.tv_timer_or_skip_next);
        if (skipBtn == null) {
            return;
        }
        if (mSeconds <= 0) {
            skipBtn.setClickable(true);
            skipBtn.setTextColor(ContextCompat.getColor(skipBtn.getContext(),
                    R.color.chapter_end_skip_next_enable_text_color));
            skipBtn.setText(skipBtn.getContext().getString(R.string.read_skip_next));
            unSubscribe();
        } else {
            skipBtn.setClickable(false);
            skipBtn.setText(skipBtn.getContext()
                    .getString(R.string.read_timer_or_skip_next, mSeconds));
        }

    }

    /**
     * The interval first fires one second after subscribing and is observed on the main thread. It
     * is held through addDisposable, so unSubscribe can end it.
     */
    private void startTimer() {
        if (isCounting) {
            return;
        }
        isCounting = true;
        addDisposable(
                Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            showLabel();
                        }));
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        unSubscribe();
        mSeconds = 0;
        TextView skipBtn = getView().findViewById(R.id.tv_timer_or_skip_next);
        if (skipBtn == null) {
            return;
        }
        skipBtn.setClickable(true);
        skipBtn.setTextColor(ContextCompat.getColor(skipBtn.getContext(),
                R.color.chapter_end_skip_next_enable_text_color));
        skipBtn.setText(skipBtn.getContext().getString(R.string.read_skip_next));
    }

    private void tryPauseVideo() {
    }

    private void tryPlayVideoIfPossible() {
    }

    /**
     * Browser and landing-page ads read 查看详情, download and dial ads get their own labels, and any
     * other type keeps the layout's text.
     */
    private void updateAdAction(Button mCreativeButton, TTFeedAd ad) {
        int interactionType = ad.getInteractionType();
        int n               = interactionType;
        if (n != TTAdConstant.INTERACTION_TYPE_BROWSER && n != TTAdConstant.INTERACTION_TYPE_LANDING_PAGE) {
            switch (n) {
                case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                    mCreativeButton.setText("下载");
                    break;
                case TTAdConstant.INTERACTION_TYPE_DIAL:
                    mCreativeButton.setText("拨打电话");
                    break;
            }
        } else {
            mCreativeButton.setText("查看详情");
        }
    }

    /**
     * Tracks the request, then asks CsjAdRequester for one feed ad. Until it arrives mFeedAd is
     * null, so onPreload and destroy skip the SDK ad.
     */
    public CsjChapterEndSelfRenderAdLine2(Context context, String adId) {
        super(context);
        mSeconds = AppConfigManager.getInstance().getAdConfig().getReadEndAdCountDownTime();
        chapterEndAdLayout = new CsjChapterEndSelfRenderAdLayout(context);
        LogUtils.debug(TAG, "CsjChapterEndSelfRenderAdLine:Bottom");
        mAdId = adId;
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("toutiao");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdRequest(adBean, "阅读页强制停留广告");
        CsjAdRequester.getInstance().requestFeedAds(adId, 1, false).subscribe(feedAds -> {
            // An empty result or an error leaves the line without an ad; an error also clears the
            // countdown.
            if (feedAds == null || feedAds.isEmpty()) {
                return;
            }
            // The line was destroyed before the ad arrived, so the result is dropped without
            // binding.
            if (chapterEndAdLayout == null) {
                return;
            }
            SensorsUtils.trackAdReturn(adBean, "阅读页强制停留广告");
            mFeedAd = feedAds.get(0);
            bindAdListener(chapterEndAdLayout, mFeedAd);
        }, throwable -> {
            // A failed request zeroes the countdown so the empty page does not block the reader.
            mSeconds = 0;
        });

        // Uses the same attach handling as the other constructor, so detaching outside render
        // destroys the line.
        chapterEndAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                if (!isReparenting) {
                    destroy();
                }
            }
        });
    }
}
