/*
 * Sends push broadcasts with the action strings the push SDK uses and lets the manifest-registered
 * MyReceiver handle them. The push helper checks that every delivery starts PushService and
 * returns whatever activity the receiver opened. The first test changes login state, stored
 * account and login type between taps, since the destination screen depends on those values and on
 * the alert text. The second test sends a custom message while MainActivity is paused and again
 * after it resumes, to check the unread point is shown only in front. An EventBus subscriber is
 * registered only around the pushes whose posted events are asserted.
 */
package com.eltavex.usermanage.jiguang;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.my.MyMsgActivity;
import com.oylib.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push broadcasts as the host delivers them to the manifest's MyReceiver. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @ClassRule
    public static final Backend backend = new Backend();

    public static class Events {
        final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage m) {
            got.add(m);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends a push broadcast to the app; returns the activity it starts (null if none) after checking that
     * it started PushService. */
    private static Intent push(String action, String alert) {
        // setPackage confines the broadcast to this app, where the manifest receiver picks it up.
        Intent push = new Intent(action).setPackage(app().getPackageName());
        if (alert != null) push.putExtra("cn.jpush.android.ALERT", alert);
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        app().sendBroadcast(push);
        // Running the main looper lets the receiver finish before the started service and activity
        // are read.
        ShadowLooper.idleMainLooper();
        // getNextStartedService consumes the queued service intent, so each push checks its own
        // service start.
        assertEquals(PushService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // Returns null when the receiver opened no screen.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensByLoginAndText() {
        String opened = "cn.jpush.android.intent.NOTIFICATION_OPENED";
        Intent next = push(opened, "订单已发货");
        // While logged out, a tapped notification opens the login screen and passes the alert
        // along.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("订单已发货", next.getStringExtra("cn.jpush.android.ALERT"));

        TestSupport.loggedIn("user", 1);
        // Once logged in with an account stored, the receiver picks the destination from the alert
        // text; a system-message alert opens MyMsgActivity.
        SPHelper.applyString("account", "u13800000001");
        next = push(opened, "系统消息：春耕讲座");
        assertEquals(MyMsgActivity.class.getName(), next.getComponent().getClassName());

        Events events = new Events();
        // Unregistering in finally ensures a failed assertion does not leave this subscriber on
        // the default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            next = push(opened, "您的提问有了新回答");
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The answered-question alert opens MainActivity and also posts an event of type 99
            // carrying the alert text.
            assertEquals(99, events.got.get(0).getType());
            assertEquals("您的提问有了新回答", events.got.get(0).getMessage());

            // The staff login type switches the same kind of tap to MainStaffActivity, with a page
            // type naming the main-screen start.
            SPHelper.applyString("loginType", "staff");
            next = push(opened, "新客户待跟进");
            assertEquals(MainStaffActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("startActivity_to_main", next.getStringExtra("pageType"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The last tapped alert text is kept in preferences under getTuiSongMes.
        assertEquals("新客户待跟进", SPHelper.getString("getTuiSongMes", ""));
    }

    @Test
    public void customMessageReachesOnlyTheMainScreenInFront() {
        TestSupport.loggedIn("user", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View point = main.get().findViewById(R.id.txtPoint);
        // Hiding the point first means only a delivered message can make it visible.
        point.setVisibility(View.GONE);
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "hello").putExtra("cn.jpush.android.EXTRA", "{\"k\":\"v\"}");

        // While paused, MainActivity is not in front, so the message must leave the point hidden.
        main.pause();
        app().sendBroadcast(message);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, point.getVisibility());

        main.resume();
        app().sendBroadcast(message);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, point.getVisibility());
        // A custom message also starts a service.
        assertTrue(shadowOf(app()).getNextStartedService() != null);
    }
}
