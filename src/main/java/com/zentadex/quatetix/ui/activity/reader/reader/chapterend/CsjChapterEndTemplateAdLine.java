/*
 * Shows a chapter-end template ad as a reader line and makes the reader wait on it for a countdown
 * before moving on. The constructor binds the ad's interaction listener and renders the ad once.
 * The rendered view is placed in the layout's container with rounded corners. Scroll and
 * visibility callbacks start a one-second timer that updates the skip label, and isBlocked reports
 * true until the count reaches zero or the ad is clicked. Moving between pages goes through
 * render. Any other detach destroys the ad and nulls the layout, after which getView returns null
 * and render does nothing.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.ui.util.DisplayUtils;
import app.ui.util.Logger2;

import app.session.AppConfigManager;

/**
 * 章节末尾的穿山甲广告
 */
public class CsjChapterEndTemplateAdLine extends AdLine {
    private static final String TAG = "CsjChapterEndTemplateAdLine";
    /**
     * Reused by each visibility check in canPlayInVerticalScrollMode, so scrolling does not
     * allocate a new Rect on every call.
     */
    private Rect rect = new Rect();
    /**
     * CSJ 广告布局
     */
    private CsjChapterEndTemplateAdLayout chapterEndAdLayout;
    /**
     * CSJ 广告
     */
    private TTNativeExpressAd mNativeExpressAd;
    /**
     * 跳转的广告倒计时
     */
    private int mSeconds;
    /**
     * Set once render has been called, so the ad is not rendered a second time.
     */
    private boolean alreadyPreloaded = false;
    /**
     * True while render moves the view between pages, so that detach does not destroy the ad.
     */
    private boolean isMovingBetweenPages = false;
    private boolean isAttachedToWindow = false;
    /**
     * Last result of canPlayInVerticalScrollMode, so onPageScrollVertically acts only when
     * visibility crosses the threshold and not on every scroll event.
     */
    private boolean canVerticalScrollVideoPlay = false;
    /**
     * Keeps startTimer to a single interval subscription. stopTimer does not clear it, so once
     * started the countdown is not started again.
     */
    private boolean isCounting = false;
    /**
     * Read once at construction and added to the top margin in render.
     */
    private final int mStatusbarHeight = ReaderSettings.getInstance().getTopInset();
    private String mAdId;

    /**
     * Binds the listener and renders before the view is attached. Detaching, other than a move
     * between pages in render, destroys the ad and drops the layout, so the line cannot be shown
     * again afterwards.
     */
    public CsjChapterEndTemplateAdLine(Context context, TTNativeExpressAd nativeExpressAd, String adId, boolean isPortrait) {
        super(context);
        chapterEndAdLayout = new CsjChapterEndTemplateAdLayout(context);
        setAdDirection(isPortrait);
        mAdId = adId;
        mNativeExpressAd = nativeExpressAd;
        // Starting value for the countdown; while it stays above zero, isBlocked returns true.
        mSeconds = AppConfigManager.getInstance().getAdConfig().getReadEndAdCountDownTime();

        // Binding here also calls render on the ad, before the layout is attached, so the ad can
        // finish rendering before its page is shown.
        bindAdListener(chapterEndAdLayout.getAdContainerView(), nativeExpressAd);
        chapterEndAdLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isAttachedToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isAttachedToWindow = false;
                if (isMovingBetweenPages) {
                    return;
                }
                destroy();
            }
        });
    }

    /**
     * Sets the listener before calling render, so the render callbacks reach it; alreadyPreloaded
     * ensures render runs at most once across this method and onPreload.
     */
    private void bindAdListener(final FrameLayout adContainer, final TTNativeExpressAd nativeExpressAd) {
        if (nativeExpressAd == null) {
            return;
        }
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click ends the countdown at once, so the reader is no longer held on this
                // line.
                stopTimer();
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
            public void onRenderSuccess(final View view, final float width, float height) {
                LogUtils.debug(TAG, "onRenderSuccess");
                if (adContainer == null) {
                    return;
                }
                // Clears any previously added view, so a repeated render success replaces the ad
                // instead of stacking a second copy.
                adContainer.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = ScreenUtils.dpToPx(30);
                // image mode 15: vertical video, keeps its own background
                if (nativeExpressAd.getImageMode() != TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ad_bg));
                }
                adContainer.addView(view, params);

                // The SDK reports the width in dp; for example, 300 dp at density 2 gives 600 px.
                // The clip uses this width and the view's current height.
                final int widthPx = DisplayUtils.dpToPx(view.getContext(), width);
                ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        float cornerRadius = DisplayUtils.dpToPx(view.getContext(), 5f);
                        outline.setRoundRect(0, 0, widthPx, view.getHeight(), cornerRadius);
                    }
                };
                view.setOutlineProvider(viewOutlineProvider);
                view.setClipToOutline(true);
            }
        });

        if (alreadyPreloaded) {
            return;
        }
        nativeExpressAd.render();
        alreadyPreloaded = true;
    }

    private void tryPauseVideo() {
    }

    private void tryPlayVideoIfPossible() {
    }

    private boolean canPlayInVerticalScrollMode() {
        if (chapterEndAdLayout == null) {
            return false;
        }
        boolean visible = chapterEndAdLayout.getAdContainerView().getGlobalVisibleRect(rect);
        if (!visible) {
            return false;
        }

        // Fraction of the container on screen; for example, 850 px visible out of 1000 gives 0.85,
        // which passes the 0.8 threshold.
        float visibleRate = (float) rect.height() / chapterEndAdLayout.getAdContainerView().getHeight();
        return visibleRate >= 0.8f;
    }

    /**
     * Runs once per timer tick. With a start of 3 the label shows 2 and then 1, and the third tick
     * reaches 0, makes the label clickable and ends the subscription.
     */
    private void showLabel() {
        mSeconds--;
        TextView mLabel = (TextView) getView().findViewById(R.id.tv_timer_or_skip_next);
        if (mLabel == null) {
            return;
        }
        if (mSeconds <= 0) {
            mLabel.setClickable(true);
            mLabel.setTextColor(ContextCompat.getColor(mLabel.getContext(), R.color.chapter_end_skip_next_enable_text_color));
            mLabel.setTextColor(ContextCompat.getColor(mLabel.getContext(), R.color.chapter_end_skip_next_enable_text_color));
            mLabel.setText(mLabel.getContext().getString(R.string.read_skip_next));
            unSubscribe();
        } else {
            mLabel.setClickable(false);
            mLabel.setText(mLabel.getContext().getString(R.string.read_timer_or_skip_next, mSeconds));
        }
    }

    private void startTimer() {
        if (isCounting) {
            return;
        }
        isCounting = true;
        // The first value arrives after one second; observing on the main thread lets showLabel
        // touch views, and the disposable is handed to the base class through addDisposable.
        addDisposable(Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        showLabel();
                    }
                }));
    }

    /**
     * Setting mSeconds to zero makes isBlocked false right away, even if the label cannot be
     * found.
     */
    private void stopTimer() {
        unSubscribe();
        mSeconds = 0;
        TextView mLabel = (TextView) getView().findViewById(R.id.tv_timer_or_skip_next);
        if (mLabel == null) {
            return;
        }
        mLabel.setClickable(true);
        mLabel.setText(mLabel.getContext().getString(R.string.read_skip_next));
    }

    /**
     * Nulling the layout makes getView return null, so later render calls return early and the
     * line cannot be shown again.
     */
    @Override
    public void destroy() {
        super.destroy();
        chapterEndAdLayout = null;
        if (mNativeExpressAd == null) {
            return;
        }
        mNativeExpressAd.destroy();
    }

    @Override
    public float getMeasuredHeight() {
        // Takes the full content height, so this line fills a whole page.
        return ReaderSettings.getInstance().getContentRect().height();
    }


    @Nullable
    @Override
    public View getView() {
        return chapterEndAdLayout;
    }

    @Override
    public boolean isBlocked() {
        // Holds the reader on this page until the countdown ends or the ad is clicked.
        return mSeconds > 0;
    }

    /**
     * Returns true only when the header is shown, mIsIntercept is set and the point lies strictly
     * inside the ad view's screen bounds; a point on an edge does not count as inside.
     */
    @Override
    public boolean isOperationBlocked(int x, int y) {
        if (ReaderSettings.getInstance().isHeaderHidden()) {
            return false;
        }
        if (mIsIntercept && chapterEndAdLayout != null) {
            // Only the first child is checked, which is the view placed by onRenderSuccess; before
            // render succeeds there is none and nothing is blocked.
            View mAdView = chapterEndAdLayout.getAdContainerView().getChildAt(0);
            if (mAdView == null) {
                return false;
            }
            int[] location = new int[2];
            ViewUtils.getLocationOnScreen(mAdView, location);

            int top = location[1];
            int left = location[0];
            int right = left + mAdView.getMeasuredWidth();
            int bottom = top + mAdView.getMeasuredHeight();

            LogUtils.debug(TAG, "\n" + "left:" + left + "\n" + "top:" + top + "\n" + "right:" + right + "\n" + "bottom:" + bottom);
            return x > left && x < right && y > top && y < bottom;
        }
        return false;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // Video pausing is skipped while the header is hidden.
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            tryPauseVideo();
        }
    }

    @Override
    public void onPageScrollVertically(RectF mCurrRect) {
        try {
            boolean canPlay = canPlayInVerticalScrollMode();
            // Nothing changes while visibility stays on the same side of the threshold, so the
            // timer is not started again on each scroll event.
            if (canPlay == canVerticalScrollVideoPlay) {
                return;
            }

            if (canPlay) {
                tryPlayVideoIfPossible();
                startTimer();
            } else {
                tryPauseVideo();
            }
            canVerticalScrollVideoPlay = canPlay;
        } catch (Exception e) {
            Logger2.e(TAG, "onPageScrollVertically error: %1s", e.getMessage());
        }
    }

    @Override
    public void onPreload() {
        super.onPreload();
        if (mNativeExpressAd == null) {
            return;
        }
        // Renders only if the ad has not been rendered yet.
        if (!alreadyPreloaded) {
            mNativeExpressAd.render();
            alreadyPreloaded = true;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        tryPlayVideoIfPossible();
        // The countdown starts on visibility only when the header is shown; otherwise vertical
        // scrolling starts it once the ad is 80% visible.
        if (!ReaderSettings.getInstance().isHeaderHidden()) {
            startTimer();
        }
    }

    @Override
    public void render(FrameLayout page, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }
        // Already on this page, so there is no need to detach and add it again.
        if (view.getParent() == page) {
            return;
        }

        // The flag tells the detach listener that this is a move, so the ad is not destroyed; the
        // finally clears it even if detaching throws.
        isMovingBetweenPages = true;
        try {
            ViewUtils.detachFromParent(view);
        } finally {
            isMovingBetweenPages = false;
        }
        FrameLayout.LayoutParams layoutParams;
        // Reuses existing FrameLayout params when the view already has them, and otherwise fills
        // the page.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            );
        }
        // Shifts the ad below the status bar and the reader's vertical padding.
        layoutParams.topMargin = ReaderSettings.getInstance().getVerticalPadding() + mStatusbarHeight;
        page.addView(view, layoutParams);
    }

    /**
     * Sends a click event with the platform name and this ad's id under the forced-stay placement
     * label.
     */
    public void reportAdClick() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("toutiao");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdClick(adBean, "阅读页强制停留广告");
    }

    /**
     * Sends an exposure event with the same fields as reportAdClick; it is triggered by the ad's
     * show callback.
     */
    public void reportAdShow() {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("toutiao");
        adBean.setAdId(mAdId);
        SensorsUtils.trackAdExposure(adBean, "阅读页强制停留广告");
    }
}
