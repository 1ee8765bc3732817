/*
 * Formats a seconds timestamp string with a caller-supplied pattern.
 */
package com.eltavex.usermanage.dyh.tool;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 秒级时间戳（字符串）按 pattern 转成日期文字，如 "1559750400" + "yyyy-MM-dd"。
     * 空值得到 ""；不是数字的（已是日期文字）原样返回。
     */
    public static String transForDate1(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long seconds;
        try {
            // trim tolerates surrounding spaces; a value like "12.5" fails to parse and is
            // returned unchanged.
            seconds = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        // Seconds are multiplied by 1000 for Date's milliseconds; the formatter uses the default
        // time zone, so one value can print different dates in different zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
