/*
 * Seeds extra experiment cases into the live backend table, then opens My experiments from the
 * staff main screen's Me tab. The first page and a pulled second page must add up to all of staff
 * 101's cases, newest first. Rows appended after the last page must not be fetched, because that
 * page reported no next page. Tapping a row then opens the experiment detail with the case id.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.experiment.ExperimentDetialActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loadMore;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static com.eltavex.usermanage.pests.CaseScreens.table;
import static com.eltavex.usermanage.pests.CaseScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My experiments: a staff member's own experiment cases, page by page, until the server says no more. */
@RunWith(RobolectricTestRunner.class)
public class MyExperimentTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void staffPagesThroughOwnExperimentsToTheEnd() throws Exception {
        // table returns the backend's own list, so rows added here appear in later responses.
        List<Map<String, Object>> cases = table(backend.server(), "experiment_cases");
        for (int i = 1; i <= 11; i++) { // with the seeded one, 12 of staff 101's own: a page of 10 and one of 2
            // Each copy of the seeded row keeps its owner and other fields. Only id, title and
            // createtime change, and createtime grows with i, so the row ending in 1 is the oldest
            // added.
            Map<String, Object> c = new HashMap<>(cases.get(0));
            c.put("id", 100.0 + i);
            c.put("title", "试验" + i);
            c.put("createtime", 1700000000.0 + i);
            cases.add(c);
        }
        loggedIn("staff", 101);
        MainStaffActivity main = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        // The third bottom tab is the staff Me page, which holds the experiments entry.
        click(main.findViewById(R.id.btm3_tv));
        click(main.findViewById(R.id.txtExperiment));
        Intent mine = shadowOf(main).getNextStartedActivity();
        MyExperimentActivity screen = Robolectric.buildActivity(MyExperimentActivity.class, mine).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rec_main);
        // The first page holds 10 rows.
        assertTrue(waitFor(() -> titles(rv).size() == 10));
        assertEquals("水稻叶面肥对比", titles(rv).get(0)); // newest first; 玉米缓释肥试验 is a user's
        assertEquals(View.GONE, screen.findViewById(R.id.none).getVisibility());

        SmartRefreshLayout pull = screen.findViewById(R.id.srl_all);
        loadMore(pull);
        // The second page brings the total to 12, and its last row is the oldest added case, i =
        // 1.
        assertTrue(waitFor(() -> titles(rv).size() == 12));
        assertEquals("试验1", titles(rv).get(11));
        for (int i = 1; i <= 10; i++) { // a page 3 would now hold two rows, but the last page said next 0
            Map<String, Object> c = new HashMap<>(cases.get(0));
            // These rows are newer than every case seen so far, so they would lead any page that
            // fetched them.
            c.put("id", 200.0 + i);
            c.put("createtime", 1800000000.0 + i);
            cases.add(c);
        }
        loadMore(pull);
        // No request is expected, so there is nothing to wait for. Instead the loop lets the main
        // looper run for about a second in 10 ms steps, so any late response would land before the
        // count is checked.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(12, titles(rv).size());

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExperimentDetialActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is the seeded case, id 1, passed as getId. The default of -1 makes a missing extra
        // fail.
        assertEquals(1, detail.getIntExtra("getId", -1));
    }
}
