/*
 * Reads the notification toggle from the same file that Preferences uses.
 */
package com.eltavex.usermanage.wangyi.config.preference;

/**
 * 云信用户设置：消息提醒开关，默认打开
 */
public class UserPreferences {
    public static boolean getNotificationToggle() {
        return Preferences.prefs().getBoolean("sb_notify_toggle", true);
    }
}
