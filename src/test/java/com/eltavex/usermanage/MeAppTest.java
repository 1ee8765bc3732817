package com.eltavex.usermanage;

import android.content.Context;
import android.os.Looper;

import com.eltavex.usermanage.activity.login.WelcomeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.oylib.utils.SPHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Start-up with a saved login: the IM session comes back and the app opens on the saved side's home. */
@RunWith(RobolectricTestRunner.class)
public class MeAppTest {

    @Test
    public void restartWithSavedLoginRestoresTheImSessionAndOpensStaffHome() {
        MeApp app = (MeApp) RuntimeEnvironment.getApplication();
        NIMClient.setAccount(null);
        app.onCreate(); // nothing saved yet: no IM session
        assertNull(NIMClient.getAccount());

        // what a staff login saved (StaffLoginActivity and SignHandler) after the privacy consent, then the app starts again
        TestSupport.loggedIn("staff", 101);
        SPHelper.applyString("account", "s001");
        SPHelper.applyString("token", "tok-staff-101");
        app.getSharedPreferences("isFirstLogin", Context.MODE_PRIVATE).edit().putBoolean("isFirstLogin", false).commit();
        app.onCreate();
        assertEquals("s001", NIMClient.getAccount());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainStaffActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
