package com.zentadex.quatetix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the screens show them. Timestamps are milliseconds, formatted in the
 * default time zone with a SimpleDateFormat pattern; durations are shown as mm:ss.
 */
public class DateUtils {

    /** Formats a timestamp in milliseconds with the pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The current time with the pattern. */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd");
    }

    public static long getTimeMillis(Date date) {
        return date.getTime();
    }

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    public static String padTwoDigits(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** A play position or length in milliseconds as mm:ss, e.g. 65000 gives "01:05". */
    public static String formatMillis(long millis) {
        return formatSeconds(millis / 1000);
    }

    /** A recording length in milliseconds as mm:ss. */
    public static String formatRecordTime(long millis) {
        return formatMillis(millis);
    }

    /** Seconds as mm:ss, e.g. 125 gives "02:05"; minutes go past 59 rather than into hours. */
    public static String formatSeconds(long seconds) {
        return padTwoDigits((int) (seconds / 60)) + ":" + padTwoDigits((int) (seconds % 60));
    }
}
