package com.zentadex.quatetix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;

/**
 * Expandable Text View
 */

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ExpandableTextView";

    /**
     * The {@link ImageButton} which indicators Collapse
     */
    protected ImageButton expandCollapse;

    /**
     * The {@link TextView} for text content display
     */
    protected TextView textView;

    private static final int DEFAULT_MAX_LINES = 8;

    private static final float DEFAULT_ALPHA = .7f;

    private static final int DEFAULT_DURATION = 300;

    /**
     * Whether the text is collapsed
     */
    private boolean expanded = true;

    /**
     * The {@link Drawable} of the {@link #expandCollapse}
     * to show expandable
     */
    private Drawable expandDrawable;

    /**
     * The {@link Drawable} of the {@link #expandCollapse}
     * to show collapseable
     */
    private Drawable collapseDrawable;

    /**
     * Height of the whole view while the text is clipped to maxLines. The shrinking animation ends
     * at this value.
     */
    private int collapsedHeight;

    /**
     * Max Lines
     */
    private int maxLines;

    /**
     * Height of every text line plus the TextView's compound padding, measured with no line limit.
     */
    private int textHeight;

    /**
     * Duration for expand and collapse
     */
    private int animDuration;

    /**
     * Alpha
     */
    private float animAlpha;

    /**
     * True from a click until the animation ends. While true, onInterceptTouchEvent keeps touches
     * from reaching the children.
     */
    private boolean animating;

    private OnExpandStateChangeListener onExpandStateChangeListener;

    /**
     * Per-position state shared by a list adapter. It stays null unless setTextWithState has been
     * called.
     */
    private SparseBooleanArray expandState;

    private int position;

    /**
     * Set by setText so that the next onMeasure runs the line-count check once.
     */
    private boolean needsMeasure;

    /**
     * In order to keep the same padding when expand and collapse, record it.
     */
    private int paddingOffset;

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView    - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // initAttributes forces VERTICAL. The height animation relies on the text and the button
        // being stacked.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View v) {
        // The button is hidden when the text fits in maxLines, so taps on the text do nothing
        // then.
        if (expandCollapse.getVisibility() != View.VISIBLE) {
            return;
        }

        // The flag flips before the animation starts, so the saved state and the icon already show
        // the target state.
        expanded = !expanded;
        expandCollapse.setImageDrawable(expanded ? expandDrawable : collapseDrawable);

        if (expandState != null) {
            expandState.put(position, expanded);
        }

        animating = true;
        Animation animation;
        if (expanded) {
            // Shrinks to the height recorded when the text was clipped.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Grows by the text's missing height. For example, a 300 view, an 800 full text and a
            // 260 text view give a target of 840.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + textHeight - textView.getHeight());
        }
        // Keeps the final frame after the animation ends, until clearAnimation runs in
        // onAnimationEnd.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(textView, animAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
                if (onExpandStateChangeListener != null) {
                    // The listener gets the inverse of the flag, so it receives true after the
                    // view has grown.
                    onExpandStateChangeListener.onExpandStateChanged(textView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Drops any leftover animation so that two ExpandAnimations never change the height at
        // once.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept TouchEvent when animating
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // if not change visibility of views, no need to measure
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared at once, so later layout passes keep whatever height the animation or the
        // clipping set.
        needsMeasure = false;

        // hide the button until the text turns out to need it
        expandCollapse.setVisibility(View.GONE);

        // decide the textview's initial lines count
        textView.setMaxLines(Integer.MAX_VALUE);

        // Measures with unlimited lines so that getLineCount reports the real total.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text lines is not over maxLines, hide the button and return
        if (textView.getLineCount() <= maxLines) {
            // The text fits, so the button stays GONE and the lines stay unlimited.
            return;
        }

        // Taken before maxLines is applied, so it holds the full text height that growing needs.
        textHeight = getTextHeight(textView);

        // otherwise, show expandCollapse and limit the text max lines to a certain number.
        if (expanded) {
            textView.setMaxLines(maxLines);
        }

        // make sure the expandCollapse is visible
        expandCollapse.setVisibility(View.VISIBLE);

        // Measures again, because clipping the lines and showing the button change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (expanded) {
            // post to evaluate the paddingOffset, so we can keep the size of textview the same when expand and collapse
            textView.post(new Runnable() {
                @Override
                public void run() {
                    paddingOffset = ExpandableTextView.this.getHeight() - textView.getHeight();
                }
            });
            // Saved only in the clipped state. It becomes the end height of the shrink animation.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Register a callback to be invoked when the expand/collapse animation has been finished
     *
     * @param listener - callback to be invoked
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        onExpandStateChangeListener = listener;
    }

    /**
     * Set the whole Text of the {@link #getText()} view.
     * Setting the text later will cause the text view to lose its style.
     *
     * @param text - The text which will be showed
     */
    public void setText(@Nullable CharSequence text) {
        // Must be set before the text changes, so the layout pass the text triggers runs the full
        // check.
        needsMeasure = true;
        textView.setText(text);
        // Null or empty text hides the whole widget.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Set the text and restore its expand state, for use in list adapters.
     *
     * @param text       - The text to be showed
     * @param expandState - The expand states by position
     * @param position   - The position to replace the expandable value in the sparse array
     */
    public void setTextWithState(@Nullable CharSequence text, @NonNull SparseBooleanArray expandState, int position) {
        this.expandState = expandState;
        this.position = position;
        // Positions that were never stored start clipped.
        boolean isExpanded = expandState.get(position, true);
        // A recycled view may still hold the fillAfter frame of another position's animation.
        clearAnimation();
        expanded = isExpanded;
        expandCollapse.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        setText(text);
        // Undoes the fixed height that applyTransformation wrote into the layout params. The view
        // must already have layout params from a parent.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Get the whole text
     *
     * @return The whole text
     */
    @Nullable
    public CharSequence getText() {
        if (textView == null) {
            // Before inflation binds textView, this returns an empty string instead of null.
            return "";
        }
        return textView.getText();
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // The numbers are positions within the R.styleable.ExpandableTextView array. Reordering
        // that array changes which attribute each call reads.
        maxLines = typedArray.getInt(4, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_DURATION);
        animAlpha = typedArray.getFloat(0, DEFAULT_ALPHA);
        expandDrawable = typedArray.getDrawable(3);
        collapseDrawable = typedArray.getDrawable(2);
        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.mipmap.ic_expandable_down);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.mipmap.ic_expandable_up);
        }
        // Every value is read before the TypedArray goes back to the pool.
        typedArray.recycle();

        setOrientation(VERTICAL);
        // default visibility is gone
        setVisibility(GONE);
    }

    private void bindViews() {
        // The inflated layout must contain both child ids. Without them, clicks and measuring fail
        // on null views.
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);
        expandCollapse = (ImageButton) findViewById(R.id.expand_collapse);
        expandCollapse.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        expandCollapse.setOnClickListener(this);
    }

    private static boolean isHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /*
     * For android 2.x
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View v, float alpha) {
        if (isHoneycomb()) {
            v.setAlpha(alpha);
        } else {
            // Before Honeycomb there is no View.setAlpha. A zero-length filled AlphaAnimation
            // holds the alpha instead.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        return context.getResources().getDrawable(id);
    }


    private static int getTextHeight(@NonNull TextView textView) {
        // getLayout is only set after the text has been measured, so this runs after
        // super.onMeasure. The top of line lineCount is the bottom of the last line.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: a start of 300, an end of 840 and a time of 0.5 give 570.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text is capped below the frame height by paddingOffset, so the button stays
            // visible during the animation.
            textView.setMaxHeight(newHeight - paddingOffset);

            // Alpha rises from animAlpha to 1 over the animation. Nothing is done when animAlpha
            // is already 1.
            if (Float.compare(animAlpha, 1f) != 0) {
                setViewAlpha(textView, animAlpha + interpolatedTime * (1 - animAlpha));
            }

            view.getLayoutParams().height = newHeight;
            // Resizes the whole widget on every frame by changing its layout height.
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation changes the view's size.
            return true;
        }
    }
}
