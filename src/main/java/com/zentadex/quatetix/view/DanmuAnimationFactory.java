package com.zentadex.quatetix.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/** The reader's danmu animations. */
public class DanmuAnimationFactory {
	/** Time a danmu takes to cross one screen width. */
	private static final long SCREEN_TIME = 4000;

	/** A steady move from fromX to toX (pixels, on the view's own row). */
	public static Animation createScrollAnimation(Context context, int fromX, int toX) {
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
		int screen = context.getResources().getDisplayMetrics().widthPixels;
		animation.setDuration(screen > 0 ? SCREEN_TIME * Math.abs(fromX - toX) / screen : SCREEN_TIME);
		animation.setInterpolator(new LinearInterpolator());
		return animation;
	}
}
