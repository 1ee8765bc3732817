/*
 * Stand-in for the JPush client SDK's JCommonService: holds no push connection. It may be started with
 * startForegroundService, so it goes to the foreground with a minimal notification and stops at once.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "push")
                    .setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
