/*
 * Tests the add and edit customer form against a test backend, filling every field through the
 * same dialogs and pickers a user would open. The first test adds a customer with an avatar, sex,
 * region, dates, type and one relative. It then checks the stored customer row, its uploaded
 * avatar bytes, its relative rows and its team row, and that the home list shows it first. The
 * second test checks the relative validation messages and that a relative deleted before saving is
 * never stored. The small helpers reach into relative rows by position and read back the backend
 * tables.
 */
package com.eltavex.usermanage.staffhome;

import android.app.Activity;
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

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.clickUntil;
import static com.eltavex.usermanage.TestSupport.collect;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static com.eltavex.usermanage.staffhome.HomeStaffFragmentTest.names;
import static com.eltavex.usermanage.staffhome.HomeStaffFragmentTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a customer (going on into the team flow), the customer's detail and editing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StaffDetialEdtActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Finds a field inside the relative row at the given position among the list's laid-out
     * children.
     */
    private static EditText relative(StaffDetialEdtActivity edit, int row, int field) {
        RecyclerView list = edit.findViewById(R.id.recyclerview);
        return list.getChildAt(row).findViewById(field);
    }

    private static void addRelative(StaffDetialEdtActivity edit, String name, String mobile) throws Exception {
        click(edit.findViewById(R.id.txtAdd));
        RecyclerView list = edit.findViewById(R.id.recyclerview);
        // The newly added row is taken to be the last child; this needs every row laid out, which
        // the tall screen qualifier on the class allows.
        int row = list.getChildCount() - 1;
        relative(edit, row, R.id.edtName).setText(name);
        relative(edit, row, R.id.edtPhone).setText(mobile);
    }

    @Test
    public void addedCustomerIsStoredWithRelativesJoinsTheTeamAndIsListed() throws Exception {
        loggedIn("staff", 101);
        MainStaffActivity home = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        assertTrue(waitFor(() -> names(home).size() > 0));
        click(home.findViewById(R.id.txtAdd));
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        // The home screen opens the form in add mode with pageType "add"; the second test builds
        // the same mode directly.
        assertEquals("add", add.intent.getStringExtra("pageType"));
        StaffDetialEdtActivity edit = Robolectric.buildActivity(StaffDetialEdtActivity.class, add.intent).setup().get();

        click(edit.findViewById(R.id.imgHead));
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte temp file is returned as the picked photo, so the upload can later be
        // compared byte for byte.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(edit)
                .selectedPhotos(new ArrayList<>(Arrays.asList(photo.getPath()))).build());
        ((EditText) edit.findViewById(R.id.edtName)).setText("Wang Newcomer");
        click(edit.findViewById(R.id.txtSex));
        // The second option of the sex dialog is chosen; it is stored as "女".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtTwo));
        ((EditText) edit.findViewById(R.id.edtPhone)).setText("13700000009");
        ((EditText) edit.findViewById(R.id.edtFixedTelephone)).setText("0536-1234567");
        ((EditText) edit.findViewById(R.id.edtWechat)).setText("wangnew");
        click(edit.findViewById(R.id.txtAddress));
        Dialog region = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The region dialog has no fixed ids to look up, so all its views are gathered and its
        // NumberPicker and confirm button are found by type and text.
        collect(region.getWindow().getDecorView(), views);
        for (View v : views) if (v instanceof NumberPicker) { ((NumberPicker) v).setValue(1); break; } // 山东省
        // The loop has no break, so every TextView reading "确定" is clicked.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) click(v);
        assertEquals("山东省济南市历下区", ((TextView) edit.findViewById(R.id.txtAddress)).getText().toString());
        pickDate(edit.findViewById(R.id.txtBirthday), "1990-04-05");
        pickDate(edit.findViewById(R.id.txtTime), "2025-01-15");
        // The type dialog may not show on the first click, so clickUntil retries until a new
        // dialog with the type list appears; comparing against the region dialog keeps that older
        // dialog from counting.
        assertTrue(clickUntil(edit.findViewById(R.id.txtUserType),
                () -> ShadowDialog.getLatestDialog() != region && ShadowDialog.getLatestDialog().findViewById(R.id.rvPintTuan) != null));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvPintTuan);
        // Row index 1 is 合作社, which is stored as type "2".
        click(types.getChildAt(1)); // 合作社
        assertEquals("合作社", ((TextView) edit.findViewById(R.id.txtUserType)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtPersonCharge)).setText("Zhao");
        addRelative(edit, "Wang Senior", "13700000010");
        click(edit.findViewById(R.id.btnSure));

        assertTrue(waitFor(() -> shadowOf(edit).getResultCode() == 31 && edit.isFinishing()));
        Map<String, Object> c = named("Wang Newcomer");
        assertEquals("Wang Newcomer", c.get("name"));
        assertEquals("女", c.get("sex"));
        assertEquals("山东省/济南市/历下区", c.get("sheng") + "/" + c.get("shi") + "/" + c.get("xian"));
        // Birthday and the time field are stored as entered, in yyyy-MM-dd form.
        assertEquals("1990-04-05 2025-01-15 2", c.get("shengri") + " " + c.get("yygj_time") + " " + c.get("type"));
        assertEquals("0536-1234567 wangnew Zhao", c.get("tel") + " " + c.get("weixin") + " " + c.get("fuzename"));
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, backend.server().upload(String.valueOf(c.get("avatar")))));
        assertEquals(Arrays.asList("Wang Senior|13700000010"), relativesOf(c));
        // Saving a new customer also adds a customer_qun row for it, which is how it joins the
        // team.
        assertTrue(backend.server().table("customer_qun").stream().anyMatch(m -> m.get("kehu_id").equals(c.get("id"))));
        // The home list puts the new customer first once it reloads.
        assertTrue(waitFor(() -> names(home).get(0).equals("Wang Newcomer")));
    }

    @Test
    public void relativesNeedNameAndPhoneAndADeletedOneIsNotSaved() throws Exception {
        loggedIn("staff", 101);
        StaffDetialEdtActivity edit = Robolectric.buildActivity(StaffDetialEdtActivity.class,
                new Intent().putExtra("pageType", "add")).setup().get();
        ((EditText) edit.findViewById(R.id.edtName)).setText("Sun Family");
        // An empty relative row is added to trigger validation: the name is checked before the
        // phone, and messages name the row by its 1-based number.
        addRelative(edit, "", "");
        click(edit.findViewById(R.id.btnSure));
        assertEquals("请输入客户亲属1的姓名", ShadowToast.getTextOfLatestToast());
        relative(edit, 0, R.id.edtName).setText("Sun A");
        click(edit.findViewById(R.id.btnSure));
        assertEquals("请输入客户亲属1的联系电话", ShadowToast.getTextOfLatestToast());
        relative(edit, 0, R.id.edtPhone).setText("1");
        addRelative(edit, "Sun B", "2");
        addRelative(edit, "Sun C", "3");

        // getRootView() climbs to the window root, so findViewById returns the first imgDelete in
        // the tree, taken here as the first row's.
        click(relative(edit, 0, R.id.edtName).getRootView().findViewById(R.id.imgDelete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该客户亲属？", ((TextView) ask.findViewById(R.id.txtContent)).getText().toString());
        click(ask.findViewById(R.id.txtSure));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.btnSure));
        assertTrue(waitFor(edit::isFinishing));
        // Only Sun B and Sun C remain, in the order added, so the deleted Sun A never reached the
        // backend.
        assertEquals(Arrays.asList("Sun B|2", "Sun C|3"), relativesOf(named("Sun Family")));
    }

    private static Map<String, Object> named(String name) {
        // Returns the first customer with exactly that name; get() throws if none was stored.
        return backend.server().table("customers").stream().filter(r -> name.equals(r.get("name"))).findFirst().get();
    }

    private static List<String> relativesOf(Map<String, Object> customer) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> r : backend.server().table("relatives")) {
            // Ids are compared through String.valueOf so a match does not depend on the boxed type
            // each table stores; the result keeps table order.
            if (String.valueOf(r.get("kehu_id")).equals(String.valueOf(customer.get("id")))) out.add(r.get("name") + "|" + r.get("mobile"));
        }
        return out;
    }
}
