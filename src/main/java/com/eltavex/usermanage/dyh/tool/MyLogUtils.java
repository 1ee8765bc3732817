/*
 * Writes debug-level logs under a fixed or a given tag; String.valueOf turns a null message into
 * the text "null".
 */
package com.eltavex.usermanage.dyh.tool;

import android.util.Log;

public class MyLogUtils {
    private static final String TAG = "MyLogUtils";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
