/*
 * Static text helpers: fullwidth/halfwidth character conversion, dotted version comparison,
 * timestamp formatting and parsing, breaking durations into day/hour/minute/second parts, count
 * abbreviation, replacing emoji tokens with image spans, wrapping keywords in font markup and
 * splitting query strings. formatDuration and formatClock share the millisTo* helpers, each taking
 * the remainder left by the larger unit. Each date helper builds its own SimpleDateFormat, using
 * the default locale and time zone.
 */
package com.zentadex.quatetix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{

    @SuppressWarnings("unused")
    private static final String TAG = "StringUtils";

    // millis of a day
    private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

    // hours of a day
    @SuppressWarnings("unused")
    private static final int HOURS_PER_DAY = 24;
    // millis of a hour
    private static final long MILLIS_PER_HOUR = 1000 * 60 * 60;

    // minutes per hour
    @SuppressWarnings("unused")
    private static final int MINUTES_PER_HOUR = 60;
    // millis of a minute
    private static final long MILLIS_PER_MINUTE = 1000 * 60;

    // millis of a second
    private static final long MILLIS_PER_SECOND = 1000;

    @SuppressWarnings("unused")
    private static final int TWO = 2;

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";


    /**
     * 将半角字符 ！ 至 ~ 转成全角字符
     */
    public static String toFullWidth(String input)
    {
        // Only spaces and codes U+0021..U+007E change: '!' (0x21) plus 65248 (0xFEE0) becomes
        // U+FF01, and a space becomes the ideographic space U+3000. A null input throws
        // NullPointerException.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] == ' ')
            {
                c[i] = '\u3000';
            }
            else if (c[i] > '\u0020' && c[i] < '\u007f')
            {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }


    /**
     * 将全角字符 ！ 至 ~ 转成半角字符
     */
    public static String toHalfWidth(String input)
    {
        // Inverse of toFullWidth: U+FF01..U+FF5E drop by 65248, so U+FF21 becomes 'A', and U+3000
        // becomes a plain space; other characters pass through.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] == '\u3000')
            {
                c[i] = ' ';
            }
            else if (c[i] > '\uff00' && c[i] < '\uff5f')
            {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


    /**
     * return the offset of two versions
     *
     * @param currentVersion the current version
     * @param newVersion     the new version
     * @return < 0 means the current version is lower than the new version
     */
    public static int compareVersion(String currentVersion, String newVersion)
    {
        if (currentVersion == null || newVersion == null)
        {
            throw new RuntimeException("版本号不能为空");
        }
        // split takes a regex, so the dot is escaped; "1.10" against "1.9" differs in length at
        // the second segment (diff 1), so 1.10 ranks higher.
        String[] version1Array = currentVersion.split("\\.");
        String[] version2Array = newVersion.split("\\.");

        // keep check minimum version segment
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++)
        {
            // a longer segment is the higher one; segments of equal length compare lexically
            diff = (version1Array[i].length() - version2Array[i].length());
            if (diff != 0)
            {
                break;
            }
            diff = version1Array[i].compareTo(version2Array[i]);
            if (diff != 0)
            {
                break;
            }
        }

        // When all shared segments match, the segment count decides: "1.2" against "1.2.1" returns
        // -1. The result is a raw difference, so callers should test only its sign.
        diff = (diff == 0) ? (version1Array.length - version2Array.length) : diff;
        return diff;
    }


    /**
     * format a timestamp with format pattern
     *
     * @param timeStamp timestamp for the date and time
     * @param pattern   format string, can be something like 'yyyy-MM-dd HH:mm:ss'
     * @return the string formatted with specified pattern
     */
    public static String formatTimestamp(long timeStamp, String pattern)
    {
        Date date = new Date(timeStamp);
        // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 格式化时间
     *
     * @param time    时间字符串
     * @param pattern 当前时间格式 eg:yyyy-MM-dd HH:mm:ss
     * @return 几秒前、几分钟前、几小时前、今天、昨天、2014-05-22 几格式文本
     */
    public static String formatRelativeTime(String time, String pattern)
    {
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        long delta;
        Date strDate = null;
        try
        {
            strDate = fmt.parse(time);
            long longtime = cal.getTimeInMillis();
            cal.setTime(strDate);
            long longcreatetime = cal.getTimeInMillis();
            // Absolute difference in whole seconds, so a time in the future gets the same label as
            // one equally far in the past.
            delta = Math.abs(longtime - longcreatetime) / 1000; // 转换为秒
            long min = 60; // 分的时间换算参数
            long hour = min * 60; // 时的时间换算参数
            long day = hour * 24; // 天的时间换算参数
            // cal now holds the parsed time; Calendar.HOUR is the 12-hour-clock hour, so this
            // branch is taken for times in the 00:xx and 12:xx hours and uses only whole-day
            // labels.
            if (cal.get(Calendar.HOUR) == 0)
            {
                // Whole days elapsed: 0 gives "今天", 1 (24 to 47 hours) gives "昨天", and 2 or more
                // gives the yyyy-MM-dd date.
                if (delta / day == 0)
                {
                    return "今天";
                }
                else if (delta / day < 2)
                {
                    return "昨天";
                }
                else
                {
                    return new SimpleDateFormat("yyyy-MM-dd").format(strDate);
                }

            }
            else
            {
                // Example deltas: 45 gives "45秒前", 150 gives "2分钟前", 7200 gives "2小时前", 100000
                // (one whole day) gives "昨天", and 200000 gives the date.
                if (delta < min)
                {
                    return delta + "秒前";
                }
                else if (delta / min < 60)
                {
                    return delta / min + "分钟前";
                }
                else if (delta / hour < 24)
                {
                    return delta / hour + "小时前";
                }
                else if ((delta / day) < 2)
                {
                    return "昨天";
                }
                else
                {
                    return new SimpleDateFormat("yyyy-MM-dd").format(strDate);
                }
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Reached only when time does not match pattern.
        return "";
    }


    /**
     * return a datetime given a string as yyyy-MM-dd HH:mm:ss
     */
    public static long parseDateTime(String input)
    {
        // The input must match DATE_TIME_PATTERN, for example "2014-05-22 08:30:00", and is read
        // in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN);
        Date date = null;
        try
        {
            date = format.parse(input);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 将全角字符 ！ 至 ~ 转成半角字符
     */
    public static String normalizeFullWidth(String input)
    {
        // Same mapping as toHalfWidth: U+FF01..U+FF5E shift down by 65248 and U+3000 becomes a
        // space.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] == '\u3000')
            {
                c[i] = ' ';
            }
            else if (c[i] > '\uff00' && c[i] < '\uff5f')
            {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


    /**
     * convert milliseconds to days
     *
     * @param millis milliseconds
     * @return number of days
     */
    public static int millisToDays(long millis)
    {
        // Integer division truncates toward zero: 90,000,000 ms gives 1 day.
        return (int) (millis / MILLIS_PER_DAY);
    }


    /**
     * format milliseconds to a string with format "##d##h##m##s"
     *
     * @param millis milliseconds
     * @return formatted string
     */
    public static String formatDuration(long millis)
    {
        StringBuilder sb = new StringBuilder();
        // Each unit takes the remainder left by the larger one; days * MILLIS_PER_DAY is widened
        // to long before the subtraction.
        int days = StringUtils.millisToDays(millis);
        millis = millis - days * MILLIS_PER_DAY;

        int hours = StringUtils.millisToHours(millis);
        millis = millis - hours * MILLIS_PER_HOUR;

        int minutes = StringUtils.millisToMinutes(millis);
        millis = millis - minutes * MILLIS_PER_MINUTE;

        int seconds = StringUtils.millisToSeconds(millis);

        // Zero days, hours and minutes are left out, but seconds always appear: 90,061,000 ms
        // gives "1天1时1分1秒" and 5,000 gives "5秒".
        sb.append((days > 0) ? (days + "天") : "");
        sb.append((hours > 0) ? (hours + "时") : "");
        sb.append((minutes > 0) ? (minutes + "分") : "");
        sb.append(seconds + "秒");
        return sb.toString();
    }

    /**
     * format milliseconds to a string with format "##:##:##"
     *
     * @param millis milliseconds
     * @return formatted string
     */
    public static String formatClock(long millis)
    {
        StringBuilder sb = new StringBuilder();
        int days = StringUtils.millisToDays(millis);
        millis = millis - days * MILLIS_PER_DAY;

        int hours = StringUtils.millisToHours(millis);
        millis = millis - hours * MILLIS_PER_HOUR;

        int minutes = StringUtils.millisToMinutes(millis);
        millis = millis - minutes * MILLIS_PER_MINUTE;

        int seconds = StringUtils.millisToSeconds(millis);

        sb.append((days > 0) ? (days + "天") : "");
        // No zero padding, and zero parts are dropped: 3,661,000 ms gives "1:1:1" and 5,000 gives
        // "5".
        sb.append((hours > 0) ? (hours + ":") : "");
        sb.append((minutes > 0) ? (minutes + ":") : "");
        sb.append(seconds);
        return sb.toString();
    }


    /**
     * convert milliseconds to hours
     *
     * @param millis milliseconds
     * @return number of hours
     */
    public static int millisToHours(long millis)
    {
        // Truncates: 7,199,999 ms gives 1 hour.
        return (int) (millis / MILLIS_PER_HOUR);
    }


    /**
     * convert milliseconds to minutes
     *
     * @param millis milliseconds
     * @return number of minutes
     */
    public static int millisToMinutes(long millis)
    {
        return (int) (millis / MILLIS_PER_MINUTE);
    }


    /**
     * convert milliseconds to seconds
     *
     * @param millis milliseconds
     * @return number of seconds
     */
    public static int millisToSeconds(long millis)
    {
        return (int) (millis / MILLIS_PER_SECOND);
    }

    public static boolean isEmpty(String content)
    {
        // Null, whitespace-only text and the literal "null" after trimming (case-sensitive) all
        // count as empty.
        return content == null || "".equals(content.trim()) || "null".equals(content.trim());
    }


    /**
     * 字数显示格式化
     */
    public static String formatWanNumber(String number)
    {
        String result = number;
        // Only strings longer than four characters are reformatted; shorter, null or empty ones
        // are returned unchanged. Non-numeric text makes parseFloat throw NumberFormatException.
        if (!isEmpty(number) && number.length() > 4)
        {
            float value = Float.parseFloat(number);
            if (value > 10000)
            {
                value = value / 10000;
            }
            // The pattern prints two decimals, no integer digit for values below 1, and the 万
            // suffix: "123456" becomes 12.3456 and then "12.35万".
            DecimalFormat format = new DecimalFormat(".00万");
            result = format.format(value);
        }
        return result;
    }

    /**
     * 表情文字替换成图片
     */
    public static SpannableString replaceEmojiSpanned(Context context, TextView textView, Spanned input)
    {
        // The SpannableString copies the input text and its spans; images are overlaid without
        // changing the characters.
        SpannableString spannableString = new SpannableString(input);
        Resources res = context.getResources();
        // Matches a bracketed token of one or more CJK ideographs (U+4E00..U+9FA5) or word
        // characters, e.g. "[微笑]"; the whole token, brackets included, is the lookup key.
        Pattern patten = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
        Matcher matcher = patten.matcher(spannableString);
        int size = (int) (textView.getTextSize());
        while (matcher.find())
        {
            String key = matcher.group();
            // The span covers from the match start through the closing bracket.
            int start = matcher.start();
            Integer imgRes = EmoticonUtils.getResourceId(key);
            // Tokens whose lookup returns null or -1 stay as plain text.
            if (imgRes != null && imgRes != -1)
            {
                // Images are drawn square at 1.5 times the TextView's text size in pixels, so a 28
                // px text size gives 42 px.
                int scaledSize = (int) (1.5 * size);
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                Bitmap scaleBitmap = null;
                try
                {
                    scaleBitmap = Bitmap.createScaledBitmap(bitmap, scaledSize, scaledSize, true);
                }
                catch (Exception e)
                {

                }
                ImageSpan imageSpan = new ImageSpan(context, scaleBitmap);
                // The span covers the full token; INCLUSIVE_INCLUSIVE makes text inserted at
                // either edge join the span.
                spannableString.setSpan(imageSpan, start, start + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * 表情文字替换成图片
     */
    public static SpannableString replaceEmoji(Context context, TextView textView, String input)
    {
        SpannableString spannableString = new SpannableString(input);
        Resources res = context.getResources();
        Pattern patten = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
        Matcher matcher = patten.matcher(spannableString);
        int size = (int) (textView.getTextSize());
        while (matcher.find())
        {
            String key = matcher.group();
            int start = matcher.start();
            Integer imgRes = EmoticonUtils.getResourceId(key);
            // Only a null lookup skips a token here, whereas replaceEmojiSpanned also skips -1.
            if (imgRes != null)
            {
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                Bitmap scaleBitmap = null;
                try
                {
                    // Images are scaled to exactly the text size, not 1.5 times as in
                    // replaceEmojiSpanned.
                    scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                }
                catch (Exception e)
                {
                }
                ImageSpan imageSpan = new ImageSpan(context, scaleBitmap);
                spannableString.setSpan(imageSpan, start, start + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }
        }

        return spannableString;
    }

    /**
     * 关键字高亮
     */
    public static String highlightKeyword(String key, String content)
    {
        // Returns markup text with key matches wrapped in a blue font tag; a null key returns
        // content unchanged.
        String result = content;
        if (key != null)
        {
            if (!key.equals(content))
            {
                String[] array;
                try
                {
                    // key is used as a regular expression here and in replaceAll, so characters
                    // such as '.' or '(' act as regex syntax. A pattern error, or null content,
                    // lands in the catch and returns content as it is.
                    array = content.split(key);
                    // An empty array means content is made entirely of key matches, e.g. "kk" with
                    // key "k", so the whole text is wrapped.
                    if (array.length == 0)
                    {
                        result = "<font color='#1882e8'>" + content + "</font>";
                    }
                    else if (array.length > 1)
                    {
                        // Every match is highlighted. "xkyky" with key "k" gives
                        // "x<font…>k</font>y<font…>k</font>y".
                        result = content.replaceAll(key, "<font color='#1882e8'>$0</font>");
                    }
                    else
                    {
                        // 关键字在首部
                        if (content.indexOf(key) == 0)
                        {
                            // indexOf treats key literally, while split treated it as a regex.
                            result = "<font color='#1882e8'>" + key + "</font>" + array[0];
                        }
                        else if (!array[0].equals(content))
                        {
                            // One trailing match: "xk" with key "k" splits to ["x"] and becomes
                            // "x<font…>k</font>"; with no match, array[0] equals content and the
                            // result stays content.
                            result = array[0] + "<font color='#1882e8'>" + key + "</font>";
                        }
                    }
                }
                catch (Exception e)
                {
                    return result;
                }

            }
            else
            {
                // A key equal to the whole content is wrapped as a single highlight.
                result = "<font color='#1882e8'>" + content + "</font>";
            }
        }
        return result;
    }

    /**
     * 解析查询字符串
     */
    public static Map<String, String> parseQueryParams(String rawQuery)
    {
        Map<String, String> params = new HashMap<String, String>();
        if (rawQuery == null)
            return params;

        // Splits on '&' and then on '='; no URL decoding is done.
        String[] keyValues = rawQuery.split("&");
        String[] pairs = null;
        for (String keyValue : keyValues)
        {
            pairs = keyValue.split("=");
            // Pairs without a value are skipped: "flag" and "a=" (split drops the trailing empty
            // string) add nothing. "a=b=c" keeps only "b", and a repeated key keeps its last
            // value.
            if (pairs.length >= 2)
            {
                String key = pairs[0];
                String value = pairs[1];
                params.put(key, value);
            }
        }

        return params;
    }


}
