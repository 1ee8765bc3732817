/*
 * Drives WelcomeActivity under Robolectric through its saved-login states: the privacy panel on a
 * fresh start, then routing to LoginActivity, MainActivity or MainStaffActivity by what
 * SharedPreferences hold. Each step builds a new WelcomeActivity and reads the Intent it starts,
 * so every later step depends on the preferences the earlier steps left behind.
 */
package com.eltavex.usermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.activity.login.WelcomeActivity;
import com.eltavex.usermanage.fragment.HomeFragment;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Starts the welcome screen and returns the screen it leads to once its 2 s timer ran out. */
    private Intent next(WelcomeActivity welcome) {
        // Advancing the main looper by 3 s runs past the 2 s timer, so its activity start has
        // already been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void privacyThenRoutesBySavedLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rlPrivacy).getVisibility());
        // While the privacy panel shows, btnToNext is expected to be disabled.
        assertFalse(welcome.findViewById(R.id.btnToNext).isEnabled());

        welcome.findViewById(R.id.btnAgree).performClick();
        assertEquals(View.GONE, welcome.findViewById(R.id.rlPrivacy).getVisibility());
        // With no login saved, the timer leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(welcome).getComponent().getClassName());

        // A saved user login (flag set, uid 7, type "user") should route the timer to
        // MainActivity.
        SPHelper.applyBoolean("ifHaveLogin", true);
        SPHelper.applyInt(MeConstant.UID, 7);
        SPHelper.applyString("loginType", "user");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement from the first launch is remembered, so a second launch skips the privacy
        // panel.
        assertEquals(View.GONE, welcome.findViewById(R.id.rlPrivacy).getVisibility());
        Intent toMain = next(welcome);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // MainActivity opens on HomeFragment in frame_ly. After recreate, exactly one fragment
        // sits in that container, so restoring state adds no second copy.
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.frame_ly) instanceof HomeFragment);
        main.recreate();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frame_ly).count());

        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Clicking btnToNext starts MainActivity at once; next() then returning null shows that
        // the timer starts nothing more.
        welcome.findViewById(R.id.btnToNext).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(next(welcome));

        // Only loginType changes here, and "staff" should route to MainStaffActivity.
        SPHelper.applyString("loginType", "staff");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainStaffActivity.class.getName(), next(welcome).getComponent().getClassName());
    }
}
