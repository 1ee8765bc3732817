/*
 * Stand-in for the NetEase IM SDK (NIMClient): no network, no server. Keeps the logged-in account
 * and hands out the local stand-in services.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static String account;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) account = info.getAccount();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static <T> T getService(Class<T> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** No notifications are ever shown by the stand-in. */
    public static void toggleNotification(boolean on) {
    }
}
