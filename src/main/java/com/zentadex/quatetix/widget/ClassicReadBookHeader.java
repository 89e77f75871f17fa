/*
 * Pull-down header for a SmartRefreshLayout that shows a centered status line with an animated
 * loading icon to its left. The refresh layout drives it: onInitialized hands over the kernel and
 * requests the background color, onStateChanged swaps the prompt text, onStartAnimator shows and
 * starts the frame animation, and onFinish stops and hides it and writes the finished or failed
 * text. Colors from XML attributes flow through setPrimaryColors into setPrimaryColor, which
 * stores the color that onInitialized later passes to the kernel.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicReadBookHeader extends RelativeLayout implements RefreshHeader {

    private static String pullDownText = "下拉加载上一章";
    private static String releaseText = "释放立即刷新";
    private static String loadingText = "上一章~";
    private static String refreshFailedText = "刷新失败";
    private static String refreshingText = "上一章~";
    private static String refreshFinishedText = "刷新完成";
    private TextView titleText;
    protected int primaryColor;
    protected RefreshKernel refreshKernel;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private boolean disabled = false;

    public ClassicReadBookHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClassicReadBookHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClassicReadBookHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public ClassicReadBookHeader setPrimaryColor(@ColorInt int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        // refreshKernel is still null when this runs from init, so at that point only the view
        // background changes and onInitialized forwards the stored color later.
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, this.primaryColor);
        }
        return this;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Keeps the header at least 60dp tall even though both children only wrap their content.
        setMinimumHeight(DensityUtils.dp2px(60));


        titleText = new TextView(context);
        // The text gets a framework id so that the icon's LEFT_OF rule below can anchor to it.
        titleText.setId(android.R.id.widget_frame);
        titleText.setTextColor(0xff707b8a);
        titleText.setTextSize(12);
        titleText.setText(pullDownText);
        RelativeLayout.LayoutParams timeLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleText, timeLp);
        loadingImage = new ImageView(context);
        loadingImage.animate().setInterpolator(new LinearInterpolator());
        // The loading icon sits to the left of the title text
        LayoutParams lpArrow = new LayoutParams(
                DensityUtils.dp2px(18),
                DensityUtils.dp2px(18));
        lpArrow.rightMargin = DensityUtils.dp2px(20);
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF,android.R.id.widget_frame);
        addView(loadingImage, lpArrow);
        loadingImage.setImageResource(R.drawable.anim_refresh);
        // The cast requires anim_refresh to be a frame-animation drawable, and the animation is
        // not started until onStartAnimator.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // Indices 10 and 0 are positions in the ClassicsHeader styleable array, and a value of 0
        // means the attribute is absent or transparent, so it is treated as unset.
        int primaryColor = ta.getColor(10, 0);
        int accentColor = ta.getColor(0, 0);
        // Only the first color passed to setPrimaryColors takes effect, so the accent-only branch
        // passes 0 and ends with a transparent background, and with neither attribute no color
        // call happens.
        if (primaryColor != 0) {
            if (accentColor != 0) {
                setPrimaryColors(primaryColor, accentColor);
            } else {
                setPrimaryColors(primaryColor);
            }
        } else if (accentColor != 0) {
            setPrimaryColors(0, accentColor);
        }
        ta.recycle();
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide in together with the content while it is pulled, rather
        // than being drawn behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (!disabled){
            // The icon is made visible here because onFinish leaves it GONE after the previous
            // refresh.
            loadingImage.setVisibility(VISIBLE);
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
        }
    }


    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!disabled) {
            if (loadingAnimation != null){
                loadingAnimation.stop();
            }
            loadingImage.setVisibility(GONE);
            if (success) {
                titleText.setText(refreshFinishedText);
            } else {
                titleText.setText(refreshFailedText);
            }
            // The return value is the delay in milliseconds before the layout closes the header,
            // which keeps the result text on screen for half a second; 0 closes it at once.
            return 500;
        } else {
            return 0;
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        refreshKernel = kernel;
        // The background request is repeated here because any color set during construction was
        // applied before the kernel existed.
        refreshKernel.requestDrawBackgroundFor(this, primaryColor);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!disabled){
            switch (newState) {
                // None and PullDownToRefresh share the pull prompt, so the text resets when the
                // header returns to idle.
                case None:
                case PullDownToRefresh:
                    titleText.setText(pullDownText);
                    break;
                case Refreshing:
                    titleText.setText(refreshingText);
                    break;
                case ReleaseToRefresh:
                    titleText.setText(releaseText);
                    break;
                case Loading:
                    titleText.setText(loadingText);
                    break;
                // Any other state leaves the text unchanged, which keeps the result text written
                // by onFinish in place.
                default:
                    break;
            }
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            // A bitmap background is kept as it is, only colors[0] is used, and an empty call does
            // nothing.
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryColor(colors[0]);
            }
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Pull distance and release are ignored, so the header's look changes only through state
     * changes, onStartAnimator and onFinish.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

}
