/*
 * Static access to one SharedPreferences file. init opens the file by name through the application
 * context, and each getter and apply method afterwards reads or writes that file.
 */
package com.oylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, opened by init(context, name).
 */
public class SPHelper {
    /**
     * Null until init runs, so any get or apply call made before init throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String spName) {
        sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a get that
     * follows sees the new value.
     */
    public static void applyString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void applyInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void applyBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
