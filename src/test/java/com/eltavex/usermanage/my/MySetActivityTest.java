/*
 * Checks the settings screen under Robolectric. Logging out goes through a confirm dialog: its
 * negative button leaves the screen open and the stored login flag set, and its positive button
 * finishes the screen with result code 136 and overwrites the login flag and uid in SPHelper. Each
 * of the three info links starts WebActivity with the expected title, and the WebView loads the
 * intent's url. That URL is then fetched directly to check that the page holds the matching
 * heading.
 */
package com.eltavex.usermanage.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.oylib.activity.WebActivity;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out and the info pages from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MySetActivityTest {
    /**
     * A class rule, so the backend that serves the info pages fetched in the second test stays up
     * for the whole class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void logoutAsksThenClearsTheLogin() throws Exception {
        // The login flag must be set first, so the cancel step can show that it survives.
        TestSupport.loggedIn("user", 1);
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        TestSupport.click(set.findViewById(R.id.tv_exit));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(set.isFinishing());
        // The default here is false, so this passes only if a true flag is really stored.
        assertTrue(SPHelper.getBoolean("ifHaveLogin", false));

        TestSupport.click(set.findViewById(R.id.tv_exit));
        TestSupport.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(set.isFinishing());
        assertEquals(136, shadowOf(set).getResultCode());
        // The default here is true, so this passes only if the flag was written as false, not
        // merely removed.
        assertFalse(SPHelper.getBoolean("ifHaveLogin", true));
        // The default here is -1, so reading 0 shows that the uid was overwritten with 0 rather
        // than deleted.
        assertEquals(0, SPHelper.getInt(MeConstant.UID, -1));
    }

    @Test
    public void infoPagesShowTheStoredArticles() throws Exception {
        // No loggedIn call here, so the info links are opened without a login set by this test.
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        // Ids and titles are paired by index: each link must open the page with the title at the
        // same position.
        int[] links = {R.id.tv_about_us, R.id.tv_user_xy, R.id.tv_ys};
        String[] titles = {"关于我们", "用户协议", "隐私声明"};
        for (int i = 0; i < links.length; i++) {
            TestSupport.click(set.findViewById(links[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own click.
            Intent intent = shadowOf(set).getNextStartedActivity();
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.oy_title)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.oy_web)).getLastLoadedUrl();
            // The WebView must load exactly the url extra that the settings screen put in the
            // intent.
            assertEquals(intent.getStringExtra("url"), url);
            try (InputStream in = new URL(url).openStream()) { // the page the WebView loads, through the proxy setting
                // Checking for the page's own heading ties each link to its own article, not just
                // to any page that loads.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + titles[i] + "</h3>"));
            }
        }
    }
}
