/*
 * Saves the IM account and token in the private "Demo" preferences file, using apply so each write
 * finishes in the background. prefs() is package-visible so that UserPreferences reads the same
 * file.
 */
package com.eltavex.usermanage.wangyi.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltavex.usermanage.wangyi.DemoCache;

/**
 * 云信帐号和token的本地保存
 */
public class Preferences {
    public static void saveUserAccount(String account) {
        prefs().edit().putString("account", account).apply();
    }

    public static void saveUserToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    static SharedPreferences prefs() {
        // Depends on DemoCache.setContext having run first. Until then getContext returns null.
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
