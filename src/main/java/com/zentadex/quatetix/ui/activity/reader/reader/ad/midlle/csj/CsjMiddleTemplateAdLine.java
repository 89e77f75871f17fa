/*
 * A reader page line that shows one Bytedance template (express) ad in the middle scene. The
 * constructor builds a CsjMiddleTemplateAdLayout, registers the SDK interaction listener and
 * starts rendering. When rendering succeeds, the SDK view is placed, centered with rounded
 * corners, into the layout's container. render puts the whole layout into the page container below
 * the status bar and vertical padding, and isOperationBlocked reports whether a tap lands on the
 * ad view. Shows and clicks are tracked with one fixed label. Detaching the layout from the window
 * calls the inherited destroy, and onRecycle drops the layout and destroys the SDK ad.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;

import app.ui.util.DisplayUtils;

/**
 * <p>文件描述：穿山甲-模板渲染广告<p>
 */
public class CsjMiddleTemplateAdLine extends AdLine {

    private static final String TAG = "CsjMiddleTemplateAdLine";

    private TTNativeExpressAd mNativeExpressAd;
    private CsjMiddleTemplateAdLayout middleAdLayout;

    /**
     * The top inset is captured once at construction and added to the top margin in render.
     */
    private final int mStatusbarHeight;
    private boolean mIsVertical;
    private String mAdId;

    /**
     * Set once the ad has been rendered, so a later onPreload skips rendering it again.
     */
    private boolean alreadyPreloaded = false;

    public CsjMiddleTemplateAdLine(Context context, TTNativeExpressAd nativeExpressAd, String adId, boolean isVertical) {
        super(context);

        mStatusbarHeight = ReaderSettings.getInstance().getTopInset();
        middleAdLayout = new CsjMiddleTemplateAdLayout(context);

        this.mIsVertical = isVertical;
        this.mAdId = adId;
        this.mNativeExpressAd = nativeExpressAd;

        // bindAdListener also calls render on the SDK ad. For a non-null ad, alreadyPreloaded is
        // therefore true when the constructor returns, and a later onPreload does nothing.
        bindAdListener(middleAdLayout.getAdContainerView(), nativeExpressAd);

        // Only the detach event is acted on: removing the layout from the window ends this line
        // through destroy.
        middleAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                destroy();
            }
        });
    }

    /**
     * The listener is registered before render is called, so the render callbacks reach it.
     */
    private void bindAdListener(final FrameLayout container, final TTNativeExpressAd nativeExpressAd) {
        if (nativeExpressAd == null) {
            return;
        }
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportAdClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.debug(TAG, "onAdShow");
                reportAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.debug(TAG, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.debug(TAG, "onRenderSuccess " + view.getWidth());

                // The container is the one captured at construction; it is not re-read from
                // middleAdLayout.
                if (container == null) return;

                // Clearing first keeps the ad view as the only child, which isOperationBlocked
                // relies on when it reads child 0.
                container.removeAllViews();

                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                frameLayoutParams.topMargin = ScreenUtils.dpToPx(30);

                // Vertical video ads keep their own background; every other mode gets the ad_bg
                // color.
                if (nativeExpressAd.getImageMode() != TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ad_bg));
                }

                container.addView(view, frameLayoutParams);
                DisplayUtils.dp2px(view.getContext(), width);
                // The outline is computed from the view's current size on each query, so the 5dp
                // corners follow later size changes.
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dp2px(view.getContext(), 5.0F));
                    }
                });
                view.setClipToOutline(true);

                setAdDirection(mIsVertical);
            }
        });

        if (alreadyPreloaded) return;
        nativeExpressAd.render();
        alreadyPreloaded = true;
    }

    @Override
    public float getMeasuredHeight() {
        // Reports the full content-area height as this line's height, whatever size the ad
        // actually renders at.
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Override
    @Nullable
    public View getView() {
        return middleAdLayout;
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        // While the header is hidden, no tap is blocked, whatever its position.
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (mIsIntercept && null != middleAdLayout) {
            FrameLayout adContainer = middleAdLayout.getAdContainerView();

            View adViewChild = adContainer.getChildAt(0);

            if (adViewChild != null) {
                int[] location = new int[2];
                // Bounds are in screen coordinates, so x and y must be screen coordinates for the
                // comparison to match.
                ViewUtils.getLocationOnScreen(adViewChild, location);

                int top = location[1];

                int left = location[0];
                int right = left + adViewChild.getMeasuredWidth();
                int bottom = top + adViewChild.getMeasuredHeight();


                LogUtils.debug(TAG, "\n" +
                        "left:" + left + "\n" +
                        "top:" + top + "\n" +
                        "right:" + right + "\n" +
                        "bottom:" + bottom);


                // The comparisons are strict, so edge pixels pass through; with left 100 and width
                // 800, only x from 101 to 899 is blocked.
                if ((x > left && x < right && y > top && y < bottom)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPreload() {
        super.onPreload();
        // The alreadyPreloaded guard stops a second render after the constructor has already
        // rendered the ad.
        if (mNativeExpressAd == null) return;
        if (alreadyPreloaded) return;
        mNativeExpressAd.render();
        alreadyPreloaded = true;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // After this, getView returns null, so render returns early. alreadyPreloaded is not
        // reset, so the ad is not rendered again.
        middleAdLayout = null;
        if (mNativeExpressAd == null) return;
        mNativeExpressAd.destroy();
    }

    public void reportAdClick() {
        // A new bean is built per event; show and click use the same label string.
        AdBean ad = new AdBean();
        ad.setAdPlatform("toutiao");
        ad.setAdId(mAdId);
        SensorsUtils.trackAdClick(ad, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
    }

    public void reportAdShow() {
        AdBean ad = new AdBean();
        ad.setAdPlatform("toutiao");
        ad.setAdId(mAdId);
        SensorsUtils.trackAdShow(ad, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
    }

    @Override
    public void render(FrameLayout container, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) return;
        // Already in this container: nothing is moved, and the margin is not recomputed.
        if (view.getParent() == container) {
            return;
        }
        ViewUtils.removeFromParent(view);
        FrameLayout.LayoutParams layoutParams;
        // Existing FrameLayout params are reused so their size is kept; otherwise the view fills
        // the container.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // The top margin is set on every re-add, from the current vertical padding plus the inset
        // captured at construction.
        layoutParams.topMargin = ReaderSettings.getInstance().getVerticalPadding() + mStatusbarHeight;
        container.addView(view, layoutParams);
    }
}
