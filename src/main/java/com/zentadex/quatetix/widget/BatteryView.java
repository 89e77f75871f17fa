/*
 * Draws a small battery icon whose fill shows a charge level. The view always measures to
 * DensityUtils.dp(20) by DensityUtils.dp(10), whatever size the parent asks for. setLevel and
 * setColor store their value and call invalidate. The next onDraw then repaints the outline, the
 * proportional fill and the terminal nub in the current color.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zentadex.quatetix.utils.DensityUtils;

public class BatteryView extends View {

    /**
     * Percentage used for the fill width: 100 fills the whole inner width, and setLevel turns
     * negative values into 0.
     */
    private int level = 100; //电量
    private int color = Color.WHITE;
    private int defaultWidth;
    private int defaultHeight;
    private Context context;

    public BatteryView(Context context) {
        super(context);
        init(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        defaultWidth = DensityUtils.dp(20);
        defaultHeight = DensityUtils.dp(10);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp(1));
        // Leaves DensityUtils.dp(2) free on the right for the terminal nub, which is drawn
        // starting at x = width.
        int width = getMeasuredWidth() - DensityUtils.dp(2);
        int height = getMeasuredHeight();
        //电池头高度 宽度
        int th = DensityUtils.dp(5);
        int tw = DensityUtils.dp(2);
        // 开始绘制
        Rect outRect = new Rect(0, 0, width + 0, height);

        // 1.绘制外层边框
        // 画笔的不同设置方式
        paint.setStyle(Paint.Style.STROKE);
        // The outline is drawn with a 1-pixel stroke, which replaces the stroke width set above.
        paint.setStrokeWidth(1);
        canvas.drawRect(outRect, paint);

        // 2.绘制内层
        // 内层从(2,2)开始，宽度按电量比例计算
        float fl = level / 100.0f;
        // Example with dp(1) = 3 px: width is 54 and height 30, and level 50 gives (54 - 2 - 1) *
        // 0.5 = 25.5, so the fill spans x 2 to 27.5 and y 2 to 28.
        float inRect = (outRect.width() - 2 - 1) * fl;

        RectF rectInLeft = new RectF(2, 2,
                2 + inRect,
                height - 1 - 1);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectInLeft, paint);

        // 3.绘制电池头
        int tpHeadTop = (height - th) / 2;

        // Centres the nub vertically. With height 30 and th 15 the top is 7, so the nub covers x
        // 54 to 60 and y 7 to 22, inside the space reserved above.
        Rect tpHead = new Rect(width, tpHeadTop,
                width + tw, tpHeadTop + th);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(tpHead, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so layout params and measure specs cannot change the
        // view's size.
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    /**
     * 设置电池颜色
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * 设置电池剩余电量
     *
     * @param level 剩余电量
     */
    public void setLevel(int level) {
        this.level = level;
        // Negative levels become 0, so the fill is never drawn with a negative width.
        if (this.level < 0) {
            this.level = 0;
        }
        invalidate();
    }
}
