/*
 * Logs msg at error level under the tag OyLog; a null msg is logged as "null".
 */
package com.oylib.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("OyLog", String.valueOf(msg));
    }
}
