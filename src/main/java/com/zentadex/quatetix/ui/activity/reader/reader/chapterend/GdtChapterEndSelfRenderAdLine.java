/*
 * Builds a page-sized chapter-end ad from a native ad object. The constructor lays it out through
 * bindAdListener, which first calls renderAdUi to fill the portrait or landscape block, then sizes
 * the container and binds clicks, images and video. The reader then drives the line through
 * render, which moves the layout into the current page body, and through onVisible, onInVisible
 * and onPageScrollVertically, which play or pause the video and start the countdown. A one-second
 * timer runs showLabel until mSeconds reaches zero, and a click on the ad or its video ends the
 * wait at once through stopTimer.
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
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.utils.DisplayUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppConfigManager;
import app.ui.util.Logger2;

/**
 * Chapter-end ad line that lays out a self-rendered native ad and holds the reader with a
 * countdown. isBlocked is true while mSeconds is above zero, and detaching the layout from the
 * window, other than while render moves it to a new page body, destroys the line for good.
 */
public class GdtChapterEndSelfRenderAdLine extends AdLine {

    private static final String TAG = "GdtChapterEndSelfRenderAdLine";
    private GdtChapterEndSelfRenderAdLayout chapterEndAdLayout;

    /**
     * Remaining seconds of forced stay, read from the ad config at construction. isBlocked reads
     * it, showLabel counts it down and stopTimer sets it to zero.
     */
    private int mSeconds;
    private NativeUnifiedADData mFeedAd;
    private IFeedAd.IFeedAdInteractionListener mAdInteractionListener;
    private int mStatusbarHeight;
    private String mAdId;
    /**
     * Last result of the 80% visibility test, so onPageScrollVertically reacts only when that
     * result flips.
     */
    private boolean canVerticalScrollVideoPlay;
    /**
     * Reused by canPlayInVerticalScrollMode so each scroll event does not allocate a new Rect.
     */
    private Rect rect = new Rect();
    /**
     * Set by the attach listener. tryPlayVideoIfPossible refuses to start the video until it is
     * true.
     */
    private boolean isAttachedToWindow = false;
    /**
     * Set once by startTimer and never cleared, so a line runs its countdown at most once, even
     * after stopTimer.
     */
    private boolean isCounting = false;
    /**
     * True only while render calls removeFromParent, so the detach callback can tell a move from a
     * real removal.
     */
    private boolean isReparenting = false;

    public GdtChapterEndSelfRenderAdLine(Context context, NativeUnifiedADData m, String adId) {
        super(context);
        chapterEndAdLayout = new GdtChapterEndSelfRenderAdLayout(context);
        mAdId = adId;
        mFeedAd = m;
        // Status bar inset, added to the top margin in render.
        mStatusbarHeight = ReaderSettings.getInstance().getTopInset();
        mSeconds = AppConfigManager.getInstance().getAdConfig().getReadEndAdCountDownTime();
        // Binding happens in the constructor, so the ad is laid out and its listeners are in place
        // before the line is first rendered.
        bindAdListener(chapterEndAdLayout, mFeedAd);
        chapterEndAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching calls destroy, which clears chapterEndAdLayout, unless render is moving
                // the view. After that, getView returns null and render does nothing, so a
                // detached line cannot be shown again.
                isAttachedToWindow = false;
                if (!isReparenting) {
                    destroy();
                }
            }
        });
    }


    /**
     * Does the whole ad setup. It fills the views, registers the clickable and creative views with
     * the ad object, sizes the container for a portrait or landscape picture, attaches the event
     * listener and sets the action button labels. A null ad leaves the layout unbound.
     */
    private void bindAdListener(View view, NativeUnifiedADData data) {
        if (data == null) {
            return;
        }

        NativeAdContainer container = view.findViewById(R.id.ad_container);
        Button mNativeCreativeBtn = view.findViewById(R.id.btn_native_creative);
        Button mVerticalNativeCreativeBtn = view.findViewById(R.id.btn_vertical_native_creative);

        // renderAdUi runs first so the right orientation block is visible before its views are
        // registered as clickable.
        renderAdUi(view, data);

        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();

        clickableViews.add(view.findViewById(R.id.cl_vertical_ad));
        clickableViews.add(view.findViewById(R.id.cl_horizontal_ad));

        creativeViews.add(mNativeCreativeBtn);
        creativeViews.add(mVerticalNativeCreativeBtn);

        // A 1x1 tap area size goes to bindAdToView together with the clickable list (both
        // orientation blocks) and the creative list (both action buttons).
        FrameLayout.LayoutParams tapAreaLayoutParams = new FrameLayout.LayoutParams(1, 1);
        data.bindAdToView(container.getContext(), container, tapAreaLayoutParams, clickableViews, creativeViews);

        ViewGroup.MarginLayoutParams adContainerLayoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        // Portrait is chosen only when the picture is taller than it is wide, so a square picture
        // takes the landscape branch.
        boolean isVertical = data.getPictureHeight() > data.getPictureWidth();
        //竖屏
        if (isVertical) {
            int adWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(mVerticalAdPadding * 2);
            int marginTop = ScreenUtils.dpToPx(15);
            int marginBottom = ScreenUtils.dpToPx(15);
            int itemMargin = ScreenUtils.dpToPx(30);

            // Space for the ad is the content height minus both 15dp margins and a 30dp item gap.
            int totalHeight = ReaderSettings.getInstance().getContentRect().height() - marginTop - marginBottom - itemMargin;

            // Fits the ad into a 9:16 box, using the full height if the derived width fits, else
            // the full width and a derived height. At 3x density with an 1800px content height,
            // totalHeight is 1800-45-45-90 = 1620 and scaledWidth is 911. A padded width of 1000
            // gives 911x1620, and a padded width of 800 gives 800x1422.
            float sourceAspectRatio = 9f / 16;

            int scaledWidth = (int) (totalHeight * sourceAspectRatio);
            int adHeight;
            if (scaledWidth > adWidth) {
                adHeight = (int) (adWidth / sourceAspectRatio);
            } else {
                adWidth = scaledWidth;
                adHeight = totalHeight;
            }
            // Keeps a width-derived height from exceeding the available space.
            if (adHeight > totalHeight) {
                adHeight = totalHeight;
            }

            adContainerLayoutParams.width = adWidth;
            adContainerLayoutParams.height = adHeight;
            adContainerLayoutParams.topMargin = 0;
            // Whatever height is left goes to the bottom margin. For 800x1422 in 1620px that is
            // 1620-1422-45 = 153. For 911x1620 it is negative, so a 15dp margin is used instead.
            int restHeight = totalHeight - adHeight - marginTop;
            adContainerLayoutParams.bottomMargin = restHeight < 0 ? ScreenUtils.dpToPx(15) : restHeight;

            // Pattern type 2 is the only case where a MediaView is shown and bound for video. Any
            // other type shows the image view at the same height.
            if (data.getAdPatternType() == 2) {
                MediaView mediaView = view.findViewById(R.id.media_view_vertical);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = adHeight;
                    mediaView.setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.iv_media_image).setVisibility(View.GONE);
                view.findViewById(R.id.media_view_vertical).setVisibility(View.VISIBLE);
                bindMediaView(data, mediaView);
            } else {
                View imageView = view.findViewById(R.id.iv_media_image);
                if (imageView != null) {
                    imageView.getLayoutParams().height = adHeight;
                    imageView.setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.iv_media_image).setVisibility(View.VISIBLE);
                view.findViewById(R.id.media_view_vertical).setVisibility(View.GONE);
            }
        } else {
            int padding = ScreenUtils.dpToPx(mHorizontalAdPadding);
            adContainerLayoutParams.leftMargin = padding;
            adContainerLayoutParams.rightMargin = padding;
            adContainerLayoutParams.topMargin = ScreenUtils.dpToPx(30);
            // Landscape media gets the padded screen width and a height of 0.56 times that width,
            // so a 1000px width gives 560px.
            int width = ScreenUtils.getScreenWidth() - (padding * 2);
            //横屏
            if (data.getAdPatternType() == 2) {
                MediaView mediaView = view.findViewById(R.id.media_view_horizontal);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = (int) (width * 0.56);
                }
                view.findViewById(R.id.iv_native_image).setVisibility(View.GONE);
                view.findViewById(R.id.media_view_horizontal).setVisibility(View.VISIBLE);
                bindMediaView(data, mediaView);
            } else {
                view.findViewById(R.id.iv_native_image).getLayoutParams().height = (int) (width * 0.56);
                view.findViewById(R.id.iv_native_image).setVisibility(View.VISIBLE);
                view.findViewById(R.id.media_view_horizontal).setVisibility(View.GONE);
            }
            adContainerLayoutParams.topMargin = ScreenUtils.dpToPx(30);
        }
        // Passes the chosen orientation to the inherited setAdDirection.
        setAdDirection(isVertical);
        DisplayUtil.setViewRoundCorner(container, ScreenUtils.dpToPx(5));

        // An exposure reports a show. A click ends the countdown before reporting. A status change
        // refreshes the labels on both action buttons.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                reportAdShow();
            }

            @Override
            public void onADClicked() {
                stopTimer();
                reportAdClick();
            }

            @Override
            public void onADError(AdError error) {

            }

            @Override
            public void onADStatusChanged() {
                updateAdAction(mNativeCreativeBtn, data);
                updateAdAction(mVerticalNativeCreativeBtn, data);
            }
        });
        // Labels are also set here so the buttons read correctly before any status change arrives.
        updateAdAction(mNativeCreativeBtn, data);
        updateAdAction(mVerticalNativeCreativeBtn, data);
    }

    /**
     * Binds video playback using getVideoOption. Apart from logging, the only callback that acts
     * is onVideoClicked, which ends the countdown just as an ad click does.
     */
    private void bindMediaView(NativeUnifiedADData data, MediaView mediaView) {
        data.bindMediaView(mediaView, getVideoOption(), new NativeADMediaListener() {

            @Override
            public void onVideoInit() {
                LogUtils.debug(TAG, "onVideoInit: ");
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debug(TAG, "onVideoLoading: ");
            }

            @Override
            public void onVideoReady() {
                LogUtils.debug(TAG, "onVideoReady");
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
            }

            @Override
            public void onVideoStart() {
                LogUtils.debug(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtils.debug(TAG, "onVideoPause: ");
            }

            @Override
            public void onVideoResume() {
                LogUtils.debug(TAG, "onVideoResume: ");
            }

            @Override
            public void onVideoCompleted() {
                LogUtils.debug(TAG, "onVideoCompleted: ");
            }

            @Override
            public void onVideoClicked() {
                stopTimer();
            }

            @Override
            public void onVideoError(AdError adError) {
                LogUtils.debug(TAG, "onVideoError: ");
            }

            @Override
            public void onVideoStop() {

            }
        });
    }


    /**
     * True when the ad container is on screen with at least 80% of its height visible, so 850 of
     * 1000px gives 0.85 and passes. Returns false once destroy has cleared the layout.
     */
    private boolean canPlayInVerticalScrollMode() {
        if (chapterEndAdLayout == null) {
            return false;
        }
        boolean isVisible = chapterEndAdLayout.getAdContainerView().getGlobalVisibleRect(rect);
        if (isVisible) {
            float visibleRatio = rect.height() / (float) chapterEndAdLayout.getAdContainerView().getHeight();
            if (visibleRatio >= 0.8f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Video autoplays under every policy, plays muted on the page but with sound on the detail
     * page, shows a cover image and a progress bar, and gives the user no playback controls.
     */
    @Nullable
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Shows the portrait or landscape block using the same taller-than-wide test as
     * bindAdListener. Wires that block's open-VIP and close buttons to mAdInteractionListener,
     * then fills the image, icon, title and description according to the pattern type.
     */
    private void renderAdUi(View adView, NativeUnifiedADData data) {

        int adPatternType = data.getAdPatternType();

        List<ImageView> imageViews = new ArrayList<>();

        //竖屏
        if (data.getPictureHeight() > data.getPictureWidth()) {
            adView.findViewById(R.id.cl_vertical_ad).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.cl_horizontal_ad).setVisibility(View.GONE);

            adView.findViewById(R.id.iv_open_vip_vertical).setOnClickListener((v) -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            // Close asks the listener to remove the ad, passing the button id, then hides the
            // container with INVISIBLE so the page keeps its space. With no listener set, the tap
            // does nothing.
            adView.findViewById(R.id.iv_close_vertical).setOnClickListener((v) -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    adView.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            });
            // In portrait, a type 2 ad skips this block and leaves its title and description views
            // untouched.
            if (adPatternType != 2) {
                ImageView media = adView.findViewById(R.id.iv_media_image);
                media.setVisibility(View.VISIBLE);
                imageViews.add(media);
                data.bindImageViews(imageViews, R.drawable.ad_default);
                ((TextView) adView.findViewById(R.id.tv_video_ad_title)).setText(data.getTitle());
                ((TextView) adView.findViewById(R.id.tv_video_ad_desc)).setText(data.getDesc());
            }
        } else {
            //横屏
            adView.findViewById(R.id.cl_vertical_ad).setVisibility(View.GONE);
            adView.findViewById(R.id.cl_horizontal_ad).setVisibility(View.VISIBLE);

            adView.findViewById(R.id.iv_open_vip_horizontal).setOnClickListener((v) -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            adView.findViewById(R.id.iv_close_horizontal).setOnClickListener((v) -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    adView.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            });
            // Landscape fills the image, icon and text for types 1 and 2, and only the icon and
            // text for type 4. Other types get no content here.
            if (adPatternType == 2 || adPatternType == 1) {
                ImageView media = adView.findViewById(R.id.iv_native_image);
                media.setVisibility(View.VISIBLE);
                imageViews.add(media);
                data.bindImageViews(imageViews, R.drawable.ad_default);
                Glide.with(adView).load(data.getIconUrl()).into((ImageView) adView.findViewById(R.id.iv_app_icon));
                ((TextView) adView.findViewById(R.id.tv_native_ad_title)).setText(data.getTitle());
                ((TextView) adView.findViewById(R.id.tv_native_ad_desc)).setText(data.getDesc());
            } else if (adPatternType == 4) {
                Glide.with(adView).load(data.getIconUrl()).into((ImageView) adView.findViewById(R.id.iv_app_icon));
                ((TextView) adView.findViewById(R.id.tv_native_ad_title)).setText(data.getTitle());
                ((TextView) adView.findViewById(R.id.tv_native_ad_desc)).setText(data.getDesc());
            }
        }
        DisplayUtil.setViewRoundCorner(adView.findViewById(R.id.iv_app_icon), ScreenUtils.dpToPx(3));
    }


    /**
     * Called once a second by the timer, and it decrements before drawing. A countdown of 5 shows
     * 4, 3, 2 and 1 on the first four ticks. On the fifth it switches to the skip label and calls
     * unSubscribe, and isBlocked turns false.
     */
    private void showLabel() {
        mSeconds--;
        final TextView textView = getView().findViewById(R.id.tv_timer_or_skip_next);
        if (textView == null) {
            return;
        }
        if (mSeconds <= 0) {
            textView.setClickable(true);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.chapter_end_skip_next_enable_text_color));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.chapter_end_skip_next_enable_text_color));
            textView.setText(textView.getContext().getString(R.string.read_skip_next));
            unSubscribe();
        } else {
            // Keeps the label unclickable while it shows the remaining seconds.
            textView.setClickable(false);
            textView.setText(textView.getContext().getString(R.string.read_timer_or_skip_next, mSeconds));
        }
    }

    /**
     * Ticks start one second after subscribing and are observed on the main thread, so showLabel
     * can update views.
     */
    private void startTimer() {
        if (isCounting) {
            return;
        }
        isCounting = true;
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showLabel()));
    }

    /**
     * Ends the wait at once. It stops updates, sets mSeconds to zero so isBlocked turns false, and
     * shows the skip label.
     */
    private void stopTimer() {
        unSubscribe();
        mSeconds = 0;
        final TextView textView = getView().findViewById(R.id.tv_timer_or_skip_next);
        if (textView == null) {
            return;
        }
        textView.setClickable(true);
        textView.setText(textView.getContext().getString(R.string.read_skip_next));
    }

    /**
     * Only a type 2 ad has video to pause.
     */
    private void tryPauseVideo() {
        if (mFeedAd == null) {
            return;
        }
        if (mFeedAd.getAdPatternType() != 2) {
            return;
        }
        mFeedAd.pauseVideo();
    }

    /**
     * 广告在屏幕显示的时候，尝试播放视频
     */
    private void tryPlayVideoIfPossible() {
        if (!isAttachedToWindow) {
            Logger2.debug("暂不启动播放,还没有被添加到windows");
            return;
        }
        if (mFeedAd == null) {
            return;
        }
        if (mFeedAd.getAdPatternType() != 2) {
            return;
        }

        mFeedAd.startVideo();
    }

    /**
     * Non-app ads keep the browse label. App ads map their status code to a label: status 4 shows
     * the download progress percent, and unknown codes fall back to browse.
     */
    private void updateAdAction(Button button, NativeUnifiedADData data) {
        button.setText("浏览");
        if (!data.isAppAd()) {
            button.setText("浏览");
            return;
        }
        switch (data.getAppStatus()) {
            case 0:
                button.setText("下载");
                break;
            case 1:
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4: //下载中
                button.setText(data.getProgress() + "%");
                break;
            case 8:
                button.setText("安装");
                break;
            case 16:
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
        }
    }

    /**
     * Acts only when the 80% visibility result changes. Becoming visible plays the video and
     * starts the countdown, and becoming hidden pauses the video. Any exception from these checks
     * is caught and logged here.
     */
    @Override
    public void onPageScrollVertically(RectF nextDrawArea) {
        try {
            boolean canPlayInVerticalScrollMode = canPlayInVerticalScrollMode();
            if (canPlayInVerticalScrollMode != canVerticalScrollVideoPlay) {
                if (canPlayInVerticalScrollMode) {
                    tryPlayVideoIfPossible();
                    startTimer();
                } else {
                    tryPauseVideo();
                }
                canVerticalScrollVideoPlay = canPlayInVerticalScrollMode;
            }
        } catch (Exception e) {
            Logger2.error(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }
    }


    /**
     * Afterwards getView returns null, so render, canPlayInVerticalScrollMode and
     * isOperationBlocked do nothing. The ad object is destroyed last, but mFeedAd stays set.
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

    /**
     * The line takes the full content height, so it fills one page.
     */
    @Override
    public float getMeasuredHeight() {
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        return chapterEndAdLayout;
    }

    @Override
    public boolean isBlocked() {
        return mSeconds > 0;
    }

    /**
     * Returns true only when isHeaderHidden is false, the inherited mIsIntercept is set and the
     * point lies strictly inside the ad container's on-screen bounds. A point exactly on an edge
     * is not blocked.
     */
    @Override
    public boolean isOperationBlocked(int x, int y) {
        boolean isShowHeader = ReaderSettings.getInstance().isHeaderHidden();
        if (isShowHeader) {
            return false;
        }
        if (mIsIntercept) {
            if (chapterEndAdLayout == null) {
                return false;
            }
            View adContainerView = chapterEndAdLayout.getAdContainerView();
            if (adContainerView == null) {
                return false;
            }
            int[] locations = new int[2];
            ViewUtils.getLocationOnScreen(adContainerView, locations);
            int top = locations[1];
            int left = locations[0];
            int right = left + adContainerView.getMeasuredWidth();
            int bottom = top + adContainerView.getMeasuredHeight();
            LogUtils.debug(TAG, "\nleft:" + left + "\ntop:" + top + "\nright:" + right + "\nbottom:" + bottom);
            return x > left && x < right && y > top && y < bottom;
        }

        return false;
    }


    @Override
    public void onInVisible() {
        // The video is paused only when isHeaderHidden returns false.
        super.onInVisible();
        boolean isShowHeader = ReaderSettings.getInstance().isHeaderHidden();
        if (!isShowHeader) {
            tryPauseVideo();
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();

    }

    @Override
    public void onVisible() {
        // The video start is tried whatever the header state, but the countdown starts only when
        // isHeaderHidden returns false.
        super.onVisible();
        tryPlayVideoIfPossible();
        boolean isShowHeader = ReaderSettings.getInstance().isHeaderHidden();
        if (!isShowHeader) {
            startTimer();
        }
    }

    /**
     * Moves the layout into pageBody when it lives elsewhere. It keeps existing FrameLayout params
     * or else uses full-size ones, and sets the top margin to the vertical padding plus the status
     * bar inset. The timer label takes the reader font color on every call.
     */
    @Override
    public void render(FrameLayout pageBody, Canvas canvas, Paint paint) {
        View view = getView();
        if (view != null) {
            if (view.getParent() != pageBody) {
                // The flag covers only the removal. Without it, the detach callback would destroy
                // the line in the middle of the move.
                isReparenting = true;
                ViewUtils.removeFromParent(view);
                isReparenting = false;
                FrameLayout.LayoutParams layoutParams;
                if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                } else {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
                layoutParams.topMargin = ReaderSettings.getInstance().getVerticalPadding() + mStatusbarHeight;
                pageBody.addView(view, layoutParams);
            }
            TextView textView = view.findViewById(R.id.tv_timer_or_skip_next);
            textView.setTextColor(ReaderSettings.getInstance().getFontColor());
        }
    }


    /**
     * Tracks a click with platform gdt, this ad's id and a fixed scene name. The ad click callback
     * calls it after stopping the timer.
     */
    public void reportAdClick() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdClick(adBean, "阅读页强制停留广告");
    }

    /**
     * Tracks an exposure with the same fields. It is called from the ad's exposure callback.
     */
    public void reportAdShow() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdExposure(adBean, "阅读页强制停留广告");
    }

    @Override
    public void resume() {
        super.resume();
        // Resumes the ad object only while this line is visible.
        if (!isVisible()) {
            return;
        }
        if (mFeedAd == null) {
            return;
        }
        mFeedAd.resume();
    }

    /**
     * Used by the open-VIP and close buttons. destroy clears it, after which those taps do
     * nothing.
     */
    public void setAdInteractionListener(IFeedAd.IFeedAdInteractionListener listener) {
        this.mAdInteractionListener = listener;
    }
}
