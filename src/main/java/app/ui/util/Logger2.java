/*
 * Every public method turns its arguments into a tag and a message through tagAndMessage and
 * passes them to android.util.Log at debug, info, warn or error level; debug, log and logFormat
 * forward to d, and error forwards to e.
 */
package app.ui.util;

import android.util.Log;

/**
 * The reader's and the ad lines' log. A message with arguments is a String.format pattern; a call
 * whose first text has no pattern but whose next one has is (tag, pattern, args...).
 */
public class Logger2 {
    private static final String TAG = "Logger2";

    private static String[] tagAndMessage(String first, Object... args) {
        // Example: ("Reader", "page %d", 3) logs "page 3" under the tag Reader, while ("page %d",
        // 3) logs "page 3" under Logger2 because the first text already holds a pattern.
        if (args.length > 0 && first != null && !first.contains("%") && args[0] instanceof String
                && ((String) args[0]).contains("%")) {
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 1, rest, 0, rest.length);
            return new String[]{first, format((String) args[0], rest)};
        }
        return new String[]{TAG, format(first, args)};
    }

    private static String format(String pattern, Object... args) {
        // Without arguments the text is logged as it is, so a literal % in a plain message cannot
        // throw; a null message logs as "null".
        if (pattern == null || args.length == 0) {
            return String.valueOf(pattern);
        }
        try {
            return String.format(pattern, args);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    public static void d(String message, Object... args) {
        String[] t = tagAndMessage(message, args);
        Log.d(t[0], t[1]);
    }

    public static void debug(String message, Object... args) {
        d(message, args);
    }

    public static void log(String message, Object... args) {
        d(message, args);
    }

    public static void logFormat(String message, Object... args) {
        d(message, args);
    }

    public static void info(String message, Object... args) {
        String[] t = tagAndMessage(message, args);
        Log.i(t[0], t[1]);
    }

    public static void warn(String message, Object... args) {
        String[] t = tagAndMessage(message, args);
        Log.w(t[0], t[1]);
    }

    public static void e(String message, Object... args) {
        String[] t = tagAndMessage(message, args);
        Log.e(t[0], t[1]);
    }

    public static void error(String message, Object... args) {
        e(message, args);
    }
}
