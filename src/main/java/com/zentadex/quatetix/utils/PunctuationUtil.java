package com.zentadex.quatetix.utils;

import android.graphics.Paint;

/**
 * Punctuation for breaking the reader's lines: closing marks stay at the end of a line, opening
 * marks go to the start of the next one.
 */
public class PunctuationUtil {
    private static final String HALF = ",.!?;:'\")]}>";
    private static final String FULL = "，。！？；：、…—·”’）】》」』〉";
    private static final String LEFT = "“‘（【《「『〈([{<";
    private static final String RIGHT = "”’）】》」』〉)]}>";

    /** A half-width (ASCII) mark that ends a phrase. */
    public static boolean isHalfPunctuation(char c) {
        return HALF.indexOf(c) >= 0;
    }

    /** A full-width mark that ends a phrase. */
    public static boolean isPunctuation(char c) {
        return FULL.indexOf(c) >= 0;
    }

    /** An opening mark (bracket or quote). */
    public static boolean isLeftPunctuation(char c) {
        return LEFT.indexOf(c) >= 0;
    }

    /** A closing mark (bracket or quote). */
    public static boolean isRightPunctuation(char c) {
        return RIGHT.indexOf(c) >= 0;
    }

    /** The text's width in pixels with the paint. */
    public static float getWidthofString(String text, Paint paint) {
        return paint.measureText(text);
    }
}
