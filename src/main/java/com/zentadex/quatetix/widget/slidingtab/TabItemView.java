/*
 * One tab: a vertical, centered column holding a single-line TextView and, below it, a
 * 3-pixel-high indicator View with 80-pixel side margins. The owner sets the index and label
 * through setData and styles the text with setTabTextColor and setTabTextSize. The
 * setTabBackground methods style the indicator, not the whole tab.
 */
package com.zentadex.quatetix.widget.slidingtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 指定状态下的 tab 条目
 */
public class TabItemView extends LinearLayout {

	private Context context;

	private TextView textView;
	
	private View indicatorView;

	/**
	 * Position reported back through getIndex to the owner's click handler. setData sets it and
	 * nothing else changes it.
	 */
	private int index;
	
	private Drawable drawableLeft;
	
	private Drawable drawableTop;
	
	private Drawable drawableRight;
	
	private Drawable drawableBottom;
	
	private int boundLeft, boundTop, boundRight, boundBottom;


	public TabItemView(Context context) {
		this(context, null);
	}

	public TabItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		// Padding and margin values in this constructor are raw pixels, not dp.
		setPadding(10, 0, 10, 0);
		this.context = context;
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textView.setFocusable(true);
		textView.setPadding(0, 0, 0, 0);
		textView.setCompoundDrawablePadding(10);
		textView.setSingleLine();
		addView(textView);
		indicatorView = new View(context);
		// The indicator is 3 px high; the 80 px left and right margins shorten it relative to the
		// tab width.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 3);
		params.setMargins(80, 10, 80, 3);
		indicatorView.setLayoutParams(params);
		indicatorView.setFocusable(true);
		addView(indicatorView);
	}

	public void setData(int index, String text) {
		this.index = index;
		textView.setText(text);
	}
	
	/**
	 * setCompoundDrawables draws with the bounds set here, taken from each drawable's own size.
	 */
	public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		drawableLeft = left;
		drawableTop = top;
		drawableRight = right;
		drawableBottom = bottom;
		if (left != null) {
			left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
		}
		if (drawableTop != null) {
			drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
		}
		if (drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
		}
		if (drawableBottom != null) {
			drawableBottom.setBounds(0, 0, drawableBottom.getIntrinsicWidth(), drawableBottom.getIntrinsicHeight());
		}
		textView.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
	}

	public int getIndex() {
		return index;
	}

	public TextView getTextView() {
		return textView;
	}
	
	public void setTabBackgroundDrawable(Drawable drawable) {
		// Only the indicator gets this background, and it receives the tab's selected state, so a
		// state-list drawable can show the selection here.
		indicatorView.setBackground(drawable);
	}

	public void setTabBackgroundResource(int rId) {
		indicatorView.setBackgroundResource(rId);
	}

	public void setTabTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setTabTextSize(int text) {
		// TextView.setTextSize(float) reads the value as sp, so the owner's default of 30 gives
		// 30sp.
		textView.setTextSize(text);
	}

}
