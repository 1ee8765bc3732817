package com.oylib.utils;

public class CheckUtil {

    /** A mainland-China mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** True when s holds anything but letters and digits. */
    public static boolean haveSpecil(String s) {
        return s != null && !s.matches("[A-Za-z0-9]*");
    }
}
