package app.ui.util;

import com.zentadex.quatetix.utils.DateUtils;

/**
 * Times for the reader's page footer, e.g. the clock as HH:mm.
 */
public class DateFormatUtils {

    public static String format(long millis, String pattern) {
        return DateUtils.format(millis, pattern);
    }
}
