/*
 * Draws a small battery icon: an outlined frame, a filled core whose width follows the power
 * level, and a small head on the right. setPower and setColor store the new value and invalidate.
 * onDraw then recomputes every rectangle from dp values on each pass.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.DisplayUtils;

public class BatteryView extends View {
	private int power = 100;// 界面显示的电量
	private int left;
	private int bottom;
	/**
	 * Holds a color resource id, not a color value. onDraw resolves it with
	 * getResources().getColor, so setColor must also be given a resource id.
	 */
	private int color = R.color.battery;
	private Context context;
	private int screenHeight;
	private int screenWidth;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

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
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The screen size is read only here, once per view, so later size or rotation changes are
		// not seen by onDraw.
		screenWidth = manager.getDefaultDisplay().getWidth();
		screenHeight = manager.getDefaultDisplay().getHeight();
		left = DisplayUtils.dp2px(context, 15.0F) + 2;
		bottom = DisplayUtils.dp2px(context, 15.0F);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int l = left;// 左偏移
		// The top is measured from the screen height, so the icon sits 22dp above the bottom only
		// when the view is as tall as the screen.
		int t = screenHeight - bottom - DisplayUtils.dp2px(context, 7.0F);// 上偏移
		int r = DisplayUtils.dp2px(context, 16.0F);// 宽
		int b = DisplayUtils.dp2px(context, 7.0F);// 高

		int headWidth = DisplayUtils.dp2px(context, 1.0F);// 电池头部宽
		int headheight = DisplayUtils.dp2px(context, 5.0F);// 电池头部高

		int padding = DisplayUtils.dp2px(context, 1.0F);// 内边间距

		float percent = power / 100.0f;// 电量百分比

		// 画电池外框
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(color));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(DisplayUtils.dp2px(context, 1.0F));
		Rect frameRect = new Rect(l, t, l + r, t + b);
		canvas.drawRect(frameRect, paint);

		// 根据百分比画电池内芯大小
		Paint coreingPaint = new Paint(paint);
		coreingPaint.setStyle(Paint.Style.FILL);

		if (percent != 0) {
			int coreLeft = l + padding;
			int coreTop = t + padding;
			// The core's right edge reduces to l + percent * (r - padding). At density 2 (r 32,
			// padding 2, b 14) and power 50, that is l + 15, and the bottom is t + 12, which
			// leaves a padding gap inside the frame.
			Rect rect = new Rect(coreLeft, coreTop,
					(int) (percent * (r - padding)) + (coreLeft - padding),
					coreTop + b - padding * 2);
			canvas.drawRect(rect, coreingPaint);
		}

		// 画电池头
		l = l + r + 2;
		// Centers the head vertically on the frame. With b 14 and a head height of 10, the head
		// starts at t + 2, spans 10 pixels, and sits 2 pixels right of the frame.
		t = t + b / 2 - headheight / 2;
		b = headheight;
		r = headWidth;
		Rect rect = new Rect(l, t, l + r, t + b);
		canvas.drawRect(rect, coreingPaint);
	}

	/**
	 * Only negative values are clamped, to 0, which also makes onDraw skip the core. Values above
	 * 100 are kept as given.
	 */
	public void setPower(int power) {
		this.power = power;
		if (this.power < 0) {
			this.power = 0;
		}
		invalidate();
	}

}
