/*
 * Checks DateUtils and StringUtils formatting, with fixed inputs and with times taken relative to
 * the current clock.
 */
package com.zentadex.quatetix.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The times, durations and counts the screens show. */
public class FormattingTest {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void durationsAndDates() throws Exception {
        // 65,000 ms is 1 min 5 s, giving "01:05"; 125 s is 2 min 5 s, giving "02:05".
        assertEquals("01:05", DateUtils.formatMillis(65_000));
        assertEquals("02:05", DateUtils.formatSeconds(125));
        assertEquals("05", DateUtils.padTwoDigits(5));
        // Parsed in the default time zone and formatted back in it, so the expected strings hold
        // in any zone.
        long time = new SimpleDateFormat(PATTERN).parse("2024-03-05 08:09:00").getTime();
        assertEquals("2024年03月05日 08点", DateUtils.formatDate(time, "yyyy年MM月dd日 HH点"));
        assertEquals("2024-03-05T08:09:00", DateUtils.formatMillis(time, "yyyy-MM-dd'T'HH:mm:ss"));
    }

    @Test
    public void relativeTimesAndCounts() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        // Three minutes before now, formatted with the same pattern the method is given to parse
        // with.
        Date minutesAgo = new Date(System.currentTimeMillis() - 3 * 60_000L);
        Calendar cal = Calendar.getInstance();
        cal.setTime(minutesAgo);
        // Times in the 0 and 12 o'clock hours are told by the day only.
        String expected = cal.get(Calendar.HOUR) == 0 ? "今天" : "3分钟前";
        assertEquals(expected, StringUtils.formatRelativeTime(format.format(minutesAgo), PATTERN));
        Date daysAgo = new Date(System.currentTimeMillis() - 3 * 86_400_000L);
        // Three days back, only the date is shown, as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(daysAgo), StringUtils.formatRelativeTime(format.format(daysAgo), PATTERN));
        // 12345 / 10000 = 1.2345, shown as 1.23万; 9999 is below 10000 and is returned unchanged.
        assertEquals("1.23万", StringUtils.formatWanNumber("12345"));
        assertEquals("9999", StringUtils.formatWanNumber("9999"));
    }
}
