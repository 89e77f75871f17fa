package com.zentadex.quatetix.util;

import android.graphics.Paint;

/** Measures text as the reader's views draw it. */
public class TextMeasure {

	/** The advance of the text in the paint's size and typeface, in pixels. */
	public static float measureWidth(String text, Paint paint) {
		return text == null || text.length() == 0 ? 0 : paint.measureText(text);
	}
}
