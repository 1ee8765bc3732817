package com.oylib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /** Formats a Unix time in seconds (as PHP gives it) with pattern. */
    public static String getLongToDatePHP(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public static String getLongToDatePHP(String seconds, String pattern) {
        return getLongToDatePHP(Long.parseLong(seconds.trim()), pattern);
    }
}
