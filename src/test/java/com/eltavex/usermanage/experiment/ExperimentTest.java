/*
 * Drives the experiment-case screens under Robolectric against one Backend shared by the class:
 * the home tab's four crop lists and keyword search, the detail screen, and the add form with
 * photos. Each test first sets who is logged in with loggedIn, then builds activities and polls
 * with waitFor until asynchronous loads reach the views. experimentsTab collects each child list
 * by its own cropId, so tests index lists by crop. Tests that change server rows put them back,
 * because every test here counts on the seeded cases.
 */
package com.eltavex.usermanage.experiment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;


import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static com.eltavex.usermanage.pests.CaseScreens.fill;
import static com.eltavex.usermanage.pests.CaseScreens.table;
import static com.eltavex.usermanage.pests.CaseScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Experiment cases: crop tabs and search, view, add with photos, for users and staff. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentTest {
    /**
     * A single instance serves every test in the class, so its tables keep any change a test
     * makes.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * A fresh folder for each test, passed to fill as the root for the picked photo files; JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();

    /** Opens the experiments tab of the home screen; waits for its crop tabs and gives their lists by crop id. */
    private static ExperimentFragment experimentsTab(MainActivity main, RecyclerView[] byCrop, View[] empty) throws Exception {
        click(main.findViewById(R.id.btm2_tv));
        ExperimentFragment tab = null;
        // If more than one ExperimentFragment is attached, the last one found is used; if none is,
        // tab stays null and the wait below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExperimentFragment) tab = (ExperimentFragment) f;
        }
        // Copied into an effectively final local so the lambda below can capture it.
        ExperimentFragment experiments = tab;
        // The four crop children are added asynchronously, and the loop below assumes all four are
        // present.
        assertTrue(waitFor(() -> experiments.getChildFragmentManager().getFragments().size() == 4));
        for (Fragment f : experiments.getChildFragmentManager().getFragments()) {
            // The arrays are filled by each child's cropId, so the order getFragments returns does
            // not matter.
            int crop = ((ExperimentFragmentChild) f).cropId;
            byCrop[crop] = f.getView().findViewById(R.id.recyclerview);
            empty[crop] = f.getView().findViewById(R.id.txtEmpty);
        }
        return experiments;
    }

    @Test
    public void userBrowsesExperimentsByCropTabAndKeyword() throws Exception {
        loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] byCrop = new RecyclerView[4];
        View[] empty = new View[4];
        ExperimentFragment experiments = experimentsTab(main, byCrop, empty);
        // Crop 0 holds both seeded cases and crops 1 and 2 one each; crop 3 has none, so its empty
        // view must be visible.
        assertTrue(waitFor(() -> titles(byCrop[0]).equals(Arrays.asList("玉米缓释肥试验", "水稻叶面肥对比"))
                && titles(byCrop[1]).equals(Arrays.asList("水稻叶面肥对比"))
                && titles(byCrop[2]).equals(Arrays.asList("玉米缓释肥试验"))
                && empty[3].getVisibility() == View.VISIBLE));
        assertEquals("玉米", ((TextView) byCrop[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtName)).getText().toString());

        // Setting the search text refilters every crop list. Only the case whose title contains
        // the keyword is left, so crop 2's list empties.
        experiments.edtSearch.setText("叶面肥");
        assertTrue(waitFor(() -> titles(byCrop[0]).equals(Arrays.asList("水稻叶面肥对比"))
                && empty[2].getVisibility() == View.VISIBLE));
        // Tapping a row records a start of the detail activity with the case id in the getId
        // extra; the activity itself is not built.
        click(byCrop[0].findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ExperimentDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("getId", -1));
    }

    @Test
    public void detailShowsBeforePlanAfterAndTheirPhotos() throws Exception {
        loggedIn("user", 1);
        // Built directly with the same getId extra a list row sends.
        ExperimentDetialActivity screen = Robolectric.buildActivity(ExperimentDetialActivity.class,
                new Intent().putExtra("getId", 1)).setup().get();
        TextView title = screen.findViewById(R.id.txtTitle);
        // The detail loads asynchronously, and an empty title means the response has not arrived
        // yet.
        assertTrue(waitFor(() -> title.getText().length() > 0));
        assertEquals("水稻叶面肥对比", title.getText().toString());
        assertEquals("叶色偏黄", ((TextView) screen.findViewById(R.id.txtBefore)).getText().toString());
        assertEquals("分蘖期喷施叶面肥两次", ((TextView) screen.findViewById(R.id.txtTreatmentPlan)).getText().toString());
        assertEquals("叶色转绿，分蘖增加", ((TextView) screen.findViewById(R.id.txtAfter)).getText().toString());
        assertEquals(Arrays.asList("http://api-host.example/static/cases/e1-b.jpg"),
                ((BGANinePhotoLayout) screen.findViewById(R.id.photoNineAfter)).getData());

        // a case without before photos still shows its after photos
        loggedIn("staff", 101);
        // The server row is edited in place. Removing syq_images makes the second case look as if
        // it had no before photos, and the put after the title appears restores it for the other
        // tests.
        Map<String, Object> second = table(backend.server(), "experiment_cases").get(1);
        Object before = second.remove("syq_images");
        screen = Robolectric.buildActivity(ExperimentDetialActivity.class, new Intent().putExtra("getId", 2)).setup().get();
        TextView staffTitle = screen.findViewById(R.id.txtTitle);
        assertTrue(waitFor(() -> "玉米缓释肥试验".contentEquals(staffTitle.getText())));
        second.put("syq_images", before);
        // The after grid still fills, with its single photo, when the before list is absent.
        assertEquals(1, ((BGANinePhotoLayout) screen.findViewById(R.id.photoNineAfter)).getItemCount());
    }

    /** The form names the first missing field, in its order, and posts nothing until all are there; then the
     * photos go up group by group and the open lists reload with the new case. */
    @Test
    public void addNamesFirstMissingFieldThenPublishesCaseWithPhotos() throws Exception {
        loggedIn("staff", 101);
        MainStaffActivity main = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        RecyclerView[] byCrop = new RecyclerView[4];
        ExperimentFragment experiments = experimentsTab(main, byCrop, new View[4]);
        // Waits for both seeded cases, so the later reload check compares against a loaded list.
        assertTrue(waitFor(() -> titles(byCrop[0]).size() == 2));
        click(experiments.getView().findViewById(R.id.txtAdd));
        // The form is started for a result, and here its recorded intent is replayed into a real
        // activity.
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        SendExperimentActivity form = Robolectric.buildActivity(SendExperimentActivity.class, add.intent).setup().get();

        // Each row holds the toast expected while that field is still empty, the field's view, and
        // the value fill then enters. Order matters because the form reports only the first
        // missing field. For photo grids the value is a comma-separated list of file names: two
        // before photos here.
        Object[][] steps = {
                {"请输入实验室图标题！", R.id.edtTitle, "小麦拌种试验"},
                {"请选择农作物类型！", R.id.llCropsName, "小麦"},
                {"请输入使用前描述！", R.id.edtBefore, "出苗不齐"},
                {"请输入实验方案！", R.id.edtTreatmentPlan, "播前药剂拌种"},
                {"请输入使用后描述！", R.id.edtAfter, "出苗整齐"},
                {"请上传使用前图片!", R.id.bgaNinePhotoBefore, "b1.jpg,b2.jpg"},
                {"请上传使用后图片!", R.id.bgaNinePhotoAfter, "a.jpg"},
                {"请上传封面图片!", R.id.bgaNinePhotoCover, "c.jpg"},
        };
        fill(form, photos.getRoot(), steps);
        // Still the two seeded rows, so no incomplete attempt reached the server.
        assertEquals(2, table(backend.server(), "experiment_cases").size());

        click(form.findViewById(R.id.btnSend));
        // The form finishes itself once the server accepts the case.
        assertTrue(waitFor(form::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> added = table(backend.server(), "experiment_cases").get(2);
        // The crop picked in the second step is stored as type 3, the same crop id whose list
        // shows the new case at the end.
        assertEquals("3", added.get("nongzuowu_type"));
        // yid carries the logged-in staff id, 101.
        assertEquals("101", added.get("yid"));
        assertEquals("0", added.get("identification"));
        // The two before files, b1 and b2, give two entries in syq_images.
        assertEquals(2, ((List<?>) added.get("syq_images")).size());
        // The open lists reload: the new case heads the all-crops list and is the only case under
        // crop 3.
        assertTrue(waitFor(() -> titles(byCrop[0]).get(0).equals("小麦拌种试验") && titles(byCrop[3]).equals(Arrays.asList("小麦拌种试验"))));
        table(backend.server(), "experiment_cases").remove(added); // the other tests count the seeded cases
    }
}
