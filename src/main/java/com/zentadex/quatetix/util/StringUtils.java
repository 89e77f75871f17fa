package com.zentadex.quatetix.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

import com.zentadex.quatetix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The earlier screens' text helpers, on top of utils.StringUtils (isEmpty, dates, counts, emoji):
 * post and reply text with its emoji as images and its links clickable, counts in 万, dates and
 * countdowns, and the fan and sign-in level badges.
 */
public class StringUtils extends com.zentadex.quatetix.utils.StringUtils {
    private static final int[] LEVEL_BACKGROUNDS = {R.drawable.level_1, R.drawable.level_6, R.drawable.level_11,
            R.drawable.level_16, R.drawable.level_21, R.drawable.level_25, R.drawable.level_29, R.drawable.level_33};
    private static final int[] LEVEL_STARTS = {1, 6, 11, 16, 21, 25, 29, 33};
    private static final String[] GIFTS = {"daliwan", "jingyou", "xiangbo", "yuye", "feizao"};
    private static final int[] GIFT_IMAGES = {R.drawable.ds_daliwan, R.drawable.ds_jingyou, R.drawable.ds_xiangbo,
            R.drawable.ds_yuye, R.drawable.ds_feizao};

    /** A reward gift's picture by its key (feizao soap ... daliwan); soap for one it doesn't know. */
    public static int getTreasureImage(String gift) {
        for (int i = 0; i < GIFTS.length; i++) {
            if (GIFTS[i].equals(gift)) {
                return GIFT_IMAGES[i];
            }
        }
        return R.drawable.ds_feizao;
    }

    /** Post text with its emoji codes as images and its web links clickable. */
    public static SpannableString formatSpanned(Context context, TextView textView, CharSequence text) {
        SpannableString s = replaceEmojiSpanned(context, textView, new SpannableString(text == null ? "" : text));
        Linkify.addLinks(s, Linkify.WEB_URLS);
        return s;
    }

    public static SpannableString formatContent(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    public static SpannableString formatText(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    public static SpannableString showText(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    public static SpannableString buildClickableText(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    public static SpannableString toClickableText(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    public static SpannableString createClickableText(Context context, TextView textView, CharSequence text) {
        return formatSpanned(context, textView, text);
    }

    /** Line breaks of plain text as HTML breaks, for Html.fromHtml. */
    public static String prepareHtml(String text) {
        return text == null ? "" : text.replace("\n", "<br />");
    }

    public static String formatHtml(String text) {
        return prepareHtml(text);
    }

    /** A count above 9999 as 万 with two decimals ("12345" -> "1.23万"); others as they are. */
    public static String formatCount(String count) {
        return formatWanNumber(count);
    }

    public static String formatSize(String size) {
        return formatWanNumber(size);
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss", or seconds as a gift's start_at comes) as "x分钟前" and the like. */
    public static String formatTime(String time) {
        return formatRelativeTime(time.matches("\\d+") ? new SimpleDateFormat(DATE_TIME_PATTERN).format(new Date(Long.parseLong(time) * 1000)) : time, DATE_TIME_PATTERN);
    }

    public static long parseTime(String time) {
        return parseDateTime(time);
    }

    public static long toMillis(String time) {
        return parseDateTime(time);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The time left as a clock (utils.StringUtils.formatClock). */
    public static String formatCountdown(long millis) {
        return formatClock(millis);
    }

    /** The fan level's badge: one background for each band of levels (1-5, 6-10, ..., 33 and up). */
    public static int getLevelBackground(int level) {
        int band = 0;
        for (int i = 0; i < LEVEL_STARTS.length; i++) {
            if (level >= LEVEL_STARTS[i]) {
                band = i;
            }
        }
        return LEVEL_BACKGROUNDS[band];
    }

    /** The sign-in level's badge text; empty (no badge) at level 0. */
    public static String getSignLevelName(int signLevel) {
        return signLevel > 0 ? "签" + signLevel : "";
    }

    public static String getSignLevelText(int signLevel) {
        return getSignLevelName(signLevel);
    }

    public static String getSignText(int signLevel) {
        return getSignLevelName(signLevel);
    }

    public static int getSignLevelColor(int signLevel) {
        return R.color.white;
    }

    public static int getSignColor(int signLevel) {
        return getSignLevelColor(signLevel);
    }

    public static int getSignLevelBackground(int signLevel) {
        return R.drawable.art_iv_sign_level;
    }

    public static int getSignBackground(int signLevel) {
        return getSignLevelBackground(signLevel);
    }

    /** A bean record's kind: "1" earned, anything else spent. */
    public static String getTypeName(String type) {
        return "1".equals(type) ? "获得" : "兑换";
    }

    public static String getTypeSign(String type) {
        return "1".equals(type) ? "+" : "-";
    }
}
