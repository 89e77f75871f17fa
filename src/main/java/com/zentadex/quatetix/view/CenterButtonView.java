/*
 * Draws the upper half of an oval outline in blue, spanning the view's measured width. onMeasure
 * records the width and height, and onDraw uses them to build the arc's bounding rectangle on each
 * pass.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CenterButtonView extends View {
	// 绘制圆形的画笔
	private Paint paint, fillPaint;
	// 画笔的线宽
	private float strokeWidth = 2f;
	// 控件的宽和高
	private int width, height;

	private int ovalHeight;

	private RectF ovalRect;

	private RectF arcRect;

	public CenterButtonView(Context context) {
		super(context);
		init(context);
	}

	public CenterButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CenterButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/** 初始化绘制圆形的画笔 */
	private void init(Context context) {
		paint = new Paint();
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);

		// This runs from the constructors, before any measure pass, while width and height are
		// still 0. So ovalHeight comes out 0 and ovalRect is empty.
		ovalHeight = getOvalHeight();

		ovalRect = new RectF(0, ovalHeight, width, height);

	}

	private int getOvalHeight() {
		// The division is integer math, done before the square root. Width 100 and height 30 give
		// sqrt(900 + 2500), which is 58.
		return (int) Math.sqrt(height * height + width * width / 4);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 获取测量之后的宽和高
		height = MeasureSpec.getSize(heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		// 设置宽和高就是取测量时用户设置的宽和高
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// 画圆弧的时候希望从(strokeWidth,strokeWidth)这个点开始画，
		// 距离右边也是strokeWidth
		arcRect = new RectF(strokeWidth, strokeWidth, width - strokeWidth,
				height);
		// Start 180 with sweep 180 draws clockwise from the left end, over the top, to the right
		// end, without joining to the center. Width 100 and height 60 give bounds (2,2,98,60), so
		// the arc runs from (2,31) up to (50,2) and down to (98,31).
		canvas.drawArc(arcRect, 180, 180, false, paint);
	}

}
