/*
 * Static logger that prefixes each message with the caller's thread and source position and sends
 * it to Android's Log. It can also append the message to a per-day file under external storage.
 * Every public overload converts its message with String.valueOf and passes it to the private log
 * method with a one-letter level. Output is gated by the enabled switch and the logLevel filter,
 * and file writing also needs writeToFile. init must run first to set logDir and logFilePrefix,
 * which both the file writer and deleteExpiredLogs build file names from.
 */
package com.zentadex.quatetix.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zentadex.quatetix.QuateTixApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p> 自定义 Log 输出
 *
 * @method info(Object msg) 输出Info级别日志
 * @method debug(Object msg) 输出Debug级别日志
 * @method verbose(Object msg) 输出Verbose级别日志
 * @method warn(Object msg) 输出Warn级别日志
 * @method error(Object msg) 输出Error级别日志
 * @method init(Context context) 初始化日志保存路径
 */
public class LogUtils {
    private static Boolean enabled = Boolean.FALSE;// 是否打印日志开关
    /**
     * Takes enabled's value when the class loads, so both start FALSE. Changing one later does not
     * change the other.
     */
    private static Boolean writeToFile = enabled;// 是否写入到本地文件开关
    private static String tag = "QuateTix";// 标签
    /**
     * 'v' passes every level, 'd' passes debug and info, and 'e' or 'w' pass only their own level.
     */
    private static char logLevel = 'v';// 日志级别
    private static int keepDays = 7;// 日志保留天数

    // 日志保留路径
    private static String logDir;

    // 日志文件前缀
    private static String logFilePrefix;

    private static String prefixWithCallerInfo(String msg) {
        String fileName = getCallerInfo();
        if (fileName != null) {
            return fileName + " - " + msg;
        }
        return msg;
    }

    // 格式化日期类--年月日时分秒
    private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    // 格式化日期类--年月日
    private static final SimpleDateFormat dayDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    public static void debug(Object msg) {
        debug(tag, msg);
    }

    // The other names callers log under: d/log/printValue debug, v verbose, e/logError error.
    public static void d(Object msg) {
        debug(msg);
    }

    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void log(Object msg) {
        debug(msg);
    }

    public static void printValue(Object msg) {
        debug(msg);
    }

    public static void v(String tag, Object msg) {
        verbose(tag, msg);
    }

    public static void e(Object msg) {
        error(msg);
    }

    public static void logError(Object msg) {
        error(msg);
    }

    public static void debug(String tag, Object msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, Object msg, Throwable throwable) {
        // msg is converted before the enabled check; a null msg is logged as "null".
        log(tag, String.valueOf(msg), throwable, 'd');
    }

    // 删除过期log日志
    public static void deleteExpiredLogs() {
        // Deletes only the file named for the single day exactly keepDays before today. Older
        // files remain unless this ran on their day. It needs init first, because logDir and
        // logFilePrefix are null until then.
        String dateString = dayDateFormat.format(getExpiryDate());
        File file = new File(logDir, logFilePrefix + dateString);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void error(Object msg) {
        error(tag, msg);
    }

    public static void error(String tag, Object msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, Object msg, Throwable throwable) {
        log(tag, String.valueOf(msg), throwable, 'e');
    }

    // 删除过期log日志的辅助方法--获取时间差(当前时间-log保存天数)
    private static Date getExpiryDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. For
        // example, day 3 minus 7 is day -4, which resolves to the 24th of a 28-day February.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - keepDays);
        return calendar.getTime();
    }

    // 获取当前时间的日志输出样式--格式化文件方法被打印的类,方法,行号
    private static String getCallerInfo() {
        // Frames run from the innermost outward. Native frames, Thread's own getStackTrace frames
        // and every frame from LogUtils.java are skipped, so the first frame left is the code that
        // called into the logger.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        // 遍历堆栈，定位到当前调用点
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (stackTraceElement.isNativeMethod()) {
                continue;
            }
            if (stackTraceElement.getClassName().equals(
                    Thread.class.getName())) {
                continue;
            }
            // The match is on the source file name, so every class compiled from LogUtils.java is
            // skipped, inner ones included.
            if ("LogUtils.java".equals(stackTraceElement.getFileName())) {
                continue;
            }

            return "[" + Thread.currentThread().getName() + "("
                    + Thread.currentThread().getId() + "): "
                    + stackTraceElement.getFileName() + ":"
                    + stackTraceElement.getLineNumber() + "]";
        }
        return null;
    }

    public static void info(Object msg) {
        info(tag, msg);
    }

    public static void info(String tag, Object msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, Object msg, Throwable throwable) {
        log(tag, String.valueOf(msg), throwable, 'i');
    }

    // 日志工具类初始化保存路径--以包名作为标识
    public static void init(Context context) {
        // Builds the directory from the external storage root plus the application's package name,
        // and fixes the file prefix. Call this before any file write or deleteExpiredLogs.
        logDir = Environment.getExternalStorageDirectory().getPath()
                + File.separator
                + QuateTixApplication.getInstance().getPackageName();
        logFilePrefix = "Log";
    }

    // 消息log catLog日志的实现
    private static void log(String tag, String msg, Throwable throwable,
                            char level) {
        // When logging is off, nothing is printed or written. Each branch needs the message level
        // and logLevel to match its pair, and info passes when logLevel is 'd' or 'v', the same as
        // debug.
        if (enabled) {
            if ('e' == level
                    && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, prefixWithCallerInfo(msg), throwable);
            } else if ('w' == level
                    && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, prefixWithCallerInfo(msg), throwable);
            } else if ('d' == level
                    && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, prefixWithCallerInfo(msg), throwable);
            } else if ('i' == level
                    && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, prefixWithCallerInfo(msg), throwable);
            } else {
                Log.v(tag, prefixWithCallerInfo(msg), throwable);
            }

            // The file copy gets the raw msg without the caller prefix. When a throwable is given,
            // its stack trace follows on a new line.
            if (writeToFile) {
                writeToFile(String.valueOf(level), tag, msg
                        + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
            }
        }
    }

    // 将log信息写入文件
    private static synchronized void writeToFile(String level, String tag,
                                                 String text) {
        // Runs under the class lock, so lines from concurrent threads do not interleave. One Date
        // feeds both formats, so a line's timestamp and its file's day always agree, even across
        // midnight.
        Date now = new Date();
        // 获取今天的日期--保证log日志文件每日一个文件
        String date = dayDateFormat.format(now);
        // Each line reads as timestamp:level:tag:text, for example "yyyy-MM-dd
        // HH:mm:ss:d:QuateTix:text".
        String needWriteMessage = fullDateFormat.format(now) + ":" + level
                + ":" + tag + ":" + text;
        File fileFolder = new File(logDir);
        // Creates the directory and any missing parents on first use. If this fails, the failure
        // shows up as an IOException from the writer below.
        if (!fileFolder.exists()) {
            // 创建文件夹
            fileFolder.mkdirs();
        }
        File fileLog = new File(logDir, logFilePrefix + date);
        Writer filerWriter = null;
        BufferedWriter bufWriter = null;
        try {
            // 追加真实的文件信息
            filerWriter = new FileWriter(fileLog, true);
            bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
        } catch (IOException e) {
            // Write errors are printed and swallowed, so logging never throws to its caller.
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedWriter flushes it and also closes the FileWriter, so the
                // second close has no effect.
                if (bufWriter != null) {
                    bufWriter.close();
                }
                if (filerWriter != null) {
                    filerWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void verbose(Object msg) {
        verbose(tag, msg);
    }

    public static void verbose(String tag, Object msg) {
        verbose(tag, msg, null);
    }

    public static void verbose(String tag, Object msg, Throwable throwable) {
        log(tag, String.valueOf(msg), throwable, 'v');
    }

    public static void warn(Object msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, Object msg, Throwable throwable) {
        log(tag, String.valueOf(msg), throwable, 'w');
    }

}
