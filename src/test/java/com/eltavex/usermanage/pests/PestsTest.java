/*
 * Covers pest cases under Robolectric. The user home tab is browsed and searched by keyword, and
 * staff get one child tab per crop, all filtered from the parent's search box. The detail screen
 * is checked for its four photo grids, including a case with no symptom photos. A held crop list
 * answers only after the staff home is destroyed, and a new case is added through
 * SendPestsActivity using CaseScreens.fill. The tests share the class-wide backend store and edit
 * its tables directly; every edit is undone, so each test still sees the three seeded cases.
 * pestsTab finds the tab's fragment in either home activity.
 */
package com.eltavex.usermanage.pests;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;


import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static com.eltavex.usermanage.pests.CaseScreens.fill;
import static com.eltavex.usermanage.pests.CaseScreens.table;
import static com.eltavex.usermanage.pests.CaseScreens.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pest cases: browse and search, view, add with photos, for users and staff. */
@RunWith(RobolectricTestRunner.class)
public class PestsTest {
    /**
     * A class rule, so every test here reads and edits one backend store.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * A new folder for each test; CaseScreens.pick writes the picked photo files into it.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();

    /** Opens the pests tab of the home screen and gives the tab's fragment. */
    private static Fragment pestsTab(MainActivity main) throws Exception {
        // The pests tab must be selected before its fragment can be looked up below.
        click(main.findViewById(R.id.btm1_tv));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The user home and the staff home show different fragment classes, so both classes
            // are accepted.
            if (f instanceof PestsFragment || f instanceof PestsFragmentNew) return f;
        }
        throw new AssertionError("no pests tab");
    }

    @Test
    public void userBrowsesSearchesAndOpensPestCases() throws Exception {
        loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = pestsTab(main).getView();
        RecyclerView rv = tab.findViewById(R.id.recyclerview);
        // The three seeded cases, each title made of the name and the type in brackets.
        assertTrue(waitFor(() -> titles(rv).equals(Arrays.asList("玉米螟(虫害)", "稻瘟病(病害)", "稻飞虱(虫害)"))));
        assertEquals("玉米", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtName)).getText().toString());

        ((EditText) tab.findViewById(R.id.edtSearch)).setText("瘟");
        // Typing into the search box filters the list without pressing any button, leaving one
        // match.
        assertTrue(waitFor(() -> titles(rv).equals(Arrays.asList("稻瘟病(病害)"))));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PestsDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the case id under the "getId" extra.
        assertEquals(2, detail.getIntExtra("getId", -1));

        ((EditText) tab.findViewById(R.id.edtSearch)).setText("没有这种病");
        // A keyword that matches nothing shows the empty view instead of rows.
        assertTrue(waitFor(() -> tab.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE));
    }

    /** Staff see one tab per crop: each lists that crop's cases holding the search box's keyword. */
    @Test
    public void staffCropTabsFilterByCropAndKeyword() throws Exception {
        loggedIn("staff", 101);
        MainStaffActivity main = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        PestsFragmentNew pests = (PestsFragmentNew) pestsTab(main);
        // Four child tabs, one per crop.
        assertTrue(waitFor(() -> pests.getChildFragmentManager().getFragments().size() == 4));
        RecyclerView[] byCrop = new RecyclerView[4];
        View[] empty = new View[4];
        for (Fragment f : pests.getChildFragmentManager().getFragments()) {
            // cropId indexes the arrays below, so the crop ids must lie in 0..3.
            int crop = ((PestsFragmentChildNew) f).cropId;
            byCrop[crop] = f.getView().findViewById(R.id.recyclerview);
            empty[crop] = f.getView().findViewById(R.id.txtEmpty);
        }
        // Crop 0 lists all three cases, crops 1 and 2 list their own, and crop 3 has none, so its
        // empty view shows.
        assertTrue(waitFor(() -> titles(byCrop[0]).size() == 3
                && titles(byCrop[1]).equals(Arrays.asList("稻瘟病(病害)", "稻飞虱(虫害)"))
                && titles(byCrop[2]).equals(Arrays.asList("玉米螟(虫害)"))
                && empty[3].getVisibility() == View.VISIBLE));

        // The keyword is typed into the parent's box, and every child tab must apply it.
        pests.edtSearch.setText("飞虱");
        assertTrue(waitFor(() -> titles(byCrop[0]).equals(Arrays.asList("稻飞虱(虫害)"))
                && titles(byCrop[1]).equals(Arrays.asList("稻飞虱(虫害)"))
                && empty[2].getVisibility() == View.VISIBLE));
    }

    @Test
    public void detailShowsTheCaseAndItsFourPhotoGrids() throws Exception {
        loggedIn("user", 1);
        Intent intent = new Intent().putExtra("getId", 2);
        PestsDetialActivity screen = Robolectric.buildActivity(PestsDetialActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.txtPestsName);
        // The name is filled in only once the backend answers, so the fields are read after it
        // shows.
        assertTrue(waitFor(() -> name.getText().length() > 0));
        assertEquals("稻瘟病", name.getText().toString());
        assertEquals("病害", ((TextView) screen.findViewById(R.id.txtPestsType)).getText().toString());
        assertEquals("水稻", ((TextView) screen.findViewById(R.id.txtCropsName)).getText().toString());
        assertEquals("天气：阴雨 26℃湿度90", ((TextView) screen.findViewById(R.id.txtWeather)).getText().toString());
        assertEquals("稻瘟灵喷雾", ((TextView) screen.findViewById(R.id.txtTreatmentPlan)).getText().toString());
        for (int grid : new int[]{R.id.photoNineSymptoms, R.id.photoNineHarm, R.id.photoNineBefore, R.id.photoNineAfter}) {
            // Seeded case 2 has one photo in each of the four grids.
            assertEquals(1, ((BGANinePhotoLayout) screen.findViewById(grid)).getItemCount());
        }
        assertEquals("http://api-host.example/static/cases/p2-c.jpg",
                ((BGANinePhotoLayout) screen.findViewById(R.id.photoNineBefore)).getData().get(0));

        // a case without symptom photos still shows the other three grids
        loggedIn("staff", 101);
        // The third seeded case, which the detail opens below as id 3.
        Map<String, Object> third = table(backend.server(), "pest_cases").get(2);
        // Its symptom photos are taken out for this load only.
        Object symptoms = third.remove("fbzz_images");
        screen = Robolectric.buildActivity(PestsDetialActivity.class, new Intent().putExtra("getId", 3)).setup().get();
        TextView staffName = screen.findViewById(R.id.txtPestsName);
        assertTrue(waitFor(() -> "玉米螟".contentEquals(staffName.getText())));
        // Put back right after the load and before the assertions, so a failing assertion cannot
        // leave the store changed.
        third.put("fbzz_images", symptoms);
        // The symptom grid is hidden, while the other three grids still show their photos.
        assertEquals(View.GONE, screen.findViewById(R.id.photoNineSymptoms).getVisibility());
        for (int grid : new int[]{R.id.photoNineHarm, R.id.photoNineBefore, R.id.photoNineAfter}) {
            assertEquals(1, ((BGANinePhotoLayout) screen.findViewById(grid)).getItemCount());
        }
    }

    /** The crop list, which the backend answers only once the test lets it go (a named class, which Gson writes). */
    private static final class HeldCrops extends ArrayList<Map<String, Object>> {
        /**
         * Blocks iteration until the test counts it down.
         */
        final CountDownLatch release = new CountDownLatch(1);
        /**
         * Counts iterations that got past the latch, so each one is an answer that was sent.
         */
        final AtomicInteger answered = new AtomicInteger();

        HeldCrops(List<Map<String, Object>> rows) {
            super(rows);
        }

        /**
         * Whoever iterates the list, here the serializer writing the response, waits in this
         * method, which holds the answer back until release.
         */
        @Override
        public Iterator<Map<String, Object>> iterator() {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            answered.incrementAndGet();
            return super.iterator();
        }
    }

    /** Leaving the staff home before the crop tabs' list comes back: the pests and experiments tabs drop the late answer. */
    @Test
    public void leavingBeforeTheCropTabsLoadDoesNotCrash() throws Exception {
        loggedIn("staff", 101);
        List<Map<String, Object>> crops = table(backend.server(), "crops");
        HeldCrops held = new HeldCrops(crops);
        // Puts the held list in place of the crops table; the finally block puts the original
        // back.
        backend.server().store.put("crops", held);
        try {
            ActivityController<MainStaffActivity> main = Robolectric.buildActivity(MainStaffActivity.class).setup();
            click(main.get().findViewById(R.id.btm1_tv));
            // Opening the pests tab and the experiments tab makes one crop request each, hence the
            // two answers awaited below.
            click(main.get().findViewById(R.id.btm2_tv));
            // The activity is destroyed while both answers are still held.
            main.pause().stop().destroy();
            held.release.countDown();
            assertTrue(waitFor(() -> held.answered.get() == 2));
            // waitFor's result is ignored; it is used only to let one second pass.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end); // the late answers reach the main thread
        } finally {
            // Counts down again in case the test failed before the release above, so no backend
            // thread stays blocked; counting down a latch already at zero does nothing.
            held.release.countDown();
            backend.server().store.put("crops", crops);
        }
    }

    /** The form names the first missing field, in the form's order, and posts nothing until all are there;
     * then the photos go up group by group and the case shows first in the list. */
    @Test
    public void addNamesFirstMissingFieldThenPublishesCaseWithPhotos() throws Exception {
        loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = pestsTab(main).getView();
        click(tab.findViewById(R.id.txtAdd));
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        SendPestsActivity form = Robolectric.buildActivity(SendPestsActivity.class, add.intent).setup().get();

        // Each row gives the toast expected while this field and every later field are still
        // empty, in the form's own order.
        Object[][] steps = {
                {"请输入病虫害名称！", R.id.edtPestsName, "白粉病"},
                {"请选择病虫害类型！", R.id.llPestsType, "病害"},
                {"请选择农作物类型！", R.id.llCropsName, "小麦"},
                {"请输入天气！", R.id.edtWeather, "多云"},
                {"请输入温度！", R.id.edtTemperature, "18"},
                {"请输入湿度！", R.id.edtHumidity, "70"},
                {"请输入发病症状！", R.id.edtSymptoms, "叶面有白色粉斑"},
                {"请上传发病症状图片!", R.id.bgaNinePhotoSymptoms, "s1.jpg,s2.jpg"},
                {"请输入产生危害！", R.id.edtHarm, "叶片早枯"},
                {"请上传产生危害图片!", R.id.bgaNinePhotoHarm, "h.jpg"},
                {"请输入上次方案！", R.id.edtLastPlan, "无"},
                {"请输入治疗方案！", R.id.edtTreatmentPlan, "三唑酮喷雾"},
                {"请输入治疗结果！", R.id.edtTreatmentResults, "病斑消退"},
                {"请上传治疗前图片!", R.id.bgaNinePhotoBefore, "b.jpg"},
                {"请上传治疗后图片!", R.id.bgaNinePhotoAfter, "a.jpg"},
                {"请上传封面图片!", R.id.bgaNinePhotoCover, "c.jpg"},
        };
        fill(form, photos.getRoot(), steps);
        // Sending with fields missing posts nothing, so the table still holds only the three
        // seeded cases.
        assertEquals(3, table(backend.server(), "pest_cases").size());

        // Every field is filled now, so this send goes through.
        click(form.findViewById(R.id.btnSend));
        assertTrue(waitFor(form::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Appended after the three seeded cases, so the new case is the one opened below as id 4.
        Map<String, Object> added = table(backend.server(), "pest_cases").get(3);
        assertEquals("白粉病", added.get("title"));
        // The crop picked by name in the dialog is stored as its id, in string form.
        assertEquals("3", added.get("nongzuowu_type"));
        assertEquals("1", added.get("identification"));
        List<?> symptoms = (List<?>) added.get("fbzz_images");
        // Both symptom photos, s1.jpg and s2.jpg, were uploaded.
        assertEquals(2, symptoms.size());
        // The served bytes equal what pick wrote for a.jpg, so the upload carried the file's
        // content, not just its name.
        assertArrayEquals("photo a.jpg".getBytes(), CaseScreens.served(backend.server(), (String) ((List<?>) added.get("zhiliaohou_images")).get(0)));

        // Handing the form's result back to the home screen makes the tab reload its list.
        shadowOf(main).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        RecyclerView rv = tab.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> titles(rv).get(0).equals("白粉病(病害)")));
        PestsDetialActivity detail = Robolectric.buildActivity(PestsDetialActivity.class,
                new Intent().putExtra("getId", 4)).setup().get();
        BGANinePhotoLayout grid = detail.findViewById(R.id.photoNineSymptoms);
        assertTrue(waitFor(() -> grid.getItemCount() == 2));
        // The detail screen shows the same stored photo URLs, in the same order.
        assertEquals(symptoms, grid.getData());
        table(backend.server(), "pest_cases").remove(added); // the other tests count the seeded cases
    }
}
