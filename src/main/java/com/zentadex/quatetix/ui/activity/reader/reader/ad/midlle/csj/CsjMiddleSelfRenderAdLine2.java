/*
 * Shows one openadsdk feed ad (TTFeedAd) as a reader line that fills a whole page, inside a
 * CsjMiddleSelfRenderAdLayout. One constructor binds an ad it is given. The other requests a
 * single ad through CsjAdRequester and binds it when it arrives. Binding fills texts and images in
 * renderAdUi, sizes the ad container by image mode, registers the click views and reports clicks
 * and impressions to analytics. render attaches the layout to the page's FrameLayout. The paging
 * hooks preload images and react to visibility, and onRecycle drops the layout and listener and
 * destroys the ad.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj;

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

import app.reader.ad.AdManager;
import app.ui.util.Logger2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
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

import java.util.ArrayList;
import java.util.List;

public class CsjMiddleSelfRenderAdLine2 extends AdLine {
    /**
     * The tag is the simple name of CsjMiddleSelfRenderAdLine, not of this class, so log lines
     * carry that name.
     */
    private static final String TAG = CsjMiddleSelfRenderAdLine.class.getSimpleName();
    private CsjMiddleSelfRenderAdLayout middleAdLayout;
    private TTFeedAd mFeedAd;
    /**
     * Scratch rect that getGlobalVisibleRect fills on every vertical-scroll check, instead of
     * allocating a new one per call.
     */
    private Rect rect = new Rect();
    /**
     * The last half-visible decision. It starts false, so the first scroll that finds at least
     * half of the container visible triggers play.
     */
    private boolean canVerticalScrollVideoPlay;
    /**
     * Updated only by the attach-state listeners registered in the constructors.
     */
    private boolean isAttachedToWindow = false;
    private String mAdId;
    /**
     * Read on each close or VIP tap, so it may be set after binding. While it is null those taps
     * do nothing. onRecycle clears it.
     */
    private IFeedAd.IFeedAdInteractionListener mAdInteractionListener;

    /**
     * Binds the given ad at once. Here detaching only clears the attached flag.
     */
    public CsjMiddleSelfRenderAdLine2(Context ctx, TTFeedAd ttFeedAd, String adId) {
        super(ctx);
        middleAdLayout = new CsjMiddleSelfRenderAdLayout(ctx);
        this.mAdId = adId;
        this.mFeedAd = ttFeedAd;
        bindAdListener(middleAdLayout, ttFeedAd);
        middleAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
            }
        });
    }

    /**
     * Starts with no ad. mFeedAd stays null, and onPreload and onRecycle skip the ad, until the
     * request below delivers one.
     */
    public CsjMiddleSelfRenderAdLine2(Context ctx, String adId) {
        super(ctx);
        middleAdLayout = new CsjMiddleSelfRenderAdLayout(ctx);
        this.mAdId = adId;
        LogUtils.debug(TAG, "CsjMiddleSelfRenderAdLine:Bottom");
        middleAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                // In this constructor every detach also calls the inherited destroy(), not only
                // recycling.
                destroy();
            }
        });
        // The same bean records the request now and the load later, both under the same scene
        // label.
        AdBean bean = new AdBean();
        bean.setAdPlatform("toutiao");
        bean.setAdId(this.mAdId);
        SensorsUtils.trackAdRequest(bean, "阅读页独立页信息流广告");
        // Asks for one ad. The error handler only logs, so a failed load leaves the layout without
        // any bound ad content.
        CsjAdRequester.getInstance().requestFeedAds(adId, 1, false).subscribe(
                ttFeedAds -> {
                    // middleAdLayout is checked because onRecycle sets it to null, so a result
                    // delivered after recycling is dropped. Only the first ad in the list is used.
                    if (ttFeedAds != null && !ttFeedAds.isEmpty() && middleAdLayout != null) {
                        SensorsUtils.trackAdLoaded(bean, "阅读页独立页信息流广告");
                        mFeedAd = ttFeedAds.get(0);
                        bindAdListener(middleAdLayout, mFeedAd);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "requestFeedAds error: " + throwable.getMessage());
                });
    }

    /**
     * 绑定广告事件
     */
    private void bindAdListener(View adLayout, TTFeedAd ttFeedAd) {
        // With a null ad nothing is bound. Otherwise the steps run in this order: render texts and
        // images, set the video listener, size the container by image mode, register the click
        // views, then set the button labels.
        if (ttFeedAd == null) {
            return;
        }
        FrameLayout nativeAdContainer = adLayout.findViewById(R.id.ad_container);
        Button btnNativeCreative = adLayout.findViewById(R.id.btn_native_creative);
        Button btnVerticalCreative = adLayout.findViewById(R.id.btn_vertical_native_creative);
        renderAdUi(adLayout, ttFeedAd);
        // Both buttons and both whole ad blocks are clickable. The same list is passed as click
        // views and creative views.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(btnNativeCreative);
        clickViewList.add(btnVerticalCreative);
        clickViewList.add(adLayout.findViewById(R.id.cl_vertical_ad));
        clickViewList.add(adLayout.findViewById(R.id.cl_horizontal_ad));

        // Every video callback only logs, at error level.
        ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onProgressUpdate(long l, long l1) {
                LogUtils.error(TAG, "onVideoLoad");
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                LogUtils.error(TAG, "onVideoAdComplete");
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                LogUtils.error(TAG, "onVideoAdContinuePlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                LogUtils.error(TAG, "onVideoAdPaused");
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                LogUtils.error(TAG, "onVideoAdStartPlay");
            }

            @Override
            public void onVideoError(int i, int i1) {
                LogUtils.error(TAG, "onVideoError: " + i + "==" + i1);
            }

            @Override
            public void onVideoLoad(TTFeedAd ttFeedAd) {
                LogUtils.error(TAG, "onVideoLoad");
            }
        });

        // The cast requires the container's parent in the layout file to be a ConstraintLayout;
        // otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) nativeAdContainer.getLayoutParams();
        boolean isVerticalAd = false;
        int margin = ScreenUtils.dpToPx(10);
        int imageMode = ttFeedAd.getImageMode();
        // image modes 15 and 16 use the vertical layout
        if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL || imageMode == 16) {
            // The width starts as the screen width minus mVerticalAdPadding dp on each side; that
            // padding comes from AdLine.
            int adWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(mVerticalAdPadding * 2);// 双倍的间隙
            View mediaView = null;
            int verticalAdTitleHeight = ScreenUtils.dpToPx(30);// 标题高度
            int marginTop = ScreenUtils.dpToPx(15);
            int marginBottom = ScreenUtils.dpToPx(15);// 底部的间距
            // Height left for the media: the content rect height minus 15dp above, 15dp below and
            // the 30dp title.
            int availableHeight = ReaderSettings.getInstance().getContentRect().height() - marginTop - marginBottom - verticalAdTitleHeight;
            // keep a 9:16 ratio within the available width and height
            int fittedWidth = (int) (availableHeight * (9f / 16f));
            int adHeight;
            // Example with adWidth 1020 and availableHeight 1500: fittedWidth is 843, which is not
            // above 1020, so the ad becomes 843×1500. With availableHeight 2000, fittedWidth is
            // 1125, which is above 1020, so the width stays 1020 and the height is 1020/0.5625 =
            // 1813.
            if (fittedWidth > adWidth) {
                adHeight = (int) (adWidth / (9f / 16f));
            } else {
                adWidth = fittedWidth;
                adHeight = availableHeight;
            }
            if (adHeight > availableHeight) {
                adHeight = availableHeight;
            }
            // Equal side margins center the narrowed ad. For 843 px on a 1080 px screen each
            // margin is 118.
            int adMargin = (ScreenUtils.getScreenWidth() - adWidth) / 2;
            layoutParams.width = adWidth;
            layoutParams.height = adHeight;
            layoutParams.leftMargin = adMargin;
            layoutParams.rightMargin = adMargin;
            // In the 843×1500 case at 3 px per dp this is 1500 − 1500 − 45 = −45, which is
            // negative, so the margin falls back to 15dp (45 px).
            int bottomMargin =  availableHeight - adHeight - marginTop;
            layoutParams.bottomMargin = bottomMargin < 0 ? marginBottom : bottomMargin;

            isVerticalAd = true;
            // IMAGE_MODE_VIDEO_VERTICAL embeds the SDK's ad view in media_view_vertical, which
            // must be a FrameLayout, and hides the static image. The other vertical mode shows
            // iv_media_image, which renderAdUi loads.
            if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                mediaView = adLayout.findViewById(R.id.media_view_vertical);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = adHeight;
                    mediaView.setVisibility(View.VISIBLE);
                    adLayout.findViewById(R.id.iv_media_image).setVisibility(View.GONE);
                    View adContentView = ttFeedAd.getAdView();
                    ((FrameLayout) mediaView).addView(adContentView);
                }
            } else {
                mediaView = adLayout.findViewById(R.id.iv_media_image);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = adHeight;
                    mediaView.setVisibility(View.VISIBLE);
                }
                adLayout.findViewById(R.id.media_view_vertical).setVisibility(View.GONE);
            }
        } else {
            // Horizontal ads keep mHorizontalAdPadding dp on each side, with a 30dp top margin for
            // the title.
            int singleMargin = ScreenUtils.dpToPx(mHorizontalAdPadding);
            layoutParams.leftMargin = singleMargin;
            layoutParams.rightMargin = singleMargin;
            int horizontalAdTitleHeight = ScreenUtils.dpToPx(30);// 标题高度
            layoutParams.topMargin = horizontalAdTitleHeight;
            int adWidth = ScreenUtils.getScreenWidth() - singleMargin * 2;// 双倍的间隙
            View mediaView = null;
            if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO) {
                // 0.56 gives about a 16:9 height. A 1000 px wide ad gets 560 px.
                int adHeight = (int) (adWidth * 0.56);
                mediaView = adLayout.findViewById(R.id.media_view_horizontal);
                if (mediaView != null) {
                    mediaView.getLayoutParams().height = adHeight;
                }
                // Video mode embeds the SDK view in media_view_horizontal and hides the static
                // image. Other horizontal modes show iv_native_image at the same 0.56 ratio.
                adLayout.findViewById(R.id.iv_native_image).setVisibility(View.GONE);
                adLayout.findViewById(R.id.media_view_horizontal).setVisibility(View.VISIBLE);
                View adContentView = ttFeedAd.getAdView();
                ((FrameLayout)adLayout.findViewById(R.id.media_view_horizontal)).addView(adContentView);
            } else {
                ImageView adImageView = adLayout.findViewById(R.id.iv_native_image);
                ViewGroup.LayoutParams adImageParams = adImageView.getLayoutParams();
                adImageParams.height = (int) (adWidth * 0.56);
                adLayout.findViewById(R.id.iv_native_image).setVisibility(View.VISIBLE);
                adLayout.findViewById(R.id.media_view_horizontal).setVisibility(View.GONE);
            }
        }
        // Passes the orientation chosen above to AdLine.
        setAdDirection(isVerticalAd);
        //设置圆角
        DisplayUtil.setViewRoundCorner(nativeAdContainer, ScreenUtils.dpToPx(5));

        //可以被点击的view
        ttFeedAd.registerViewForInteraction(nativeAdContainer, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Both click callbacks report the same click event. The impression is reported
                // when the SDK calls onAdShow, not when the page is drawn.
                reportAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                reportAdShow();
            }
        });
        //根据交互类型，更新按钮显示
        updateAdAction(btnNativeCreative, ttFeedAd);
        updateAdAction(btnVerticalCreative, ttFeedAd);
    }

    /**
     * 根据按钮的交互类型，更新按钮文案
     */
    private void updateAdAction(Button button, TTFeedAd ad) {
        // Interaction types not listed keep the button text that was inflated from the layout. The
        // labels are download, view details and place a call.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                //下载
                button.setText("下载");
                break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                //打开落地页
                button.setText("查看详情");
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                //电话
                button.setText("拨打电话");
                break;
        }
    }

    /**
     * Whether at least half of the ad container is visible.
     */
    private boolean canPlayInVerticalScrollMode() {
        // getGlobalVisibleRect fills rect with the on-screen part, which is compared with the full
        // height. If 400 of 1000 px are visible the ratio is 0.4 and the result is false; at 500
        // it is true.
        boolean isVisible = middleAdLayout.getAdContainerView().getGlobalVisibleRect(rect);
        if (isVisible) {
            return (rect.height() / (float) middleAdLayout.getAdContainerView().getHeight()) >= 0.5f;
        } else {
            return false;
        }
    }

    private void renderAdUi(View layout, TTFeedAd ttFeedAd) {

        int imageMode = ttFeedAd.getImageMode();
        LogUtils.error(TAG, "render Ad UI: " + imageMode);
        // This uses the same image-mode test as bindAdListener, so the block shown here and the
        // sizing done there must change together.
        if (imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL || imageMode == 16) {
            layout.findViewById(R.id.cl_vertical_ad).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.cl_horizontal_ad).setVisibility(View.GONE);
            // Both branches read the first image, if the ad has one.
            LogUtils.error(TAG, "render Ad UI: " + firstImageUrl(ttFeedAd));
            Glide.with(layout)
                    .load(firstImageUrl(ttFeedAd))
                    .into((ImageView) layout.findViewById(R.id.iv_media_image));
            ((TextView) layout.findViewById(R.id.tv_video_ad_title)).setText(ttFeedAd.getTitle());
            ((TextView) layout.findViewById(R.id.tv_video_ad_desc)).setText(ttFeedAd.getDescription());
            ((ImageView) layout.findViewById(R.id.ad_logo_vertical)).setImageResource(R.mipmap.ic_toutiao);

            // Setting these replaces the do-nothing VIP handler that CsjMiddleSelfRenderAdLayout
            // attached to the same view, because a view holds only one click listener.
            layout.findViewById(R.id.iv_open_vip_vertical).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            // With a listener set, a close tap reports the tapped view's id and hides the
            // container. INVISIBLE keeps its space on the page. Without a listener the tap does
            // nothing.
            layout.findViewById(R.id.iv_close_vertical).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    layout.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            });
        } else {
            layout.findViewById(R.id.cl_vertical_ad).setVisibility(View.GONE);
            layout.findViewById(R.id.cl_horizontal_ad).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.iv_native_image).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.iv_open_vip_horizontal).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onOpenVipClick();
                }
            });
            layout.findViewById(R.id.iv_close_horizontal).setOnClickListener(v -> {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onRemove(v.getId());
                    layout.findViewById(R.id.ad_container).setVisibility(View.INVISIBLE);
                }
            });
            // Only the horizontal block shows the app icon, and it reads getIcon() directly.
            Glide.with(layout)
                    .load(ttFeedAd.getIcon().getImageUrl())
                    .into((ImageView) layout.findViewById(R.id.iv_app_icon));
            ((ImageView)layout.findViewById(R.id.ad_logo_horizontal)).setImageResource(R.mipmap.ic_toutiao);

            Glide.with(layout)
                    .load(firstImageUrl(ttFeedAd))
                    .into((ImageView) layout.findViewById(R.id.iv_native_image));
            ((TextView) layout.findViewById(R.id.tv_native_ad_title)).setText(ttFeedAd.getTitle());
            ((TextView) layout.findViewById(R.id.tv_native_ad_desc)).setText(ttFeedAd.getDescription());
        }
        // Runs for both orientations, so the icon is rounded even when the vertical block is
        // shown.
        DisplayUtil.setViewRoundCorner(layout.findViewById(R.id.iv_app_icon), ScreenUtils.dpToPx(3));
    }

    private String firstImageUrl(TTFeedAd ad) {
        // Returns null when the image list is null or empty or its first entry is null. Callers
        // pass that null on to Glide and to the log.
        if (ad.getImageList() == null || ad.getImageList().isEmpty() || ad.getImageList().get(0) == null) {
            return null;
        }
        return ad.getImageList().get(0).getImageUrl();
    }

    public void reportAdClick() {
        // A new bean is built on each call from the platform and mAdId, under the same scene label
        // as request and load tracking.
        AdBean bean = new AdBean();
        bean.setAdPlatform("toutiao");
        bean.setAdId(this.mAdId);
        SensorsUtils.trackAdClick(bean, "阅读页独立页信息流广告");
    }

    public void reportAdShow() {
        AdBean bean = new AdBean();
        bean.setAdPlatform("toutiao");
        bean.setAdId(this.mAdId);
        SensorsUtils.trackAdShow(bean, "阅读页独立页信息流广告");
    }

    @Override
    public void render(FrameLayout layout, Canvas canvas, Paint paint) {
        View view = getView();
        // The view is moved only when it is not already a child of this page layout, so repeated
        // render calls do not re-add it. Existing FrameLayout params are reused; otherwise it
        // fills the parent.
        if (view != null && view.getParent() != layout) {
            ViewUtils.removeFromParent(view);
            FrameLayout.LayoutParams layoutParams;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The top margin is the reader's vertical padding plus the top inset, so the ad starts
            // below the inset.
            layoutParams.topMargin = ReaderSettings.getInstance().getVerticalPadding() + ReaderSettings.getInstance().getTopInset();
            layout.addView(view, layoutParams);
        }
    }

    @Override
    public float getMeasuredHeight() {
        // The line claims the full content height, so the ad takes up a whole page.
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        // Returns null after onRecycle, which makes render a no-op.
        return middleAdLayout;
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        // Touches are never blocked while the header is hidden, nor unless AdLine's mIsIntercept
        // is set and the layout still exists.
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (!mIsIntercept || middleAdLayout == null) {
            return false;
        }
        View middleAdContainer = middleAdLayout.getAdContainerView();
        if (middleAdContainer != null) {
            final int[] outLocation = new int[2];
            ViewUtils.getViewLocation(middleAdContainer, outLocation);
            int top = outLocation[1];
            int left = outLocation[0];
            int right = left + middleAdContainer.getMeasuredWidth();
            int bottom = top + middleAdContainer.getMeasuredHeight();

            LogUtils.debug(TAG, "\nleft:" + left + "\ntop:" + top + "\nright:" + right + "\nbottom:" + bottom);
            // The bounds are exclusive. For a container at left 30 that is 1000 px wide, x 30 and
            // x 1030 pass through and x 31 is blocked.
            return x > left && x < right && y > top && y < bottom;
        } else {
            return false;
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();
        // For a line still waiting on its request there is no ad yet, so nothing is preloaded.
        if (mFeedAd == null) {
            return;
        }
        LogUtils.debug(TAG, "onPreload" );
        AdManager.getInstance().preloadFeedImage(mFeedAd);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Play and pause are skipped while the header is hidden, the same condition that turns off
        // touch blocking.
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return;
        }
        tryPlayVideoIfPossible();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return;
        }
        tryPauseVideo();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // References are cleared first, so a later request result or tap sees null. Then the ad is
        // destroyed if one was bound.
        middleAdLayout = null;
        mAdInteractionListener = null;
        if (mFeedAd == null) {
            return;
        }
        mFeedAd.destroy();
    }

    @Override
    public void onPageScrollVertically(RectF mRelativeRect) {
        // canPlayInVerticalScrollMode dereferences middleAdLayout, which is null after onRecycle.
        // The catch logs such failures instead of letting them escape the scroll callback.
        try {
            boolean shouldPlayVideo = canPlayInVerticalScrollMode();
            // The code acts only when the half-visible state changes, so a scroll that stays above
            // 50% does not call play again.
            if (shouldPlayVideo != canVerticalScrollVideoPlay) {
                if (shouldPlayVideo) {
                    tryPlayVideoIfPossible();
                } else {
                    tryPauseVideo();
                }
                canVerticalScrollVideoPlay = shouldPlayVideo;
            }
        } catch (Exception e) {
            Logger2.e(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }

    }

    private void tryPauseVideo() {
    }

    private void tryPlayVideoIfPossible() {
    }

    public void setAdInteractionListener(IFeedAd.IFeedAdInteractionListener listener) {
        // The click lambdas read this field on every tap, so setting it after binding still takes
        // effect.
        mAdInteractionListener = listener;
    }

}
