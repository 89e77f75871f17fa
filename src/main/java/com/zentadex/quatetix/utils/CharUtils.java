/*
 * Sorts a single char into classes, by ASCII range, by Unicode block or by Unicode category. The
 * checks overlap, so a caller that tests several decides which class wins by the order it asks
 * them in.
 */
package com.zentadex.quatetix.utils;

/**
 * Kinds of characters, for breaking the reader's lines: letters and digits (a word is kept
 * together), Chinese and other punctuation, and symbols.
 */
public class CharUtils {

    /** An ASCII letter or digit. */
    public static boolean isLetter(char c) {
        // Only ASCII ranges count, so fullwidth and accented letters are false here.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    public static boolean isChinesePunctuation(char c) {
        // The test is by block, not category, so every char in these blocks counts, including
        // fullwidth letters and digits such as 'Ａ' and the ideographic space.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.VERTICAL_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS;
    }

    public static boolean isPunctuation(char c) {
        // Any of the seven punctuation categories. ASCII '.', ',', '-' and '(' are true, and an em
        // dash is true here as well as in isChinesePunctuation.
        int type = Character.getType(c);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.START_PUNCTUATION || type == Character.END_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.OTHER_PUNCTUATION;
    }

    public static boolean isSymbol(char c) {
        // The four symbol categories, e.g. '+', '$', '^' and '©'.
        int type = Character.getType(c);
        return type == Character.MATH_SYMBOL || type == Character.CURRENCY_SYMBOL
                || type == Character.MODIFIER_SYMBOL || type == Character.OTHER_SYMBOL;
    }
}
