package com.oylib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class MyUtil {
    private static long lastClick;

    public static void mytoast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void mytoast0(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the layout draw behind the status bar, tinted colorRes (0: transparent); darkIcons asks for
     * dark status-bar icons. The caller pads its title bar by getStatusBarHeight.
     */
    public static void setStatusBar(Activity activity, Window window, boolean darkIcons, int colorRes) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when at least a second has passed since the last allowed click (the click may go on). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 1000) return false;
        lastClick = now;
        return true;
    }

    /** Starts the 60 s wait before the SMS code may be sent again, shown on tv. */
    public static CountDownTimer startTime(final TextView tv) {
        tv.setClickable(false);
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText("(" + millisUntilFinished / 1000 + ") 秒后可发送");
            }

            @Override
            public void onFinish() {
                tv.setText("重新获取");
                tv.setClickable(true);
            }
        }.start();
    }
}
