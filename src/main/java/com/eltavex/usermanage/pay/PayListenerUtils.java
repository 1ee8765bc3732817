/*
 * One process-wide instance, created on the first getInstance call, keeps a list of
 * PayResultListener objects. addSuccess, addError and addCancel call the matching method on each
 * registered listener, and addSuccess also sends a broadcast restricted to this app's package.
 */
package com.eltavex.usermanage.pay;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：登记的 PayResultListener 收到结果；成功时另发 "Success" 广播（下单页监听它）。
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final Context mContext;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils(Context context) {
        // Keeping the application context instead of the caller's avoids holding a screen alive
        // for the singleton's lifetime.
        mContext = context.getApplicationContext();
    }

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils(context);
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Registering the same listener twice is ignored, so it is called once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Iterating a copy lets a listener remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener l : new ArrayList<>(listeners)) {
            l.onPaySuccess();
        }
        mContext.sendBroadcast(new Intent("Success").setPackage(mContext.getPackageName()));
    }

    public void addError() {
        for (PayResultListener l : new ArrayList<>(listeners)) {
            l.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener l : new ArrayList<>(listeners)) {
            l.onPayCancel();
        }
    }
}
