/*
 * Shows one self-rendered native ad as a full reader page. The constructor builds a
 * GdtMiddleAdSelfRenderLayout. bindAdListener then picks a portrait or landscape card from the
 * picture's aspect ratio, fills it through renderAdUi, registers the views with the ad SDK and
 * sizes the media area. It also wires the click, exposure and status callbacks to reporting and to
 * the button labels. After that the reader drives the page through AdLine callbacks. render places
 * the view on the page, and visibility changes and vertical scrolling start or pause video.
 * isOperationBlocked decides whether a touch belongs to the ad, and onRecycle drops the layout and
 * destroys the ad data.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ViewHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.quatetix.admanger.base.IFeedAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import app.reader.ad.AdManager;
import app.ui.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class GdtMiddleSelfRenderAdLine extends AdLine {
    private static final String TAG = "GdtMiddleSelfRenderAdLine";
    /**
     * Set before bindAdListener runs, because that method logs through this field rather than its
     * parameter; destroyed in onRecycle.
     */
    private NativeUnifiedADData mFeedAd;
    private IFeedAd.IFeedAdInteractionListener mAdInteractionListener;
    private String mAdId;

    /**
     * Reused as the out-parameter of getGlobalVisibleRect so scroll checks allocate nothing per
     * call.
     */
    private Rect rect = new Rect();
    //记录上次滚动时视频是否可以播放
    private boolean canVerticalScrollVideoPlay;
    /**
     * Maintained by the attach listener; tryPlayVideoIfPossible refuses to start video while this
     * is false.
     */
    private boolean isAttachedToWindow = false;
    /**
     * Set only in bindAdListener and never reset; it is handed to setAdDirection once the layout
     * is sized.
     */
    private boolean isVertical; //是否是竖图

    /**
     * Returned by getView and cleared in onRecycle, after which render returns without doing
     * anything.
     */
    private GdtMiddleAdSelfRenderLayout middleAdLayout;

    public GdtMiddleSelfRenderAdLine(Context context,
                                     NativeUnifiedADData feedAd, String adId) {
        super(context);
        this.middleAdLayout = new GdtMiddleAdSelfRenderLayout(context);
        this.mAdId = adId;
        // Must be assigned before bindAdListener, whose debug logging dereferences mFeedAd.
        this.mFeedAd = feedAd;
        bindAdListener(middleAdLayout, feedAd);
        middleAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                // Leaving the window both blocks later play attempts and calls destroy() at once,
                // so a detached page does not keep its ad bound.
                destroy();
            }
        });


    }

    private void bindAdListener(View middleSelfRenderLayout,
                                NativeUnifiedADData adItemData) {
        // A null ad leaves the layout inflated but unbound, with no callbacks, default sizes and
        // no content.
        if (adItemData == null) {
            return;
        }

        // ad_container must be a NativeAdContainer for bindAdToView, and its parent must be a
        // ConstraintLayout because its params are cast to ConstraintLayout.LayoutParams further
        // down.
        NativeAdContainer container = middleSelfRenderLayout.findViewById(R.id.ad_container);
        Button clickToDetailView = middleSelfRenderLayout.findViewById(R.id.btn_native_creative);
        Button verticalClickToDetailView = middleSelfRenderLayout.findViewById(R.id.btn_vertical_native_creative);


        // Content and card choice come first, so the views registered with the SDK below are
        // already filled and shown.
        renderAdUi(middleSelfRenderLayout, adItemData);

        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();

        // Both cards are registered as creatives even though renderAdUi has hidden one of them.
        creativeViews.add(middleSelfRenderLayout.findViewById(R.id.cl_vertical_ad));
        creativeViews.add(middleSelfRenderLayout.findViewById(R.id.cl_horizontal_ad));
        creativeViews.add(clickToDetailView);
        creativeViews.add(verticalClickToDetailView);

        // Only the two action buttons are clickable, while the card bodies are registered only as
        // creatives.
        clickableViews.add(clickToDetailView);
        clickableViews.add(verticalClickToDetailView);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1);
        adItemData.bindAdToView(container.getContext(), container, params, creativeViews, clickableViews);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        LogUtils.debug(TAG, "adInfo: " + mFeedAd.getAdPatternType());
        LogUtils.debug(TAG, "adInfo: " + mFeedAd.getTitle());
        LogUtils.debug(TAG, "adInfo: " + mFeedAd.getDesc());
        LogUtils.debug(TAG, "adInfo: " + (adItemData.getPictureHeight() > adItemData.getPictureWidth()));
        LogUtils.debug(TAG, "adInfo: " + adItemData.getApkInfoUrl());
        LogUtils.debug(TAG, "adInfo: " + adItemData.getImgUrl());

        // Uses the same portrait test as renderAdUi, so the sizing always applies to the card that
        // was made visible.
        if (adItemData.getPictureHeight() > adItemData.getPictureWidth()) {
            isVertical = true;
            // Starts from the full width less the vertical padding on both sides; the branch below
            // may narrow it.
            int selfAdWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(mVerticalAdPadding * 2);

            int adTopMargin = ScreenUtils.dpToPx(15);
            int adBottomMargin = ScreenUtils.dpToPx(15);
            int adMediaTopMargin = ScreenUtils.dpToPx(30);
            // Page content height less 15dp top and bottom margins and the 30dp media offset; e.g.
            // 2000 - 45 - 45 - 90 = 1820 px at three pixels per dp.
            int mediaViewMaxHeight = ReaderSettings.getInstance().getContentRect().height() - adTopMargin - adBottomMargin - adMediaTopMargin;


            // 以最大高度按 9:16 计算出的宽度
            int fullHeightWidth = (int) ((float) mediaViewMaxHeight * 0.5625f);
            int selfAdHeight;

            // Keeps a 9:16 box. With max height 1820 the full-height width is 1023; if only 990
            // fits, the height becomes 990 / 0.5625 = 1760; if 1100 fits, the box is 1023 by 1820.
            if (fullHeightWidth > selfAdWidth) {
                selfAdHeight = (int) ((float) selfAdWidth / 0.5625f);
            } else {
                selfAdWidth = fullHeightWidth;
                selfAdHeight = mediaViewMaxHeight;
            }
            // Clamps to the available height so rounding can never push the box past the page.
            selfAdHeight = selfAdHeight > mediaViewMaxHeight ? mediaViewMaxHeight : selfAdHeight;

            layoutParams.width = selfAdWidth;
            layoutParams.height = selfAdHeight;

            layoutParams.topMargin = 0;
            // Fills the rest of the page below the ad, e.g. 1820 - 1760 - 45 = 15 px; when the box
            // takes the full height this goes negative and falls back to 15dp.
            int margin = mediaViewMaxHeight - selfAdHeight - adTopMargin;
            layoutParams.bottomMargin = margin < 0 ? ScreenUtils.dpToPx(15) : margin;


            // Pattern type 2 is handled as video: the media view is sized and bound for playback,
            // and the image view is hidden.
            if (adItemData.getAdPatternType() == 2) {
                MediaView mediaView = middleSelfRenderLayout.findViewById(R.id.media_view_vertical);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = selfAdHeight;
                    mediaView.setVisibility(View.VISIBLE);
                }
                middleSelfRenderLayout.findViewById(R.id.iv_media_image).setVisibility(View.GONE);
                ViewHelper.setRoundCorners(mediaView, ScreenUtils.dpToPx(5));

                bindMediaView(adItemData, mediaView);
            } else {
                View view = middleSelfRenderLayout.findViewById(R.id.iv_media_image);
                if (view != null) {
                    view.getLayoutParams().height = selfAdHeight;
                    view.setVisibility(View.VISIBLE);
                }
                ViewHelper.setRoundCorners(middleSelfRenderLayout.findViewById(R.id.iv_media_image),
                        ScreenUtils.dpToPx(5));
                middleSelfRenderLayout.findViewById(R.id.media_view_vertical).setVisibility(View.GONE);
            }


        } else {
            // Landscape ads keep the horizontal padding on each side and sit 30dp below the top.
            int selfAdMargin = ScreenUtils.dpToPx(mHorizontalAdPadding);

            layoutParams.leftMargin = selfAdMargin;
            layoutParams.rightMargin = selfAdMargin;

            layoutParams.topMargin = ScreenUtils.dpToPx(30);
            int selfAdWidth = ScreenUtils.getScreenWidth() - selfAdMargin * 2;

            if (adItemData.getAdPatternType() == 2) {
                MediaView mediaView = middleSelfRenderLayout.findViewById(R.id.media_view_horizontal);
                if (mediaView != null) {
                    // Media height is 56% of the card width, e.g. 1000 px wide gives 560 px.
                    mediaView.getLayoutParams().height = (int) (selfAdWidth * 0.56);
                }
                middleSelfRenderLayout.findViewById(R.id.iv_native_image).setVisibility(View.GONE);
                middleSelfRenderLayout.findViewById(R.id.media_view_horizontal).setVisibility(View.VISIBLE);
                bindMediaView(adItemData, mediaView);
            } else {
                ImageView view =
                        (ImageView) middleSelfRenderLayout.findViewById(R.id.iv_native_image);
                view.getLayoutParams().height = (int) (selfAdWidth * 0.56);
                middleSelfRenderLayout.findViewById(R.id.iv_native_image).setVisibility(View.VISIBLE);
                middleSelfRenderLayout.findViewById(R.id.media_view_horizontal).setVisibility(View.GONE);

            }


        }
        // Passes the orientation decided above to the base class.
        setAdDirection(isVertical);
        ViewHelper.setRoundCorners(container, ScreenUtils.dpToPx(5));

        // Clicks and exposures go to the reporting methods, and status changes relabel both action
        // buttons.
        adItemData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                reportAdClick();
            }

            @Override
            public void onADError(AdError adError) {

            }

            @Override
            public void onADExposed() {
                reportAdShow();
            }

            @Override
            public void onADStatusChanged() {
                updateAdAction(clickToDetailView, adItemData);
                updateAdAction(verticalClickToDetailView, adItemData);

            }
        });
        // Labels are set once here, because the SDK calls onADStatusChanged only when the status
        // changes.
        updateAdAction(clickToDetailView, adItemData);
        updateAdAction(verticalClickToDetailView, adItemData);
    }

    /**
     * Plays through the SDK with the options from getVideoOption; the callbacks below only write
     * debug logs.
     */
    private void bindMediaView(NativeUnifiedADData adItemData, MediaView mediaView) {
        adItemData.bindMediaView(
                mediaView,
                getVideoOption(),
                new NativeADMediaListener() {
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
                    public void onVideoLoaded(int i) {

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
                    public void onVideoError(AdError adError) {
                        LogUtils.debug(TAG, "onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {

                    }

                    @Override
                    public void onVideoClicked() {

                    }
                });
    }

    /**
     * 检查广告容器的可见部分是否达到一半
     *
     * @return 是否可以播放视频
     */
    private boolean canPlayInVerticalScrollMode() {
        // False when no part is on screen; otherwise visible height over full height, e.g. 300 of
        // 500 px gives 0.6, which allows play.
        return middleAdLayout.getAdContainerView().getGlobalVisibleRect(rect)
                && rect.height() / (float) middleAdLayout.getAdContainerView().getHeight() >= 0.5f;
    }

    @Nullable
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();

        //视频自动播放策略：任何网络环境都自动播放
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);

        //自动播放时，是否静音
        builder.setAutoPlayMuted(true);

        //设置当前视频的详情页是否默认静音
        builder.setDetailPageMuted(false);

        //是否需要显示封面图片
        builder.setNeedCoverImage(true);

        //是否需要显示视频进度条
        builder.setNeedProgressBar(true);

        //是否启用详情页
        builder.setEnableDetailPage(true);

        //是否支持用户点击界面操作视频播放行为
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Chooses and fills the card shown for this ad; bindAdListener relies on it running before the
     * SDK binding.
     */
    private void renderAdUi(View middleSelfRenderLayout, NativeUnifiedADData nativeUnifiedADData) {
        int adPatternType = nativeUnifiedADData.getAdPatternType();


        List<ImageView> imageViews = new ArrayList<>();

        // Portrait pictures show the vertical card and hide the horizontal one.
        if (nativeUnifiedADData.getPictureHeight() > nativeUnifiedADData.getPictureWidth()) {
            middleSelfRenderLayout.findViewById(R.id.cl_vertical_ad).setVisibility(View.VISIBLE);
            middleSelfRenderLayout.findViewById(R.id.cl_horizontal_ad).setVisibility(View.GONE);
            middleSelfRenderLayout.findViewById(R.id.iv_open_vip_vertical).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            // Removal is reported first and the container is then hidden but keeps its space; with
            // no listener set, the tap does nothing.
            middleSelfRenderLayout.findViewById(R.id.iv_close_vertical).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    middleSelfRenderLayout.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            });

            // 非视频广告显示图片
            if (adPatternType != 2) {
                // Video ads skip this block, so the portrait card's title and description stay
                // unfilled for them.
                ImageView media_view = middleSelfRenderLayout.findViewById(R.id.iv_media_image);
                media_view.setVisibility(View.VISIBLE);
                imageViews.add(media_view);
                nativeUnifiedADData.bindImageViews(imageViews, R.drawable.ad_default);
                TextView title = middleSelfRenderLayout.findViewById(R.id.tv_video_ad_title);
                title.setText(nativeUnifiedADData.getTitle());
                TextView desc = middleSelfRenderLayout.findViewById(R.id.tv_video_ad_desc);
                desc.setText(nativeUnifiedADData.getDesc());
            }

        } else {
            middleSelfRenderLayout.findViewById(R.id.cl_vertical_ad).setVisibility(View.GONE);
            middleSelfRenderLayout.findViewById(R.id.cl_horizontal_ad).setVisibility(View.VISIBLE);
            middleSelfRenderLayout.findViewById(R.id.iv_open_vip_horizontal).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            middleSelfRenderLayout.findViewById(R.id.iv_close_horizontal).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    middleSelfRenderLayout.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);

                }
            });
            // Types 1 and 2 share the image, icon and text setup, and type 4 gets icon and text
            // with no image; any other type leaves the landscape card empty.
            switch (adPatternType) {

                case 2:
                case 1:
                    ImageView media_view = middleSelfRenderLayout.findViewById(R.id.iv_native_image);
                    media_view.setVisibility(View.VISIBLE);
                    imageViews.add(media_view);
                    nativeUnifiedADData.bindImageViews(imageViews, R.drawable.ad_default);

                    ImageView app_icon = middleSelfRenderLayout.findViewById(R.id.iv_app_icon);
                    Glide.with(middleSelfRenderLayout).load(nativeUnifiedADData.getIconUrl()).into(app_icon);
                    TextView title = middleSelfRenderLayout.findViewById(R.id.tv_native_ad_title);
                    title.setText(nativeUnifiedADData.getTitle());
                    TextView desc = middleSelfRenderLayout.findViewById(R.id.tv_native_ad_desc);
                    desc.setText(nativeUnifiedADData.getDesc());

                    break;
                case 4:
                    ImageView icon = middleSelfRenderLayout.findViewById(R.id.iv_app_icon);
                    Glide.with(middleSelfRenderLayout).load(nativeUnifiedADData.getIconUrl()).into(icon);
                    TextView itemTitle = middleSelfRenderLayout.findViewById(R.id.tv_native_ad_title);
                    itemTitle.setText(nativeUnifiedADData.getTitle());
                    TextView itemDesc = middleSelfRenderLayout.findViewById(R.id.tv_native_ad_desc);
                    itemDesc.setText(nativeUnifiedADData.getDesc());
                    break;
            }
        }

        // Applied whichever card was chosen, since the icon view is looked up from the whole
        // layout.
        ViewHelper.setRoundCorners(middleSelfRenderLayout.findViewById(R.id.iv_app_icon),
                ScreenUtils.dpToPx(3));
    }

    /**
     * Unlike playing, pausing does not check attachment, so it works on a detached view too.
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
     * Needs the view attached, ad data present and the video pattern type; any missing condition
     * makes this a no-op.
     */
    private void tryPlayVideoIfPossible() {
        if (!isAttachedToWindow) {
            Logger2.d("暂不启动播放,还没有被添加到windows");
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
     * Non-app ads and unknown status codes get the browse label; an app ad maps its status code to
     * an action label, and code 4 shows download progress, e.g. 42 gives "42%".
     */
    private void updateAdAction(Button actionBtn, NativeUnifiedADData adData) {
        if (!adData.isAppAd()) {
            actionBtn.setText("浏览");
            return;
        }
        switch (adData.getAppStatus()) {
            case 0:
                actionBtn.setText("下载");
                break;
            case 1:
                actionBtn.setText("启动");
                break;
            case 2:
                actionBtn.setText("更新");
                break;
            case 4:
                actionBtn.setText(adData.getProgress() + "%");
                break;
            case 8:
                actionBtn.setText("安装");
                break;
            case 16:
                actionBtn.setText("下载失败，重新下载");
                break;
            default:
                actionBtn.setText("浏览");
                break;
        }
    }

    @Override
    public float getMeasuredHeight() {
        // Reports the full content height, so the ad always takes a whole page.
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        return middleAdLayout;
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        boolean result = false;
        // No touch is blocked while the header is hidden, whatever the container's position.
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (mIsIntercept && middleAdLayout != null) {
            //广告容器

            View view = middleAdLayout.getAdContainerView();
            if (view == null) {
                return false;
            }

            //开始与结束位置
            int[] location = new int[2];
            ViewUtils.getLocationInWindow(view, location);
            int viewY = location[1];
            int viewX = location[0];
            // These hold the right and bottom edges in window coordinates, not a width and height.
            int viewWidth = viewX + view.getMeasuredWidth();
            int viewHeight = viewY + view.getMeasuredHeight();
            LogUtils.debug(TAG,
                    "\nleft:" + viewX +
                            "\ntop:" + viewY +
                            "\nright:" + viewWidth +
                            "\nbottom:" + viewHeight);

            //广告内容是否拦截触摸
            if ((x > viewX && x < viewWidth) && (y > viewY && y < viewHeight)) {
                result = true;
            }
            LogUtils.debug(TAG, "isOperationBlocked: " + result);

        }
        return result;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        LogUtils.debug(TAG, "---->>>>  onInVisible ");

        // Pauses only while the header is shown, mirroring the play condition in onVisible.
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            tryPauseVideo();
        }
    }

    @Override
    public void onPageScrollVertically(RectF lastPageVisibleArea) {
        try {
            // Reacts only when the half-visible state flips, so repeated scroll events do not
            // restart or re-pause video.
            boolean canPlay = canPlayInVerticalScrollMode();
            if (canPlay != canVerticalScrollVideoPlay) {
                if (canPlay) {
                    tryPlayVideoIfPossible();
                } else {
                    tryPauseVideo();
                }
                canVerticalScrollVideoPlay = canPlay;
            }
        } catch (Exception e) {
            Logger2.e(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();
        if (mFeedAd == null) {
            return;
        }
        // Lets AdManager fetch the ad image before the page is shown.
        AdManager.getInstance().preloadNativeImage(mFeedAd);

    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // After this, getView returns null and the close and VIP taps stop forwarding events.
        middleAdLayout = null;
        mAdInteractionListener = null;
        if (mFeedAd == null) {
            return;
        }
        mFeedAd.destroy();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtils.debug(TAG, "---->>>>  onVisible ");
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            tryPlayVideoIfPossible();
        }
    }

    @Override
    public void render(FrameLayout target, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) return;

        // Moves the view only when it is not already in target, so repeated renders do not re-add
        // it; existing frame params are reused, and any other kind is replaced with match-parent
        // params.
        if (view.getParent() != target) {
            ViewUtils.removeFromParent(view);

            FrameLayout.LayoutParams lp;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            // The top margin is the reader's vertical padding plus its bottom padding, recomputed
            // on each move.
            lp.topMargin = ReaderSettings.getInstance().getVerticalPadding() +
                    ReaderSettings.getInstance().getPaddingBottom();
            target.addView(view, lp);
        }
    }


    /**
     * Sends a click event with the ad id and a fixed placement label; onADClicked calls this.
     */
    public void reportAdClick() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdClick(adBean, "阅读页独立页信息流广告");
    }

    /**
     * Sends an exposure event with the same id and label as reportAdClick; onADExposed calls this.
     */
    public void reportAdShow() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdExposure(adBean, "阅读页独立页信息流广告");
    }

    @Override
    public void resume() {
        super.resume();
        // Resumes the ad only when this page is visible and its ad data exists.
        if (!isVisible()) return;

        if (mFeedAd == null) {
            return;
        }
        mFeedAd.resume();
    }

    /**
     * Until this is set, the VIP and close buttons do nothing.
     */
    public void setAdInteractionListener(IFeedAd.IFeedAdInteractionListener adInteractionListener) {
        this.mAdInteractionListener = adInteractionListener;
    }
}
