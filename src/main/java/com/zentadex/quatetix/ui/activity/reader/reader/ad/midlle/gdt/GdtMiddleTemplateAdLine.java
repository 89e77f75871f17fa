/*
 * Shows a single express ad view inside a GdtMiddleTemplateAdLayout as one reader line. The
 * constructor puts the ad view into the layout's container, starts its rendering and hooks the
 * layout's detach event so the line destroys itself. render moves the layout into the reader's
 * root container, isOperationBlocked tells the reader whether a touch lands on the ad, and
 * onRecycle drops the layout and destroys the ad view.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewHelper;
import com.zentadex.quatetix.utils.ViewUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 中部广告---渲染后的广告
 */
public class GdtMiddleTemplateAdLine extends AdLine {
    private static final String TAG = "GdtMiddleTemplateAdLine";
    /**
     * Set to null by onRecycle; after that getView returns null, render does nothing and
     * isOperationBlocked returns false.
     */
    private GdtMiddleTemplateAdLayout middleAdLayout;
    private NativeExpressADView mNativeExpressAd;
    private boolean mIsVertical;
    private String mAdId;

    public GdtMiddleTemplateAdLine(Context context, NativeExpressADView expressADView,String adId, boolean isVertical) {
        super(context);
        middleAdLayout = new GdtMiddleTemplateAdLayout(context);
        mAdId = adId;
        mNativeExpressAd = expressADView;
        mIsVertical = isVertical;
        setAdDirection(isVertical);
        bindAdListener(middleAdLayout.getAdContainerView(), mNativeExpressAd);
        // Each detach of the layout from a window calls destroy(), so leaving the page tears the
        // line down.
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
     * A null ad leaves the container empty, which later makes isOperationBlocked find no child and
     * never block touches.
     */
    private void bindAdListener(FrameLayout container, NativeExpressADView adData) {
        if (adData == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = ScreenUtils.dpToPx(30);
        // The view is added to the container with its margin and centering before render() is
        // called, so it renders inside its final parent.
        container.addView(adData, layoutParams);
        // 广告容器可以加阴影
        ViewHelper.setElevation(adData,ScreenUtils.dpToPx(5));
        adData.render();
        adData.setViewBindStatusListener(new NativeExpressADView.ViewBindStatusListener() {
            @Override
            public void onAttachedToWindow() {
            }

            @Override
            public void onDetachedFromWindow() {
            }

            @Override
            public void onFinishTemporaryDetach() {
            }

            @Override
            public void onStartTemporaryDetach() {
            }
        });
    }

    @Override
    public float getMeasuredHeight() {
        return 0f;
    }

    @Nullable
    @Override
    public View getView() {
        return middleAdLayout;
    }

    /**
     * Blocking applies only while the header is shown and mIsIntercept is set, and only for points
     * strictly inside the first container child in window coordinates; for example, a child at
     * left 36, top 300, 1008 by 600 blocks a touch at (500, 600) but not one at x 36.
     */
    @Override
    public boolean isOperationBlocked(int x, int y) {
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (!mIsIntercept) {
            return false;
        }

        boolean blocked = false;

        if (middleAdLayout == null) {
            return false;
        }
        ViewGroup container = middleAdLayout.getAdContainerView();
        View view = container.getChildAt(0);

        if (view == null) {
            return false;
        }
        int[] inWindowLocation = new int[2];
        ViewUtils.getLocationInWindow(view, inWindowLocation);
        int topOnScreen = inWindowLocation[1];
        int leftOnScreen = inWindowLocation[0];
        int rightOnScreen = leftOnScreen + view.getMeasuredWidth();
        int bottomOnScreen = topOnScreen + view.getMeasuredHeight();

        LogUtils.debug(TAG, "\nleft:" + leftOnScreen + "\ntop:" + topOnScreen + "\nright:" + rightOnScreen + "\nbottom:" + bottomOnScreen);

        if (x > leftOnScreen && x < rightOnScreen && y > topOnScreen && y < bottomOnScreen) {
            blocked = true;
        }
        return blocked;
    }

    /**
     * The view is reparented only when its parent is not rootContainer, so repeated render calls
     * do no work once it is in place.
     */
    @Override
    public void render(FrameLayout rootContainer, Canvas canvas, Paint bgPaint) {
        View view = getView();
        if (view != null) {
            ViewParent parent = view.getParent();

            if (parent != rootContainer) {
                ViewUtils.removeFromParent(view);
                FrameLayout.LayoutParams lp;
                ViewGroup.LayoutParams originalLpObj = view.getLayoutParams();
                // Existing FrameLayout params are reused and only their top margin is changed;
                // other params are replaced by match-parent params.
                if (originalLpObj instanceof FrameLayout.LayoutParams) {
                    lp = (FrameLayout.LayoutParams) originalLpObj;
                } else {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // The top margin is the sum of the reader's vertical padding and its bottom
                // padding.
                lp.topMargin = ReaderSettings.getInstance().getVerticalPadding() + ReaderSettings.getInstance().getPaddingBottom();
                rootContainer.addView(view, lp);
            }
        }
    }

    /**
     * The superclass is recycled first, then the layout reference is dropped, and the express view
     * is destroyed only if one was supplied.
     */
    @Override
    public void onRecycle() {
        super.onRecycle();
        middleAdLayout = null;

        if (mNativeExpressAd == null) {
            return;
        }

        mNativeExpressAd.destroy();
    }
}
