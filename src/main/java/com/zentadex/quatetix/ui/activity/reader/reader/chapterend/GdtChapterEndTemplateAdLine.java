/*
 * Shows a GDT express ad as a reader line that is as tall as the whole content area. A countdown
 * keeps the line reported as blocked until it reaches zero. The constructor adds the ad view to
 * the layout's container and renders it. An attach listener destroys the line whenever its layout
 * leaves the window, except while render is moving it between parents. The countdown starts on
 * onVisible when the header is shown, or when vertical scrolling first brings at least 80% of the
 * ad container into view. Each one-second tick lowers mSeconds and rewrites the skip label, and
 * isBlocked and isOperationBlocked read that state.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewHelper;
import com.zentadex.quatetix.utils.ViewUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import app.session.AppConfigManager;
import app.ui.util.Logger2;

public class GdtChapterEndTemplateAdLine extends AdLine {
    private static final String TAG = "GdtChapterEndTemplateAdLine";
    @Nullable
    private NativeExpressADView mNativeExpressAd;
    /**
     * Nulled by destroy, after which canPlayInVerticalScrollMode and isOperationBlocked return
     * false.
     */
    private GdtChapterEndTemplateAdLayout chapterEndAdLayout;
    /**
     * Reused on every scroll check to receive the container's visible rectangle.
     */
    private Rect rect = new Rect();
    /**
     * Guards onPreload so it calls render on the ad view at most once.
     */
    private boolean alreadyPreloaded = false;
    private boolean isAttachedToWindow = false;
    /**
     * Last result of canPlayInVerticalScrollMode; onPageScrollVertically acts only when a new
     * result differs from it.
     */
    private boolean canVerticalScrollVideoPlay = false;
    /**
     * Set by startTimer and never cleared in this class, so at most one interval is started per
     * line.
     */
    private boolean isCounting = false;
    /**
     * True only during the removal in render, which keeps the detach listener from destroying the
     * line.
     */
    private boolean isMovingToNewParent = false;
    /**
     * Seconds left before the line stops reporting blocked; the constructor replaces the default 6
     * with the configured read-end countdown.
     */
    private int mSeconds = 6;
    private String mAdId;

    public GdtChapterEndTemplateAdLine(Context context,
                                       @Nullable NativeExpressADView nativeExpressADView,
                                       String adId, boolean isVertical) {
        super(context);
        chapterEndAdLayout = new GdtChapterEndTemplateAdLayout(context);
        setAdDirection(isVertical);
        mAdId = adId;
        mNativeExpressAd = nativeExpressADView;
        // A configured value of 0 or less makes isBlocked false from the start.
        mSeconds = AppConfigManager.getInstance().getAdConfig().getReadEndAdCountDownTime();
        bindAdListener(chapterEndAdLayout.getAdContainerView(), mNativeExpressAd);
        // A detach destroys the line unless render is moving it to a new parent. After that getView
        // returns null, so render returns early and the line is not shown again.
        chapterEndAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                if (!isMovingToNewParent) destroy();
            }
        });
    }

    private void bindAdListener(FrameLayout container, NativeExpressADView nativeExpressADView) {
        // Without an ad view the container stays empty and nothing is rendered.
        if (nativeExpressADView == null) return;
        //FrameLayout 添加 LayoutParams 居中显示
        FrameLayout.LayoutParams expressAdParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ad sits centred horizontally, 30 dp below the container top, with 5 dp rounded
        // corners.
        expressAdParams.gravity = Gravity.CENTER_HORIZONTAL;
        expressAdParams.topMargin =  ScreenUtils.dpToPx(30);
        container.addView(nativeExpressADView, expressAdParams);
        ViewHelper.setCornerRadius(nativeExpressADView, ScreenUtils.dpToPx(5));

        // 调用render接口渲染广告
        nativeExpressADView.render();
        nativeExpressADView.setViewBindStatusListener(new NativeExpressADView.ViewBindStatusListener() {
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


    /**
     * Vertical Scroll Mode
     */
    private boolean canPlayInVerticalScrollMode() {
        if (chapterEndAdLayout == null) return false;
        // True when the container is on screen and at least 80% of its height shows. Example: 850
        // of 1000 px visible gives 0.85, true; 700 px gives 0.70, false.
        return chapterEndAdLayout.getAdContainerView().getGlobalVisibleRect(rect) && (float) rect.height() / chapterEndAdLayout.getAdContainerView().getHeight()  >= 0.80f;
    }

    private void tryPauseVideo() {
    }

    private void tryPlayVideoIfPossible() {
    }

    @Override
    public void destroy() {
        super.destroy();
        chapterEndAdLayout = null;
        // The layout is dropped even when no ad view was given; only an existing ad view is
        // destroyed.
        if (mNativeExpressAd == null) return;
        mNativeExpressAd.destroy();
    }

    @Override
    public float getMeasuredHeight() {
        // One full content-rect height, so the line takes a whole page's content area.
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        return chapterEndAdLayout;
    }

    @Override
    public boolean isBlocked() {
        // Stays true until the countdown has ticked down to 0.
        return mSeconds > 0;
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        // With the header hidden no touch is blocked, whatever mIsIntercept holds.
        if (ReaderSettings.getInstance().isHeaderHidden()) return false;
        if (mIsIntercept) {
            if (chapterEndAdLayout != null) {
                // The hit area is the first child of the ad container, which is the express ad
                // view added in bindAdListener.
                final View view = chapterEndAdLayout.getAdContainerView().getChildAt(0);
                if (view == null) return false;

                int[] locations = new int[2];

                ViewUtils.getLocationInWindow(view, locations);
                int top = locations[1];
                int left = locations[0];
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();

                LogUtils.debug(TAG, "\nleft:" + left + "\ntop:" + top + "\nright:" + right + "\nbottom:" + bottom);

                // The bounds are strict, so edges do not count: with left 30 and width 300, only x
                // from 31 to 329 is inside.
                return x > left && x < right && y > top && y < bottom;
            }
        }
        return false;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (!ReaderSettings.getInstance().isHeaderHidden())
            tryPauseVideo();
    }

    @Override
    public void onPageScrollVertically(RectF pageOffsetRect) {
        try {
            boolean canVerticalScrollVideoPlayNow = canPlayInVerticalScrollMode();
            // Work happens only on a change between checks, so continued scrolling with the ad in
            // view does not restart anything.
            if (canVerticalScrollVideoPlayNow != canVerticalScrollVideoPlay) {
                if (canVerticalScrollVideoPlayNow) {
                    tryPlayVideoIfPossible();
                    startTimer();
                } else {
                    tryPauseVideo();
                }
                canVerticalScrollVideoPlay = canVerticalScrollVideoPlayNow;
            }
        } catch (Exception e) {
            // An exception from the visibility check is logged and not rethrown.
            Logger2.error(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();
        if (mNativeExpressAd == null) return;
        if (!alreadyPreloaded) {
            // 调用render接口渲染广告
            mNativeExpressAd.render();
            alreadyPreloaded = true;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        tryPlayVideoIfPossible();
        // The countdown starts on visibility only when the header is shown; otherwise it waits for
        // onPageScrollVertically.
        if (!ReaderSettings.getInstance().isHeaderHidden())
            startTimer();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, @Nullable Paint bitmapPaint) {
        View v = getView();
        // Returns early when the line was destroyed or already sits in this parent, so repeated
        // render calls do not add the view again.
        if (v == null || v.getParent() == parent) {
            return;
        }

        // Removing an attached view fires onViewDetachedFromWindow synchronously, so the flag must
        // be set across the removal or the line would destroy itself.
        isMovingToNewParent = true;
        try {
            ViewUtils.removeFromParent(v);
        } finally {
            isMovingToNewParent = false;
        }

        ViewGroup.LayoutParams childLayoutParams = v.getLayoutParams();
        FrameLayout.LayoutParams layoutParams;
        // Keeps FrameLayout params from a previous parent; otherwise the view fills the new
        // parent.
        if (childLayoutParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) childLayoutParams;
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Places the layout below the vertical padding plus the top inset.
        layoutParams.topMargin = ReaderSettings.getInstance().getVerticalPadding() + ReaderSettings.getInstance().getTopInset();

        parent.addView(v, layoutParams);
    }

    private void showLabel() {
        // Decrements before updating the label, so with mSeconds 3 the label shows 2, then 1, then
        // the skip text on the third tick.
        mSeconds = mSeconds - 1;
        TextView skipNextView = getView().findViewById(R.id.tv_timer_or_skip_next);

        if (skipNextView == null) return;
        if (mSeconds <= 0) {
            skipNextView.setClickable(true);
            skipNextView.setTextColor(ContextCompat.getColor(skipNextView.getContext(), R.color.chapter_end_skip_next_enable_text_color));
            skipNextView.setText(skipNextView.getContext().getString(R.string.read_skip_next));
            // Ends the interval once the skip text is shown; isCounting stays true, so startTimer
            // will not run another one.
            unSubscribe();
        } else {
            skipNextView.setClickable(false);
            skipNextView.setText(skipNextView.getContext().getString(R.string.read_timer_or_skip_next, mSeconds));
        }
    }

    private void startTimer() {
        if (isCounting) return;
        isCounting = true;
        // interval emits on a background scheduler, and observeOn moves showLabel to the main
        // thread because it changes views.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showLabel()
        ));
    }

    private void stopTimer() {
        unSubscribe();
        mSeconds = 0;
        final TextView skipNextView = getView().findViewById(R.id.tv_timer_or_skip_next);
        if (skipNextView == null) return;
        skipNextView.setTextColor(ContextCompat.getColor(skipNextView.getContext(), R.color.chapter_end_skip_next_enable_text_color));
        skipNextView.setClickable(true);
        skipNextView.setText(skipNextView.getContext().getString(R.string.read_skip_next));
    }


}
