/*
 * Drives the user home screen of MainActivity against a Backend shared by the class: hot goods,
 * the rolling notices, the birthday greeting, and the daily sign-in that awards points. Tests edit
 * rows of the users table before building the screen, and home() waits until the recommended grid
 * has items, so the later checks see loaded data.
 */
package com.eltavex.usermanage.fragment;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user home page and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Returns the server's live rows; edits made through it are what the next request sees.
     */
    private static List<Map<String, Object>> table(String name) {
        return backend.server().table(name);
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerviewRecommend);
        // The grid fills asynchronously, and a non-empty adapter marks the first load as done.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 0));
        return main;
    }

    @Test
    public void homeShowsHotGoodsNoticesAndBirthdayGreeting() throws Exception {
        TestSupport.loggedIn("user", 1);
        // substring(4) drops the four year digits of today's ISO date and keeps -MM-dd. Joined to
        // a fixed year, the birthday falls on today whenever the test runs.
        table("users").get(0).put("shengri", "1980" + LocalDate.now().toString().substring(4));
        MainActivity main = home();
        List<HomeShopBean> hot = ((HomeGoodsAdapter) ((RecyclerView) main.findViewById(R.id.recyclerviewRecommend)).getAdapter()).getData();
        assertEquals(4, hot.size());
        assertEquals("Urea Fertilizer 46%", hot.get(0).getTitle()); // best seller first
        // The notices sit in a TextSwitcher, and its current child shows the first one.
        assertEquals("您的订单已发货", ((TextView) ((android.widget.TextSwitcher) main.findViewById(R.id.verticalRollingView)).getCurrentView()).getText().toString());
        // The latest dialog is the greeting, because the stored birthday matches today.
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) birthday.findViewById(R.id.txtCxt)).getText().toString().startsWith("尊敬的Li Farmer客户"));
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        TestSupport.loggedIn("user", 1);
        // Points start at 5, so the award of 10 makes the shown total 15.
        table("users").get(0).put("jifen", 5);
        MainActivity main = home();
        click(main.findViewById(R.id.txtSign));
        // Waits until the latest dialog is the result dialog holding txtJiFen, not just any
        // dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtJiFen) != null));
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("+10积分", ((TextView) signed.findViewById(R.id.txtJiFen)).getText().toString());
        assertEquals("15", ((TextView) signed.findViewById(R.id.txtJiFenTotal)).getText().toString());

        // a second sign-in the same day: the server refuses it, and a reloaded home page refuses it itself
        click(main.findViewById(R.id.txtSign));
        assertTrue(toast("您今天已签到过了"));
        // Cleared so the next assertion can only see a toast raised by the reloaded screen.
        ShadowToast.reset();
        MainActivity again = home();
        click(again.findViewById(R.id.txtSign));
        assertEquals("您今天已签到过了", ShadowToast.getTextOfLatestToast());
        // Points are still 15 and user 1 has one sign row, so neither refusal wrote anything.
        // String.valueOf lets the filter match uid whether it is stored as a number or as text.
        assertEquals(15, ((Number) table("users").get(0).get("jifen")).intValue());
        assertEquals(1, table("signs").stream().filter(s -> "1".equals(String.valueOf(s.get("uid")))).count());
    }
}
