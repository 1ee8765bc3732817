/*
 * Sets the app icon's badge count through one of three maker-specific launcher mechanisms. The
 * branch is chosen by comparing Build.MANUFACTURER, ignoring case, with MobileBrand constants. Two
 * branches call a launcher content-provider method with a Bundle, and the third sends a broadcast.
 * Nothing happens on other makers or when the app has no launch activity.
 */
package com.eltavex.usermanage.point;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * 桌面角标：华为、OPPO、vivo 各用自家桌面的接口（小米见 BadgeNumberManagerXiaoMi，随通知设置）
 */
public class BadgeNumberManager {
    private final Context context;

    private BadgeNumberManager(Context context) {
        this.context = context;
    }

    public static BadgeNumberManager from(Context context) {
        // Always keeps the application context, so a manager can be held without keeping an
        // activity alive.
        return new BadgeNumberManager(context.getApplicationContext());
    }

    public void setBadgeNumber(int number) {
        String pkg = context.getPackageName();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        ComponentName launcher = launch == null ? null : launch.getComponent();
        // Without a launch component there is no icon class to name, so the call returns before
        // any branch.
        if (launcher == null) return;
        try {
            if (MobileBrand.HUAWEI.equalsIgnoreCase(Build.MANUFACTURER)) {
                Bundle extra = new Bundle();
                extra.putString("package", pkg);
                extra.putString("class", launcher.getClassName());
                extra.putInt("badgenumber", number);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } else if (MobileBrand.OPPO.equalsIgnoreCase(Build.MANUFACTURER)) {
                Bundle extra = new Bundle();
                extra.putInt("app_badge_count", number);
                context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                        "setAppBadgeCount", null, extra);
            } else if (MobileBrand.VIVO.equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                intent.putExtra("packageName", pkg);
                intent.putExtra("className", launcher.getClassName());
                intent.putExtra("notificationNum", number);
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
