/*
 * Footer for the SmartRefresh layout library's pull-up loading: a centred status line with a
 * frame-animated icon to its left. The layout drives it through the RefreshFooter callbacks.
 * onStateChanged picks the status text, and onStartAnimator shows the icon and starts its frames.
 * onFinish stops the frames, hides the icon and reports success or failure. setNoMoreData sets a
 * flag that freezes these callbacks and shows a static "no data" image and message until the flag
 * is cleared.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 带帧动画的经典底部加载控件
 */
public class ClassicGifFooter extends RelativeLayout implements RefreshFooter {
    //<editor-fold desc="属性变量">
    private static String noMoreText = "已全部加载完毕";
    /**
     * These texts are static, so every instance shares them; setNoMoreData(false) restores
     * pullUpText.
     */
    private static String pullUpText = "上拉加载更多";
    private static String loadingText = "刷~刷~刷~";
    private static String refreshingText = "刷~刷~刷~";
    private static String failedText = "加载失败";
    private static String releaseText = "释放立即加载";
    private static String finishText = "加载完成";

    private TextView statusText;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;//平移(内容不会超过Footer)
    /**
     * While true, onStateChanged and onStartAnimator do nothing, and onFinish only returns 0.
     */
    private boolean noMoreData = false;
    //</editor-fold>

    public ClassicGifFooter(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClassicGifFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClassicGifFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("ConstantConditions")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        RelativeLayout.LayoutParams lpStatusText;

        // Keeps the footer at least DensityUtils.dp(60) tall.
        setMinimumHeight(DensityUtils.dp(60));

        statusText = new TextView(context);
        // This id gives the icon's LEFT_OF rule a view to anchor to, placing the icon
        // DensityUtils.dp(20) to the left of the text.
        statusText.setId(android.R.id.widget_frame);
        statusText.setTextColor(0xff666666);
        statusText.setTextSize(14);
        // Shows loadingText until the first state change replaces it.
        statusText.setText(loadingText);
        lpStatusText = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpStatusText.addRule(CENTER_IN_PARENT);
        addView(statusText, lpStatusText);

        imageView = new ImageView(context);
        imageView.animate().setInterpolator(new LinearInterpolator());
        RelativeLayout.LayoutParams lpArrowView = new LayoutParams(DensityUtils.dp(18), DensityUtils.dp(18));
        lpArrowView.rightMargin = DensityUtils.dp(20);
        lpArrowView.addRule(CENTER_VERTICAL);
        lpArrowView.addRule(LEFT_OF, android.R.id.widget_frame);
        addView(imageView, lpArrowView);

        imageView.setImageResource(R.drawable.anim_refresh);
        // The cast needs R.drawable.anim_refresh to load as an AnimationDrawable, or construction
        // throws ClassCastException; setNoMoreData(false) puts this same instance back.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
    }

    //<editor-fold desc="RefreshFooter">
    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // While noMoreData is set, the no-more-data text stays whatever state arrives.
        if (!noMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    statusText.setText(pullUpText);
                    break;
                case Loading:
                    statusText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    statusText.setText(releaseText);
                    break;
                case Refreshing:
                    statusText.setText(refreshingText);
                    // Hides the icon in the Refreshing state; onStartAnimator makes it visible
                    // again.
                    imageView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            // Undoes the GONE set by onFinish or by the Refreshing state each time the loading
            // animation begins.
            imageView.setVisibility(VISIBLE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            imageView.setVisibility(GONE);
            // The result text stays visible during the 100 ms delay returned below.
            if (success) {
                statusText.setText(finishText);
            } else {
                statusText.setText(failedText);
            }
            return 100;//延迟100毫秒之后再弹回
        }
        return 0;//无需延迟
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the value really changes, so repeated calls with the same value leave the
        // text and image alone.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                imageView.setImageResource(R.mipmap.ic_refresh_nodata);
                statusText.setText(noMoreText);
            } else {
                // Puts the original AnimationDrawable back and keeps it hidden until
                // onStartAnimator shows it.
                imageView.setImageDrawable(animationDrawable);
                imageView.setVisibility(GONE);
                statusText.setText(pullUpText);
            }
            // Stops the frames in both directions, so an animation still running is not left
            // playing.
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // Returns true on every call, whether or not anything changed.
        return true;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports that horizontal drag is not supported; onHorizontalDrag above is empty.
        return false;
    }
    //</editor-fold>
}
