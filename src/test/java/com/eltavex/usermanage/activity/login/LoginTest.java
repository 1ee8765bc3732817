package com.eltavex.usermanage.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** User and staff login against the backend stand-in (J02, J04). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0, "stubs/server/seed.json");
        backend.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Types into the two fields, taps the login button and waits for the answer (the app's fast-click guard
     * keeps its last click across tests while the clock restarts, so the logins share one test). */
    private static Intent login(Activity screen, int userField, String user, String password) throws InterruptedException {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // past the fast-click guard
        ((EditText) screen.findViewById(userField)).setText(user);
        ((EditText) screen.findViewById(R.id.edtPwd)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void loginChecksPasswordThenOpensUserOrStaffHome() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(login(screen, R.id.edtLogin, "13800000001", "wrong"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Intent next = login(screen, R.id.edtLogin, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SPHelper.getInt(MeConstant.UID, 0));
        assertEquals(true, SPHelper.getBoolean("ifHaveLogin", false));

        StaffLoginActivity staff = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        next = login(staff, R.id.edtJobNumber, "S001", "123456");
        assertEquals(MainStaffActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("staff", SPHelper.getString("loginType", ""));
    }
}
