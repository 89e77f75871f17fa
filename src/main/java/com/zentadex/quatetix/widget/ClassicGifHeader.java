/*
 * Header for the SmartRefresh layout library's pull-down refresh: a centred status line with a
 * frame-animated icon to its left. onStateChanged picks the text for each refresh state, and
 * onStartAnimator shows the icon and starts its frames. onFinish stops the frames, hides the icon
 * and shows success or failure, then returns a 100 ms delay before the layout springs back. All of
 * these callbacks work on the same two child views, built once in init, and are gated by the
 * noMoreData flag.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 带帧动画的经典头部刷新控件
 */
public class ClassicGifHeader extends RelativeLayout implements RefreshHeader {

    //<editor-fold desc="属性变量">
    private static String pullDownText = "下拉可以刷新";
    /**
     * These texts are static, so every header instance shares them.
     */
    private static String releaseText = "释放立即刷新";
    private static String loadingText = "刷~刷~刷~";
    private static String failedText = "刷新失败";
    private static String refreshingText = "刷~刷~刷~";
    private static String finishText = "刷新完成";

    private TextView statusText;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean noMoreData = false;
    //</editor-fold>

    //<editor-fold desc="RelativeLayout">
    public ClassicGifHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClassicGifHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClassicGifHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        RelativeLayout.LayoutParams lpStatusText;

        // Keeps the header at least DensityUtils.dp(60) tall.
        setMinimumHeight(DensityUtils.dp(60));

        statusText = new TextView(context);
        // This id gives the icon's LEFT_OF rule a view to anchor to, with a DensityUtils.dp(20)
        // gap between icon and text.
        statusText.setId(android.R.id.widget_frame);
        statusText.setTextColor(0xff666666);
        statusText.setTextSize(14);
        // Starts on the same text the None state uses, so the header reads correctly before the
        // first callback.
        statusText.setText(pullDownText);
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
        // The cast needs R.drawable.anim_refresh to be an AnimationDrawable, or construction
        // throws ClassCastException; the null checks below guard the stored reference.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            // Only these four states change the text; any other state leaves the current text in
            // place, such as the result set by onFinish.
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    statusText.setText(pullDownText);
                    break;
                case Refreshing:
                    statusText.setText(refreshingText);
                    break;
                case ReleaseToRefresh:
                    statusText.setText(releaseText);
                    break;
                case Loading:
                    statusText.setText(loadingText);
                    break;
            }
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            // The icon is visible only while the frames run; onFinish hides it again.
            imageView.setVisibility(VISIBLE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            imageView.setVisibility(GONE);
            // The success or failure text stays visible during the 100 ms delay returned below.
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
    public boolean isSupportHorizontalDrag() {
        // Reports that horizontal drag is not supported; onHorizontalDrag below is empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
    //</editor-fold>
}
