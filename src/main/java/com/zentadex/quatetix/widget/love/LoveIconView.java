/*
 * Floats icons upward inside the layout. Each added icon becomes a child view that fades and
 * scales in while a ValueAnimator carries it along a random cubic Bezier curve, and the view is
 * removed when the curve ends. onMeasure records the area that the paths are drawn in. Each add
 * method sets the icon size just before starting the path, because the start point depends on it.
 * Position updates and removal go through static listeners that hold weak references, and
 * detaching from the window drops the icons still on screen.
 */
package com.zentadex.quatetix.widget.love;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class LoveIconView extends RelativeLayout {

    /**
     * The constructor fills this with four interpolators. startFloatAnimation picks one at random
     * per icon, so icons move at different paces.
     */
    private Interpolator[] interpolators;
    private Random random = new Random();

    private int width;

    private int height;

    /**
     * Size of the icon most recently added. Both add methods set it, and startFloatAnimation reads
     * it to centre the start point.
     */
    private int iconWidth;

    private int iconHeight;

    public LoveIconView(Context context) {
        this(context, null);
    }

    public LoveIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    /**
     * Fades in from 0.3 and scales from 0.2 up to full size over 3000 ms, the same length as the
     * path animation.
     */
    private AnimatorSet buildEntranceAnimator(ImageView view) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(3000);
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(view);
        return set;
    }

    private void initAnimation() {
        initInterpolators();
    }

    private void initInterpolators() {
        interpolators = new Interpolator[]{new LinearInterpolator(), new AccelerateDecelerateInterpolator(),
                new AccelerateInterpolator(), new DecelerateInterpolator()};
    }


    private void startFloatAnimation(ImageView view) {

        // Before the first measure, width and height are 0. The 50dp by 80dp fallbacks keep
        // random.nextInt from getting a zero bound.
        if (width == 0) {
            width = ScreenUtils.dpToPx(50);
        }
        if (height == 0) {
            height = ScreenUtils.dpToPx(80);
        }

        // 设置初始的p1和p2
        PointF pointF1 = new PointF(random.nextInt(width), random.nextInt(height / 2) + height / 2);
        // The first control point lies in the lower half of the area, and this one and the end
        // point lie in the upper half, so the curve rises while swaying sideways. With height 240,
        // p1's y falls in 120-239 and p2's y in 0-119.
        PointF pointF2 = new PointF(random.nextInt(width), random.nextInt(height / 2));

        // 起点和终点
        PointF pointF0 = new PointF((width - iconWidth) / 2, height - iconHeight);
        // The start is the icon's top-left corner placed so the icon sits bottom-centre. The end
        // is random in the upper half.
        PointF pointF3 = new PointF(random.nextInt(width), random.nextInt(height / 2));

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), pointF0, pointF3);
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new PositionUpdateListener(view));
        valueAnimator.addListener(new RemoveViewListener(view, LoveIconView.this));
        valueAnimator.setInterpolator(interpolators[random.nextInt(4)]);
        valueAnimator.start();
    }

    /**
     * 添加一个点赞的时候用的
     *
     * @param resId 图片资源Id
     */
    public void addImageResource(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);

        // The intrinsic drawable size must be read before startFloatAnimation runs, because the
        // start point uses it.
        iconWidth = iv.getDrawable().getIntrinsicWidth();
        iconHeight = iv.getDrawable().getIntrinsicHeight();
        addView(iv);

        startFloatAnimation(iv);
        AnimatorSet set = buildEntranceAnimator(iv);
        set.start();
    }

    /**
     * 添加一个守护用的
     */
    public void addGuardIcon(BookGuardInfoBean.BookGuardsBean item) {
        // Guard avatars use a fixed 40dp square instead of a drawable's intrinsic size.
        iconWidth = ScreenUtils.dpToPx(40);
        iconHeight = ScreenUtils.dpToPx(40);
        SimpleDraweeView iv = new SimpleDraweeView(getContext());

        RoundingParams params = RoundingParams.fromCornersRadius(5);
        params.setRoundAsCircle(true);
        // The border colour is chosen by the item's code. Any other code leaves the round avatar
        // without a border.
        if ("GP01".equals(item.getCode())) {
            params.setBorder(Color.parseColor("#fd5c08"), ScreenUtils.dpToPx(2));
        } else if ("GP02".equals(item.getCode())) {
            params.setBorder(Color.parseColor("#1591d3"), ScreenUtils.dpToPx(2));
        } else if ("GP03".equals(item.getCode())) {
            params.setBorder(Color.parseColor("#71c3af"), ScreenUtils.dpToPx(2));
        }
        iv.getHierarchy().setRoundingParams(params);
        ImageLoader2.loadImage(iv, item.getUser_avatar());
        addView(iv);

        // The cast relies on addView having given the child RelativeLayout LayoutParams, so this
        // must come after addView.
        LayoutParams layoutParams = (LayoutParams) iv.getLayoutParams();
        layoutParams.width = iconWidth;
        layoutParams.height = iconHeight;

        startFloatAnimation(iv);
        AnimatorSet set = buildEntranceAnimator(iv);
        set.start();
    }

    public static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private WeakReference<ImageView> imageRef;

        public PositionUpdateListener(ImageView image) {
            imageRef = new WeakReference<ImageView>(image);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Moves the icon to the current curve point. Alpha falls with the fraction, from 1.1
            // at the start to 0.1 at the end.
            PointF fp = (PointF) animation.getAnimatedValue();
            ImageView iv = imageRef.get();
            if (iv != null) {
                iv.setX(fp.x);
                iv.setY(fp.y);
                iv.setAlpha(1 - animation.getAnimatedFraction() + 0.1f);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every icon still in flight when the layout leaves the window.
        removeAllViews();
        super.onDetachedFromWindow();
    }

    public static class RemoveViewListener extends AnimatorListenerAdapter {

        private WeakReference<ImageView> imageRef;
        private WeakReference<LoveIconView> viewRef;

        public RemoveViewListener(ImageView image, LoveIconView layout) {
            imageRef = new WeakReference<ImageView>(image);
            viewRef = new WeakReference<LoveIconView>(layout);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ImageView iv = imageRef.get();
            LoveIconView layout = viewRef.get();

            // If either view has already been collected, there is nothing to remove.
            if (iv == null || layout == null) {
                return;
            }
            layout.removeView(iv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Later paths span the measured layout instead of the fallback size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

}
