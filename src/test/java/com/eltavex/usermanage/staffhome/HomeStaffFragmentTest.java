/*
 * Tests the staff home list in MainStaffActivity against the Backend server: loading, searching,
 * filtering, calling, adding to the team chat and paging. Every test begins with open(), which
 * logs in staff 101 and waits for the first rows. The names are read from the RecyclerView's
 * laid-out children, so only rows actually on screen count. The server is a class rule, so table
 * edits made by one test (a birthday, a blanked team id, a membership row) stay visible to tests
 * run after it; the paging test removes its extra customers in finally.
 */
package com.eltavex.usermanage.staffhome;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.collect;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff's customer list: browse, search and filter, call, add to the group chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough to show every row of a page
public class HomeStaffFragmentTest {
    /**
     * A single server for the whole class, whose tables keep their edits from test to test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    private MainStaffActivity open() throws Exception {
        loggedIn("staff", 101);
        MainStaffActivity home = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        // Waits for the first load, so callers can read rows at once.
        assertTrue(waitFor(() -> names(home).size() > 0));
        return home;
    }

    /** The names the list shows, top to bottom. */
    static List<String> names(MainStaffActivity home) {
        // Reads the attached child views, not the adapter data, so off-screen rows are missed; the
        // tall screen qualifier keeps a whole page laid out.
        RecyclerView list = home.findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return out;
    }

    private static boolean shows(MainStaffActivity home, String... expected) throws InterruptedException {
        // Order matters: the shown names must equal the expected ones exactly, from top to bottom.
        return waitFor(() -> names(home).equals(java.util.Arrays.asList(expected)));
    }

    /**
     * A child value of 0 returns the row itself, and any other value returns that view inside the
     * row; names must match exactly.
     */
    private static View row(MainStaffActivity home, String name, int child) {
        RecyclerView list = home.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(name)) return child == 0 ? row : row.findViewById(child);
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps a date field of the filter dialog and confirms the picker on the given yyyy-MM-dd. */
    static void pickDate(View field, String date) throws Exception {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        String[] ymd = date.split("-");
        // The wheels take the year minus 1900, the month minus 1 and the day minus 1; for example
        // year Y, month 5, day 1 gives Y-1900, 4 and 0.
        int[] values = {Integer.parseInt(ymd[0]) - 1900, Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]) - 1};
        int wheel = 0;
        // Values go to the NumberPickers in view-tree order, so the picker must hold the year,
        // month and day wheels in that order.
        for (View v : all) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[wheel++]);
        // Clicks every TextView whose text equals the confirm label.
        for (View v : all) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) click(v);
    }

    @Test
    public void browseSearchAndOpenCustomer() throws Exception {
        // Sets customer 2's birthday to today's month and day before the screen opens, so the
        // birthday dialog on load names that customer.
        Map<String, Object> zhang = BackendServer.find(backend.server().table("customers"), "id", "2");
        zhang.put("shengri", "1982-" + new SimpleDateFormat("MM-dd").format(new Date()));
        MainStaffActivity home = open();
        // Staff 101's three customers, in the order the server returns them.
        assertTrue(shows(home, "Chen Greenhouse", "Zhang Orchard", "Li Farmer"));
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertEquals("今天是您的客户Zhang Orchard的生日呦 快送去祝福吧", ((TextView) birthday.findViewById(R.id.txtCxt)).getText().toString());

        ((EditText) home.findViewById(R.id.edtSearch)).setText("Zhang");
        assertTrue(shows(home, "Zhang Orchard"));
        // The clean button empties the search box and the full list returns.
        click(home.findViewById(R.id.rlClean));
        assertTrue(shows(home, "Chen Greenhouse", "Zhang Orchard", "Li Farmer"));

        // Tapping a row starts StaffDetialActivity with the customer's id in the getId extra.
        click(row(home, "Li Farmer", 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StaffDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("getId", -1));
    }

    /** Opens the filter dialog, taps the given tags, sets the given dates (null leaves one) and confirms. */
    private static void filter(MainStaffActivity home, int[] tags, String createFrom, String createTo,
                               String orderFrom, String orderTo) throws Exception {
        // Each call opens a new filter dialog and taps tags by their child index in the
        // TagFlowLayout; a null date leaves that field as it was, so earlier choices persist until
        // cleared.
        click(home.findViewById(R.id.imgScreen));
        Dialog screen = ShadowDialog.getLatestDialog();
        TagFlowLayout flow = screen.findViewById(R.id.flowLabel);
        for (int tag : tags) click(flow.getChildAt(tag));
        String[] dates = {createFrom, createTo, orderFrom, orderTo};
        // Dates map in order to creation start, creation end, follow-up start and follow-up end.
        int[] fields = {R.id.txtCreateBegin, R.id.txtCreateEnd, R.id.txtOrderBegin, R.id.txtOrderEnd};
        for (int i = 0; i < 4; i++) if (dates[i] != null) pickDate(screen.findViewById(fields[i]), dates[i]);
        click(screen.findViewById(R.id.txtSure));
    }

    private static void clearFilter(MainStaffActivity home) throws Exception {
        click(home.findViewById(R.id.imgScreen));
        // The clear button resets the filter and reloads the full list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtClear));
    }

    @Test
    public void filtersByTypeCreationAndFollowUpDatesAloneAndTogether() throws Exception {
        MainStaffActivity home = open();
        // Tags 1 and 2 keep two customer types and drop the third customer.
        filter(home, new int[]{1, 2}, null, null, null, null); // 合作社, 散户
        assertTrue(shows(home, "Chen Greenhouse", "Zhang Orchard"));
        clearFilter(home);
        assertTrue(shows(home, "Chen Greenhouse", "Zhang Orchard", "Li Farmer"));

        // A creation range alone keeps the two customers created inside it.
        filter(home, new int[0], "2024-02-01", "2024-12-31", null, null);
        assertTrue(shows(home, "Chen Greenhouse", "Zhang Orchard"));
        clearFilter(home);
        // After clearing, a follow-up range alone keeps only the customer followed up in it.
        filter(home, new int[0], null, null, "2024-05-01", "2024-06-30");
        assertTrue(shows(home, "Li Farmer"));

        // the follow-up range is still set: add the type and the creation range
        filter(home, new int[]{1}, "2024-02-01", "2024-12-31", "2024-06-01", "2024-07-31");
        // Type, creation range and follow-up range together narrow the list to one customer.
        assertTrue(shows(home, "Zhang Orchard"));
        ((EditText) home.findViewById(R.id.edtSearch)).setText("Li");
        // The search combines with the active filters; no row matches, so the empty label becomes
        // visible.
        assertTrue(waitFor(() -> home.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void callAsksThenDialsOrSaysTheNumberIsWrong() throws Exception {
        MainStaffActivity home = open();
        // Calling asks first; confirming starts ACTION_DIAL with the stored phone as a tel: URI,
        // so nothing is dialled without the user.
        click(row(home, "Li Farmer", R.id.txtCall));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要拨打电话？", ((TextView) ask.findViewById(R.id.txtContent)).getText().toString());
        click(ask.findViewById(R.id.txtSure));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // For a customer whose stored number is rejected, confirming shows a toast and starts no
        // intent.
        click(row(home, "Chen Greenhouse", R.id.txtCall));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtSure));
        assertEquals("联系电话错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void addsToTheStaffTeamOrCreatesItFirst() throws Exception {
        MainStaffActivity home = open();
        // Adding to the team writes one membership row carrying the team id already stored on
        // staff 101.
        click(row(home, "Li Farmer", R.id.txtInQun));
        assertTrue(waitFor(() -> backend.server().table("customer_qun").size() == 1));
        assertEquals(home.getString(R.string.invite_member_success), ShadowToast.getTextOfLatestToast());
        Map<String, Object> member = backend.server().table("customer_qun").get(0);
        assertEquals("1001", member.get("qun_id"));

        // With staff 101's team id blank, the next add first creates a team, stores its new id on
        // the staff row and in preferences, then adds the member.
        BackendServer.find(backend.server().table("staff"), "id", "101").put("qun_id", ""); // no team yet
        // open() builds a new screen after the change and logs in again.
        MainStaffActivity fresh = open();
        click(row(fresh, "Zhang Orchard", R.id.txtInQun));
        assertTrue(waitFor(() -> backend.server().table("customer_qun").size() == 2));
        String team = String.valueOf(BackendServer.find(backend.server().table("staff"), "id", "101").get("qun_id"));
        assertTrue(!team.isEmpty() && !team.equals("1001"));
        assertEquals(team, backend.server().table("customer_qun").get(1).get("qun_id"));
        assertEquals(team, com.oylib.utils.SPHelper.getString("wagnyiQunId", ""));
        assertTrue(ShadowToast.showedToast("已加入聊天室"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        List<Map<String, Object>> customers = backend.server().table("customers");
        List<Map<String, Object>> extra = new ArrayList<>();
        // Nine extra customers of staff 101 bring the total to twelve, more than the first page of
        // ten.
        for (int i = 1; i <= 9; i++) {
            Map<String, Object> c = new java.util.HashMap<>();
            c.put("id", 100 + i);
            c.put("yid", 101);
            c.put("name", "Extra " + i);
            extra.add(c);
        }
        customers.addAll(extra);
        // The extra rows are removed in finally, so later tests in this class see only the
        // original three customers.
        try {
            MainStaffActivity home = open();
            // Only ten customers show after the first load.
            assertEquals(10, names(home).size());
            View refresh = home.findViewById(R.id.smartRefreshLayout);
            // A drag of 600 px upward from the middle of the refresh layout, over 150 ms, starts
            // load-more.
            long t = android.os.SystemClock.uptimeMillis();
            float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - 600, 0));
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
            RecyclerView list = home.findViewById(R.id.recyclerview);
            // The adapter count is checked instead of the visible children, because the new page
            // is laid out below the screen.
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12)); // the page below the screen's end
            // Item 11, the last of the twelve, is the seeded customer the first page did not
            // include.
            assertEquals("Li Farmer", ((com.eltavex.usermanage.adapter.HomeStaffAdapter) list.getAdapter()).getData().get(11).getName());
        } finally {
            customers.removeAll(extra);
        }
    }
}
