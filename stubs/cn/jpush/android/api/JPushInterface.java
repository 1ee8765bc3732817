/*
 * Stand-in for the JPush client SDK (JPushInterface): no push server here, so nothing registers,
 * no alias exists and no push broadcast is ever sent to the app.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
