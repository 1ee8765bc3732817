/*
 * Static holder of the application context and the IM account. Preferences reads the context from
 * here, so setContext must run before any preference access.
 */
package com.eltavex.usermanage.wangyi;

import android.content.Context;

/**
 * 云信全局缓存：应用上下文和当前帐号
 */
public class DemoCache {
    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not retained.
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
