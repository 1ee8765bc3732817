/*
 * Receives JPush broadcasts, starts PushService, and then branches on the intent action. Before
 * that branch, printBundle logs every extra and saves the latest alert text in SPHelper under
 * "getTuiSongMes". Custom messages are passed on as a local broadcast, but only while a main
 * screen is in the foreground. When a notification is opened, the saved alert text and the stored
 * login keys decide whether the message list, a main screen or the login screen opens.
 * setUnReadMsg sets or clears the launcher badge for some phone makers.
 */
package com.eltavex.usermanage.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.my.MyMsgActivity;
import com.eltavex.usermanage.point.BadgeNumberManager;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "-----------JIGUANG-Example";
    int mesNum = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // PushService is started on every broadcast, whatever its action.
        Intent mIntentService = new Intent(context, PushService.class);
        // From API 26 a background app cannot start a plain service, so the foreground variant is
        // used; the platform then expects the service to call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(mIntentService);
        } else {
            context.startService(mIntentService);
        }

        try {
            Bundle bundle = intent.getExtras();


            // printBundle runs before the dispatch because it stores the alert text under
            // "getTuiSongMes", which the opened-notification branch reads. A null extras bundle
            // throws here, and the catch below logs the error and drops the whole broadcast.
            MyLogUtils.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle, context));


            //注册
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here; nothing in this class stores it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                MyLogUtils.debug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            }

            //消息
            else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String content = bundle.getString("cn.jpush.android.MESSAGE");
                MyLogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + content);
                //处理自定义消息
                processCustomMessage(context, bundle);

            }

            //弹窗
            else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                MyLogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the key is absent, so a missing id logs as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                MyLogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            }

            //点击事件
            else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                MyLogUtils.debug(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                boolean ifHaveLogin = SPHelper.getBoolean("ifHaveLogin", false);
                String account = SPHelper.getString("account", "");
                //此要先登录才行，没登录过还是跳转页面
                if (ifHaveLogin && !TextUtils.isEmpty(account)) {
                    // Holds the alert text that printBundle saved earlier in this same broadcast,
                    // or the text from an older broadcast if this one carried no alert.
                    String getTuiSongMes = SPHelper.getString("getTuiSongMes", "");

                    // This is a substring match, so any alert containing 系统消息 opens the message
                    // list, and no EventBus event is posted.
                    if (getTuiSongMes.contains("系统消息")){
                        Intent i = new Intent(context, MyMsgActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else {

                        // Code 99 carries the alert text. The event is posted before any activity
                        // starts, so only subscribers that are already registered receive it.
                        EventMessage mes = new EventMessage(99,getTuiSongMes);
                        EventBus.getDefault().post(mes);

                        // If loginType is neither "user" nor "staff", the event is still posted
                        // but no screen is opened.
                        if ("user".equals(SPHelper.getString("loginType", ""))) {
                            Intent i = new Intent(context, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }else if ("staff".equals(SPHelper.getString("loginType", ""))){
                            Intent i = new Intent(context, MainStaffActivity.class);
                            i.putExtra("pageType", "startActivity_to_main");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }

                    }

                } else {
                    Intent i = new Intent(context, LoginActivity.class);
                    // The push extras are forwarded so that LoginActivity receives the
                    // notification payload.
                    i.putExtras(bundle);

                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                    // Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }


                // This value is read again here only for logging.
                String getTuiSongMes = SPHelper.getString("getTuiSongMes", "");
                if (!TextUtils.isEmpty(getTuiSongMes)){
                    MyLogUtils.debug("TAG", "------------getTuiSongMes: " + getTuiSongMes);
                }

            }

            //富文本
            else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                MyLogUtils.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            }
            //链接 状态变化
            else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The flag is read from the intent rather than the bundle, and defaults to false
                // when it is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                MyLogUtils.debug(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                MyLogUtils.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle, Context context) {
        MyLogUtils.debug(TAG, "----[MyReceiver] onReceive - " + bundle.keySet().size());
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and connection flag are read with typed getters because they are
            // stored as int and boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", --------1------value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", --------2------value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no line to the result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    MyLogUtils.debug(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level key of the extra JSON becomes its own line. Malformed JSON is
                    // logged and contributes no lines.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", --------5------value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    MyLogUtils.debug(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key, including the alert key itself, appends its own value and then
                // the alert value. For example, a bundle holding a message key and an alert key
                // yields four lines, two of which repeat the alert.
                sb.append("\nkey:" + key + ", --------6------value:" + bundle.get(key));

                sb.append("\nkey:" + key + ", --------7------value:" + bundle.get("cn.jpush.android.ALERT"));
                // 自定义消息等不带通知文本，此时不保存
                if (bundle.get("cn.jpush.android.ALERT") != null) {
                    SPHelper.applyString("getTuiSongMes",bundle.get("cn.jpush.android.ALERT").toString());
                }

            }

        }
        return sb.toString();
    }


    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        MyLogUtils.debug(TAG, "----[MyReceiver] onReceive - " + bundle.getString("cn.jpush.android.MESSAGE"));
        // When neither main activity reports being in the foreground, the custom message is
        // dropped without any broadcast.
        if (MainActivity.isForeground || MainStaffActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Only receivers registered with LocalBroadcastManager for this action receive the
            // message.
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached only when they parse as a non-empty JSON object. For "{}" or
            // unparseable text, the broadcast carries just the message.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }



    /**
     * For a positive num, the badge is set only on Huawei, OPPO or vivo, and other makers are left
     * untouched. A num of zero or less clears the badge to 0 on every maker except Xiaomi. For
     * example, num 3 on a Xiaomi phone changes nothing, and num 0 on a Huawei phone sets the badge
     * to 0.
     */
    public void setUnReadMsg(Context context, int num) {
        //小米方式启动应用自带小红点,所以当手机为小米时不调用此api设置小红点
        if (num>0) {
            if (Build.MANUFACTURER.equalsIgnoreCase("Huawei") || Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                BadgeNumberManager.from(context).setBadgeNumber(num);
            }
            return;
        }
        if (!(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))) {
            BadgeNumberManager.from(context).setBadgeNumber(0);
        }
        return;
    }



}
