/*
 * Footer for the SmartRefresh layout library, used while reading to pull up for the next chapter.
 * Besides the status text and frame-animated icon, it can paint its own background color. init
 * builds the two child views, then reads two colors from the ClassicsFooter attributes and passes
 * them to setPrimaryColors, which applies only the first. The refresh callbacks behave like a
 * classic footer, except that onFinish returns a 500 ms spring-back delay. setNoMoreData freezes
 * them behind a static "no data" image until cleared.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 阅读界面上拉加载下一章的底部控件
 */
public class ClassicReadBookFooter extends RelativeLayout implements RefreshFooter {
    //<editor-fold desc="属性变量">
    private static String noMoreText = "已全部加载完毕";
    /**
     * These texts are static, so every instance shares them; setNoMoreData(false) restores
     * pullUpText.
     */
    private static String pullUpText = "上拉加载下一章";
    private static String loadingText = "下一章~";
    private static String refreshingText = "下一章~";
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

    public ClassicReadBookFooter(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClassicReadBookFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClassicReadBookFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("ConstantConditions")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        RelativeLayout.LayoutParams lpStatusText;

        // Keeps the footer at least DensityUtils.dp(60) tall.
        setMinimumHeight(DensityUtils.dp(60));

        statusText = new TextView(context);
        // This id gives the icon's LEFT_OF rule a view to anchor to, with a DensityUtils.dp(20)
        // gap between icon and text.
        statusText.setId(android.R.id.widget_frame);
        statusText.setTextColor(0xff707b8a);
        statusText.setTextSize(12);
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
        // The cast needs R.drawable.anim_refresh to be an AnimationDrawable, or construction
        // throws ClassCastException; setNoMoreData(false) reuses this instance.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();

        // 读取主题色和强调色
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ClassicsFooter);
        //noinspection ResourceType
        int primaryColor = ta.getColor(9, 0);
        //noinspection ResourceType
        int accentColor = ta.getColor(0, 0);
        // A color of 0 counts as unset. If only the accent is set, setPrimaryColors(0, accent)
        // reaches setPrimaryColor(0), which paints color 0 (fully transparent), and the accent
        // itself goes unused. If neither is set, no call is made and the background is left as it
        // was.
        if (primaryColor != 0) {
            if (accentColor != 0) {
                setPrimaryColors(primaryColor, accentColor);
            } else {
                setPrimaryColors(primaryColor);
            }
        } else {
            if (accentColor != 0) {
                setPrimaryColors(0, accentColor);
            }
        }
        // Returns the TypedArray for reuse, so it must not be read after this line.
        ta.recycle();
    }

    //<editor-fold desc="RefreshFooter">
    protected int backgroundColor;
    /**
     * Read only by setPrimaryColor: when it is non-null, the kernel is asked to draw the same
     * background color for this view.
     */
    protected RefreshKernel kernel;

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
        // Uses only colors[0], so an empty array changes nothing. A BitmapDrawable background is
        // kept instead of being replaced by a plain color.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryColor(colors[0]);
            }
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public ClassicReadBookFooter setPrimaryColor(@ColorInt int primaryColor) {
        // Stores the color before painting, so the kernel request below uses the same value.
        backgroundColor = primaryColor;
        this.setBackgroundColor(primaryColor);

        // The null check lets this run during init, when no kernel is held yet.
        if (this.kernel != null) {
            this.kernel.requestDrawBackgroundFor(this, backgroundColor);
        }

        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!noMoreData) {
            // Sets the text for each state; none of this runs while noMoreData is set.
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
            // Undoes the GONE set by onFinish or by the Refreshing state each time loading begins.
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
            // The result text stays visible during the 500 ms delay returned below.
            if (success) {
                statusText.setText(finishText);
            } else {
                statusText.setText(failedText);
            }

            return 500;//延迟500毫秒之后再弹回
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
