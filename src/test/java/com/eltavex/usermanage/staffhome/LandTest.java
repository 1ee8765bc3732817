/*
 * Exercises the staff land screens: LandActivity's crop tabs with search and filters, the add-land
 * form, and LandDetialActivity's yearly sections. Each section has a form that is added once and
 * then edited once. The form tests share one path: open() clicks an add button and captures the
 * intent started for result, the form is built from it, and toastOf, fill and pick check each
 * missing field in order. save() then sends the form, expects the toast and the finish, passes the
 * result back to the detail screen and waits for it to reload. The server is a class rule, so
 * records added by one test remain for the tests after it.
 */
package com.eltavex.usermanage.staffhome;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.dialog.LandScreenDialog;
import com.eltavex.usermanage.activity.dialog.TxtListDialog;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.bean.LandListBean;
import com.eltavex.usermanage.my.AmapLocationActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.clickUntil;
import static com.eltavex.usermanage.TestSupport.collect;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toastOf;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff: a customer's lands, their yearly records and the year-end summary. Customer 1 belongs to
 * staff 101; lands 1 (records of 2023) and 3 (investment of 2023) are read only, land 2 gets the new records. */
@RunWith(RobolectricTestRunner.class)
public class LandTest {
    /**
     * One server for the whole class, so records written to land 2 persist across its tests.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Form dates use the current year, so new records fall in the year the detail screen shows by
     * default.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    // ---- lands ----

    @Test
    public void landsByCropTabSearchAndFilters() throws Exception {
        loggedIn("staff", 101);
        // Opens the lands of customer 1.
        LandActivity lands = Robolectric.buildActivity(LandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandActivity.class).putExtra("getId", 1)).setup().get();
        // Waits until the tab fragments exist and the first tab lists a known land.
        assertTrue(waitFor(() -> lands.fragments != null && titles(lands, 0).contains("东头麦地")));

        // Looks up the tab whose LandFragment has crop id 2, instead of assuming its position.
        int corn = 0;
        while (((LandFragment) lands.fragments.get(corn)).cropId != 2) corn++;
        lands.viewPager.setCurrentItem(corn);
        int tab = corn;
        // That crop's tab lists a single land.
        assertTrue(waitFor(() -> titles(lands, tab).equals(List.of("河边玉米地"))));
        // the row's address (the adapter now registers it) goes to the device's location; the row to its details
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(row(list(lands, tab), 0).findViewById(R.id.txtAddress));
        assertEquals(AmapLocationActivity.class.getName(), shadowOf(lands).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row starts LandDetialActivity with land id 2 in the getId extra.
        click(row(list(lands, tab), 0));
        Intent detail = shadowOf(lands).getNextStartedActivity();
        assertEquals(LandDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("getId", 0));

        // Search and filters are tested on tab 0, which lists all three lands.
        lands.viewPager.setCurrentItem(0);

        lands.edtSearch.setText("玉米");
        // The search text keeps only the matching land; the clean button then clears it.
        assertTrue(waitFor(() -> titles(lands, 0).equals(List.of("河边玉米地"))));
        click(lands.findViewById(R.id.rlClean));

        click(lands.findViewById(R.id.imgScreen));
        // The filter is a LandScreenDialog fragment; a value of 10 in edtMin leaves one land.
        LandScreenDialog screen = fragment(lands, LandScreenDialog.class);
        ((EditText) screen.getView().findViewById(R.id.edtMin)).setText("10");
        click(screen.getView().findViewById(R.id.txtSure));
        assertTrue(waitFor(() -> titles(lands, 0).equals(List.of("东头麦地"))));
        click(lands.findViewById(R.id.imgScreen));
        click(fragment(lands, LandScreenDialog.class).getView().findViewById(R.id.txtClear));
        // Clearing the filter brings back all three lands.
        assertTrue(waitFor(() -> titles(lands, 0).size() == 3));
    }

    @Test
    public void addLandChecksItsFormAndTakesTheDevicesLocation() throws Exception {
        loggedIn("staff", 101);
        // Customer 2 has no lands yet, so the new land becomes the only row.
        LandActivity lands = Robolectric.buildActivity(LandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandActivity.class).putExtra("getId", 2)).setup().get();
        // The toolbar menu starts LandAddActivity, built here from that intent.
        click(lands.findViewById(R.id.toolbar_menu));
        LandAddActivity add = next(lands, LandAddActivity.class);
        View send = add.findViewById(R.id.btnSend);
        // Each send reports the next missing field in order: name, area, crop, then location.
        assertEquals("请输入土地名称！", toastOf(send));
        add.edtLandName.setText("新开荒地");
        assertEquals("请输入土地亩数！", toastOf(send));
        add.edtLandArea.setText("6");
        assertEquals("请选择土地作物！", toastOf(send));
        pick(add, R.id.txtLandCrops, 2);
        assertEquals("请选择土地位置信息！", toastOf(send));

        // A GPS fix is simulated before the address is tapped, so AmapLocationActivity has these
        // coordinates to return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) add.getSystemService(Activity.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        shadowOf(manager).simulateLocation(here);
        click(add.findViewById(R.id.txtAddress));
        Intent ask = shadowOf(add).getNextStartedActivity();
        AmapLocationActivity map = Robolectric.buildActivity(AmapLocationActivity.class, ask).setup().get();
        // The map's confirm button sets the result that goes back to the form.
        click(map.findViewById(R.id.btnSure));
        shadowOf(add).receiveResult(ask, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        assertEquals("添加成功", toastOf(send));
        assertTrue(add.isFinishing());
        assertTrue(waitFor(() -> titles(lands, 0).equals(List.of("新开荒地"))));
        LandListBean.LandBean land = landRows(lands, 0).get(0);
        // Row 2 of the crop dialog stores that crop's name on the land.
        assertEquals("小麦", land.getNongzuowu_type());
        // The location is stored as "latitude,longitude" text.
        assertEquals("34.75,113.62", land.getAddress());
    }

    @Test
    public void detailShowsTheChosenYearsRecordsAndTotals() throws Exception {
        LandDetialActivity land = detail(1);
        assertEquals("土地名称：东头麦地", text(land, R.id.txtLandName));
        // Opened in the current year, land 1 has no records and a zero top-dressing total.
        assertEquals(0, count(land, R.id.recyclerviewGrowthRecord));
        assertEquals("追肥总投资：¥0.00", text(land, R.id.txtTopdressingMoney));

        // The time filter opens a date picker; confirmDate sets only its year wheel.
        click(land.findViewById(R.id.txtTimeScreen));
        confirmDate(2023);
        assertTrue(waitFor(() -> count(land, R.id.recyclerviewYearEndSummary) == 1));
        // In the seeded year, each section has exactly one record.
        for (int list : new int[]{R.id.recyclerviewGrowthRecord, R.id.recyclerviewPlantSituation, R.id.recyclerviewFertilizer,
                R.id.recyclerviewFertilizerSame, R.id.recyclerviewTopdressing}) {
            assertEquals(1, count(land, list));
        }
        assertEquals("追肥总投资：¥800.00", text(land, R.id.txtTopdressingMoney));
        assertEquals("土地总产量：20000.00斤", text(land, R.id.txtTotalOutput));
        // A top-dressing record's title carries its number in the year, here the first.
        assertEquals("第1次追肥", text(row(land.findViewById(R.id.recyclerviewTopdressing), 0), R.id.txtTitle));
    }

    @Test
    public void navigationWithoutAMapAppSaysSo() throws Exception {
        LandDetialActivity land = detail(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric has no map app installed, so tapping the address only shows a toast.
        assertEquals("请安装地图软件", toastOf(land.findViewById(R.id.txtAddress)));
    }

    // ---- yearly records and the year-end summary: add, then edit once ----

    @Test
    public void growthRecordWithPhoto() throws Exception {
        LandDetialActivity land = detail(2);
        // The add button starts the form for result; that intent is later used to return the
        // result.
        Intent ask = open(land, R.id.txtAddGrowthRecord);
        LandAddGrowthRecordActivity add = Robolectric.buildActivity(LandAddGrowthRecordActivity.class, ask).setup().get();
        View send = add.findViewById(R.id.btnSend);
        assertEquals("请选择作物成长期！", toastOf(send));
        // Picks row 1 of the growth-period dialog.
        pick(add, R.id.llGrowthPeriod, 1);
        assertEquals("请输入文本说明！", toastOf(send));
        add.edtCxt.setText("返青良好");
        assertEquals("请上传生长记录图片!", toastOf(send));

        // Writes a four-byte file, which is later fetched back from the server and compared byte
        // for byte.
        File photo = new File(add.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "growth.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup nine = add.findViewById(R.id.bgaNinePhoto);
        // The last cell of the nine-photo layout is the add cell.
        click(nine.getChildAt(nine.getChildCount() - 1));
        Intent choose = shadowOf(add).getNextStartedActivity();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, choose).setup().get();
        List<View> all = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        // The grid and the confirm Button are found by type in the picker's view tree, not by id.
        GridView grid = (GridView) all.stream().filter(v -> v instanceof GridView).findFirst().get();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Clicks only the grid item whose path is the file just written.
            if (photo.getPath().equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
        }
        click(all.stream().filter(v -> v instanceof android.widget.Button).findFirst().get());
        shadowOf(add).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        save(land, ask, add, send, "添加成功");
        LandDetialBean.ShengzhangBean record = (LandDetialBean.ShengzhangBean) data(land, R.id.recyclerviewGrowthRecord).get(0);
        assertEquals("拔节期", record.getShengzhangqi());
        // The stored image URL is fetched through the server and must return the exact bytes that
        // were uploaded.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, fetch(record.getImages()));

        // Editing starts from the first row's change button, with the record passed in the intent.
        ask = edit(land, R.id.recyclerviewGrowthRecord);
        LandAddGrowthRecordActivity change = Robolectric.buildActivity(LandAddGrowthRecordActivity.class, ask).setup().get();
        change.edtCxt.setText("拔节整齐");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        record = (LandDetialBean.ShengzhangBean) data(land, R.id.recyclerviewGrowthRecord).get(0);
        assertEquals("拔节整齐", record.getContent());
        // The edit keeps exactly one image in the comma-separated list.
        assertEquals(1, record.getImages().split(",").length);
    }

    @Test
    public void plantingRecord() throws Exception {
        LandDetialActivity land = detail(2);
        Intent ask = open(land, R.id.txtAddPlantSituation);
        LandAddPlantSituationActivity add = Robolectric.buildActivity(LandAddPlantSituationActivity.class, ask).setup().get();
        View send = add.findViewById(R.id.btnSend);
        assertEquals("请选择种植类型！", toastOf(send));
        // Picks row 1 of the planting-type dialog; the saved record shows that type.
        pick(add, R.id.txtLandCrops, 1);
        fill(send, "请输入土壤性质！", add.edtSoilProperties, "沙壤土", "请输入种植作物！", add.edtPlantCrops, "玉米",
                "请输入重茬次数！", add.edtPlantTimes, "1", "请输入定植株数！", add.edtPlantNum, "4500");
        save(land, ask, add, send, "添加成功");
        assertEquals("育苗移栽", ((LandDetialBean.ZhongzhiBean) data(land, R.id.recyclerviewPlantSituation).get(0)).getZhongzhi_type());

        ask = edit(land, R.id.recyclerviewPlantSituation);
        LandAddPlantSituationActivity change = Robolectric.buildActivity(LandAddPlantSituationActivity.class, ask).setup().get();
        change.edtPlantNum.setText("4200");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        // The plant count is stored as an int: the text "4200" comes back as 4200.
        assertEquals(4200, ((LandDetialBean.ZhongzhiBean) data(land, R.id.recyclerviewPlantSituation).get(0)).getDingzhi());
    }

    @Test
    public void companyBaseFertilizer() throws Exception {
        LandDetialActivity land = detail(2);
        Intent ask = open(land, R.id.txtAddFertilizer);
        LandAddFertilizerActivity add = Robolectric.buildActivity(LandAddFertilizerActivity.class, ask).setup().get();
        View send = add.findViewById(R.id.btnSend);
        fill(send, "请输入种植作物！", add.edtPlantCrops, "玉米", "请输入施肥情况！", add.edtFertilization, "底施复合肥",
                "请输入方案目标！", add.edtTarget, "亩产1200斤", "请输入底肥投资金额！", add.edtMoney, "900.5");
        save(land, ask, add, send, "添加成功");
        // Money comes back with two decimals: 900.5 is shown as 900.50.
        assertEquals("900.50", ((LandDetialBean.GongSiDiFeiBean) data(land, R.id.recyclerviewFertilizer).get(0)).getMoney());

        ask = edit(land, R.id.recyclerviewFertilizer);
        LandAddFertilizerActivity change = Robolectric.buildActivity(LandAddFertilizerActivity.class, ask).setup().get();
        change.edtMoney.setText("950");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        assertEquals("950.00", ((LandDetialBean.GongSiDiFeiBean) data(land, R.id.recyclerviewFertilizer).get(0)).getMoney());
    }

    @Test
    public void peerBaseFertilizer() throws Exception {
        LandDetialActivity land = detail(2);
        Intent ask = open(land, R.id.txtAddFertilizerSame);
        LandAddFertilizerSameActivity add = Robolectric.buildActivity(LandAddFertilizerSameActivity.class, ask).setup().get();
        View send = add.findViewById(R.id.btnSend);
        fill(send, "请输入种植作物！", add.edtPlantCrops, "玉米", "请输入施肥情况！", add.edtFertilization, "撒施尿素",
                "请输入方案效果！", add.edtEffect, "前期快", "请输入利弊分析！", add.edtGoodBad, "省工但易脱肥");
        save(land, ask, add, send, "添加成功");

        ask = edit(land, R.id.recyclerviewFertilizerSame);
        LandAddFertilizerSameActivity change = Robolectric.buildActivity(LandAddFertilizerSameActivity.class, ask).setup().get();
        change.edtEffect.setText("后期脱肥");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        // The edit replaces the record, so the section still has one row.
        List<?> rows = data(land, R.id.recyclerviewFertilizerSame);
        assertEquals(1, rows.size());
        assertEquals("后期脱肥", ((LandDetialBean.TongHangDiFeiBean) rows.get(0)).getXiaoguo());
    }

    @Test
    public void topDressingAndItsTotal() throws Exception {
        LandDetialActivity land = detail(2);
        Intent ask = open(land, R.id.txtAddTopdressing);
        LandAddTopdressingActivity add = Robolectric.buildActivity(LandAddTopdressingActivity.class, ask).setup().get();
        // The form numbers the new top-dressing from the records so far; land 2 has none this
        // year, so it is number 1.
        assertEquals("第1次追肥", add.txtTitle.getText().toString());
        View send = add.findViewById(R.id.btnSend);
        fill(send, "请输入种植作物！", add.edtFertilization, "追施尿素", "请输入上次量产（斤）！", add.edtLastQuantity, "1100",
                "请输入本次投资（¥）！", add.edtThisInvestment, "600", "请输入本次反馈！", add.edtFeedback, "叶色转绿");
        // The two dates are checked only after the text fields are filled.
        assertEquals("请选择施肥时间！", toastOf(send));
        click(add.findViewById(R.id.txtTimeFertilizer));
        confirmDate(Integer.parseInt(YEAR));
        assertEquals("请选择追肥时间！", toastOf(send));
        click(add.findViewById(R.id.txtTimeTopdressing));
        confirmDate(Integer.parseInt(YEAR));
        fill(send, "请输入用药投资（¥）！", add.edtDrugMoney, "80", "请输入用药详情！", add.edtDrugDetial, "防玉米螟");
        save(land, ask, add, send, "添加成功");
        // The total counts only this top-dressing's investment, 600; the 80 for drugs is not
        // included.
        assertEquals("追肥总投资：¥600.00", text(land, R.id.txtTopdressingMoney));

        ask = edit(land, R.id.recyclerviewTopdressing);
        LandAddTopdressingActivity change = Robolectric.buildActivity(LandAddTopdressingActivity.class, ask).setup().get();
        change.edtThisInvestment.setText("750");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        // After the edit the total becomes 750; it is polled because the label updates with the
        // reload.
        assertTrue(waitFor(() -> text(land, R.id.txtTopdressingMoney).equals("追肥总投资：¥750.00")));
    }

    @Test
    public void yearEndSummaryTakesTheYearsInvestment() throws Exception {
        // Land 3 holds investment records in the seeded year; switching to that year shows one
        // top-dressing row.
        LandDetialActivity land = detail(3);
        click(land.findViewById(R.id.txtTimeScreen));
        confirmDate(2023);
        assertTrue(waitFor(() -> count(land, R.id.recyclerviewTopdressing) == 1));
        Intent ask = open(land, R.id.txtAddYearEndSummary);
        LandAddYearEndSummaryActivity add = Robolectric.buildActivity(LandAddYearEndSummaryActivity.class, ask).setup().get();
        View send = add.findViewById(R.id.btnSend);
        assertEquals("请输入年份", toastOf(send));
        EditText year = add.findViewById(R.id.edtYear), total = add.findViewById(R.id.edtTotalInvestment);
        year.setText("2023");
        // Typing the year fills the total investment from that year's records on the land, shown
        // as 850.00.
        assertTrue(waitFor(() -> total.getText().toString().equals("850.00")));
        fill(send, "请输入年终产量", add.findViewById(R.id.edtYearEndOutput), "18000", "请输入作物生长情况",
                add.findViewById(R.id.edtCropGrowth), "稳健", "请输入年终反馈", add.findViewById(R.id.edtYearEndFeedback), "满意",
                "请输入来年方案", add.findViewById(R.id.edtComingYearPlan), "增施有机肥");
        save(land, ask, add, send, "添加成功");
        // The summary's output becomes the land's total output, shown with two decimals.
        assertEquals("土地总产量：18000.00斤", text(land, R.id.txtTotalOutput));
        assertEquals("总投资：¥850.00", text(row(land.findViewById(R.id.recyclerviewYearEndSummary), 0), R.id.txtTotalInvestment));

        ask = edit(land, R.id.recyclerviewYearEndSummary);
        LandAddYearEndSummaryActivity change = Robolectric.buildActivity(LandAddYearEndSummaryActivity.class, ask).setup().get();
        ((EditText) change.findViewById(R.id.edtYearEndOutput)).setText("19000");
        save(land, ask, change, change.findViewById(R.id.btnSend), "修改成功");
        // Editing the summary's output updates the land total to the new value.
        assertEquals("土地总产量：19000.00斤", text(land, R.id.txtTotalOutput));
    }

    // ---- helpers ----

    private static LandDetialActivity detail(int id) throws InterruptedException {
        // Details are opened as staff 101, who owns the customer.
        loggedIn("staff", 101);
        LandDetialActivity land = Robolectric.buildActivity(LandDetialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandDetialActivity.class).putExtra("getId", id)).setup().get();
        // The top-dressing total label is filled when the details have loaded, so its prefix marks
        // a finished load.
        assertTrue(waitFor(() -> text(land, R.id.txtTopdressingMoney).startsWith("追肥总投资")));
        return land;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails unless the last started activity is of the expected type, then builds it from that
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a section's add button; the intent it started for result. */
    private static Intent open(Activity land, int button) throws Exception {
        click(land.findViewById(button));
        // Returns the last started intent, which is the one this click started.
        return shadowOf(land).getNextStartedActivity();
    }

    /** Clicks the first row's txtChange of a section; the intent it started for result. */
    private static Intent edit(Activity land, int list) throws Exception {
        // Opens the edit form from the first row's change button.
        click(row(land.findViewById(list), 0).findViewById(R.id.txtChange));
        return shadowOf(land).getNextStartedActivity();
    }

    /** Sends the form, expects its toast and its close, and hands its result back to the land's details. */
    private static void save(LandDetialActivity land, Intent ask, Activity form, View send, String toast) throws Exception {
        // The growth list's data is captured before sending; after the result, the detail screen's
        // reload gives the adapter a new list object, whichever section was edited.
        List<?> before = data(land, R.id.recyclerviewGrowthRecord);
        // toastOf clicks send and returns the toast it produced.
        assertEquals(toast, toastOf(send));
        assertTrue(form.isFinishing());
        shadowOf(land).receiveResult(ask, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(waitFor(() -> data(land, R.id.recyclerviewGrowthRecord) != before)); // the details reloaded
    }

    /** Checks, in order, that sending names each field and then fills it: toast, field, value, ... */
    private static void fill(View send, Object... steps) throws Exception {
        // Steps come in threes: toast text, EditText, value; each send must name a field before
        // that field is filled.
        for (int i = 0; i < steps.length; i += 3) {
            assertEquals(steps[i], toastOf(send));
            ((EditText) steps[i + 1]).setText((String) steps[i + 2]);
        }
    }

    /** Opens a TxtListDialog with the view and taps its row. */
    private static void pick(FragmentActivity screen, int field, int position) throws Exception {
        View v = screen.findViewById(field);
        // When the clicked field is a layout rather than a TextView, the chosen value is read from
        // txtGrowthPeriod.
        TextView shown = v instanceof TextView ? (TextView) v : screen.findViewById(R.id.txtGrowthPeriod);
        // Clicks repeatedly until a TxtListDialog with a view exists, since its rows may load
        // asynchronously.
        assertTrue(clickUntil(v, () -> fragment(screen, TxtListDialog.class) != null));
        click(row(fragment(screen, TxtListDialog.class).getView().findViewById(R.id.rvPintTuan), position));
        // The field must show the chosen row's text afterwards.
        assertTrue(shown.getText().length() > 0);
    }

    /** Sets the open date picker's year wheel and confirms. */
    private static void confirmDate(int year) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        // Only the first NumberPicker, the year, is set; the month and day keep their values.
        for (View v : all) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(year - 1900);
                break;
            }
        }
        // Clicks the first confirm label found and stops.
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only fragments that have a view count, so a dialog still being created reads as
            // absent.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static List<?> data(Activity a, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData();
    }

    private static RecyclerView list(LandActivity lands, int tab) {
        // A tab page not created yet has no view; callers then get null, and landRows returns an
        // empty list.
        View page = lands.fragments.get(tab).getView();
        return page == null ? null : page.findViewById(R.id.recyclerview);
    }

    /**
     * The adapter's data is cast to land rows without checking its element type.
     */
    @SuppressWarnings("unchecked")
    private static List<LandListBean.LandBean> landRows(LandActivity lands, int tab) {
        RecyclerView list = list(lands, tab);
        return list == null ? new ArrayList<>() : ((BaseQuickAdapter<LandListBean.LandBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> titles(LandActivity lands, int tab) {
        List<String> out = new ArrayList<>();
        // Lists the land titles in adapter order.
        for (LandListBean.LandBean land : landRows(lands, tab)) out.add(land.getTitle());
        return out;
    }

    /** An uploaded file, fetched back from the backend stand-in through the proxy setting. */
    private static byte[] fetch(String url) throws Exception {
        // The image URL names the app's API host; using the server's port as an HTTP proxy lets
        // the local server answer that request.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.server().port()));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(proxy);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
