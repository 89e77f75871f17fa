/*
 * Draws a horizontal slider made of a bar, a filled part up to the thumb and a round thumb. It
 * maps the thumb position to a value between an attribute-given minimum and maximum, in step-sized
 * cells. The constructor reads colours, range, step and sizes, and setRules derives the cell count
 * from them. onSizeChanged turns that count into a cell width and places the thumb from progress.
 * Touch events move the thumb and recompute progress, and the listener hears the value only when a
 * finger lifts.
 */
package com.zentadex.quatetix.widget.rangeseekbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;

public class CustomRangeSeekBar extends View {
    private float progress = 0;

    /**
     * Left and right ends of the drawn bar in view pixels; maxX is the distance between them. All
     * of these stay 0 until onSizeChanged runs.
     */
    private int leftBound;

    private int rightBound;

    private int maxX;

    private int minX;

    private float cellWidth; //每一格的宽度

    private int cellCount; //一共有几格

    private Paint barPaint = new Paint();

    private Paint thumbPaint = new Paint();

    private RectF rect = new RectF();

    private boolean touching; //按下的地方是否在滑动区域内

    /**
     * Thumb centre x. onSizeChanged and setProgrees derive it from progress, while touch handling
     * sets it directly.
     */
    private float thumbX;

    private int thumbRadius; //滑块的半径

    private int thumbSize;

    private boolean snapToSteps = true; //是否步进的滑动

    private int padding; //左右的两边的留空

    private int selectedColor; //背景bar的颜色

    private int normalColor; //滑块的颜色

    private int thumbColor; //滑块划过部分的颜色

    private int top, bottom; //背景bar的顶部和底部

    private int barHeight; //背景bar的高度

    private int maxValue; //最大范围值

    private int minValue;

    private int step;

    private OnRangeRulerChangeListener listener;

    public CustomRangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Adding 0.5 rounds before truncation: 15dp at density 3 gives 45.5, stored as 45.
     */
    private int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    //初始化画笔的样式和颜色
    private void updatePaintColors() {
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(selectedColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(normalColor);
    }

    /**
     * Used for the height only. AT_MOST caps it at 100 px, EXACTLY keeps the given size, and
     * UNSPECIFIED uses 100 px.
     */
    private int measureSize(int measureSpecValue) {
        int mode = MeasureSpec.getMode(measureSpecValue);
        int size = MeasureSpec.getSize(measureSpecValue);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                size = Math.min(100, size);
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                size = 100;
                break;
        }
        return size;
    }

    /**
     * 根据最大最小值和滑动的单位计算格数，并把进度置为最小值
     */
    private void setRules(int max, int min, int cells) {
        if (max <= min) {
            throw new IllegalArgumentException(
                    "setRules() max must be greater than min ! #max:" + max + " #min:" + min);
        }

        // Integer division drops any remainder: max 100, min 0 and step 30 give 3 cells, with
        // values 0 to 90. A step of 0 throws ArithmeticException here.
        this.cellCount = (max - min) / cells;
        if (cellCount < 1) {
            throw new IllegalArgumentException("setRules() cells must be greater than 1" + " ! #cells:" + cellCount);
        }
        this.progress = min;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        //背景bar
        barPaint.setColor(selectedColor);
        // The bar is centred vertically and is barHeight tall.
        rect.set(leftBound, getHeight() / 2 - barHeight / 2, rightBound, getHeight() / 2 + barHeight / 2);
        canvas.drawRect(rect, barPaint);

        //滑块划过的部分
        barPaint.setColor(thumbColor);
        // Drawn over the bar, so the part up to thumbX shows thumbColor instead of selectedColor.
        rect.set(leftBound, getHeight() / 2 - barHeight / 2, thumbX, getHeight() / 2 + barHeight / 2);
        canvas.drawRect(rect, barPaint);

        //滑块
        canvas.drawCircle(thumbX, getHeight() / 2, thumbRadius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height goes through measureSize and its 100 px default.
        int height = measureSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthMeasureSpec, height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The padding is counted on both sides. Example: w=1080, padding 45, no view padding gives
        // leftBound 45, rightBound 990, maxX 945, and 100 cells give cellWidth 9.45.
        leftBound = padding + getPaddingLeft();
        rightBound = w - leftBound - getPaddingRight();

        maxX = rightBound - leftBound;
        // setRules guarantees cellCount is at least 1 before this division. The thumb is then
        // placed from progress: progress 30 with min 0, step 1, cellWidth 9.45 and padding 45
        // gives 30*9.45+45 = 328.5.
        cellWidth = (float) maxX / cellCount;

        //根据进度得出thumb的位置
        thumbX = ((progress - minValue) / step) * cellWidth + padding;
        rect.set(leftBound, top, rightBound, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            // A press counts as touching only within padding to padding+maxX. The parent is told
            // not to intercept either way, so later events reach this view.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //判断按下的地方在不在滑动区域
                touching = !(event.getX() > padding + this.maxX || event.getX() < padding);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    //超出滑动区域则不处理
                    float x = event.getX();
                    // Moving outside the track returns false and leaves the thumb where it was.
                    if (x < padding || x > padding + this.maxX) {
                        return false;
                    }
                    if (snapToSteps) {
                        // In step mode the thumb follows the finger exactly while progress rounds
                        // to the nearest cell. With padding 45 and cellWidth 9.45, x=100 gives
                        // 55/9.45 = 5.8, which rounds to cell 6, so progress is min+6*step.
                        thumbX = x;
                        progress = minValue + (Math.round((x - padding) / cellWidth)) * step;
                        invalidate();
                    } else {
                        // Without stepping, the thumb jumps to padding or to maxX depending on
                        // whether x is below half of maxX.
                        if (x < maxX / 2) {
                            thumbX = padding;
                        } else {
                            thumbX = this.maxX;
                        }
                        progress = minValue + (Math.round((thumbX - padding) / cellWidth)) * step;
                        invalidate();
                    }
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                float x = event.getX();

                if (snapToSteps) {
                    // On release the thumb snaps to the nearest cell edge. A cell below 0 clamps
                    // to the start and one at or past cellCount clamps to the last edge, so the
                    // thumb ends on a step even if the finger left the track.
                    int hoverCell = Math.round((x - padding) / cellWidth);
                    if (hoverCell >= 0 && hoverCell < cellCount) {
                        thumbX = padding + hoverCell * cellWidth;
                    } else {
                        thumbX = padding + (hoverCell < 0 ? 0 : cellCount * cellWidth);
                    }
                    invalidate();
                } else {
                    if (x < maxX / 2) {
                        thumbX = padding;

                    } else {
                        thumbX = padding + cellCount * cellWidth;
                    }
                    invalidate();
                }
                // Progress is recomputed from the final thumbX, so it matches the drawn thumb.
                // Only the release path notifies the listener, with the value cast to int.
                float newProgress = minValue + (Math.round((thumbX - padding) / cellWidth)) * step;
                progress = newProgress;

                if (listener != null) {
                    listener.onValueChanged((int) newProgress);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;


        }

        // Other actions, such as cancel, are consumed without changing state.
        return true;
    }

    public void setOnRangeRulerChangeListener(OnRangeRulerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets progress without notifying the listener. Before the first layout cellWidth is 0, so
     * thumbX lands at padding until onSizeChanged recomputes it.
     */
    public void setProgrees(float progrees) {
        this.progress = progrees;
        thumbX = ((progress - minValue) / step) * cellWidth + padding;
        invalidate();
    }

    public CustomRangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        padding = dpToPx(context, 15);

        // Attributes are read by index from the CustomRangeSeekBar styleable. The defaults are
        // range 0 to 100, step 1, thumb radius 8dp and bar height 5dp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRangeSeekBar, 0, 0);
        selectedColor = a.getColor(1, Color.WHITE);
        thumbColor = a.getColor(2, Color.BLUE);
        normalColor = a.getColor(0, Color.WHITE);
        maxValue = a.getInteger(3, 100);
        minValue = a.getInteger(4, 0);
        thumbRadius = (int) a.getDimension(7, dpToPx(context, 8));
        barHeight = (int) a.getDimension(6, dpToPx(context, 5));
        step = a.getInteger(5, 1);
        a.recycle();

        top = thumbRadius / 2 - barHeight / 2;
        bottom = top + barHeight;

        thumbSize = (int) (0.45f * (bottom - top));

        // Validates range and step and resets progress to minValue. It must run before
        // onSizeChanged, which divides by cellCount.
        setRules(maxValue, minValue, step);
        updatePaintColors();
    }

    public interface OnRangeRulerChangeListener {
        public void onValueChanged(int value);
    }
}
