/*
 * Exercises AddressActivity and AddEditAddressActivity2 against the address rows kept by the
 * Backend class rule, reading that table directly to check what each action stored. The pageType
 * extra picks the mode: in order mode a row click hands the address back and finishes, and my mode
 * is used for delete and add. For adding, the test builds the edit screen from the captured intent
 * and delivers its result back by hand so the list reloads. Toasts are reset before each test so
 * that toast checks see only that test's messages.
 */
package com.eltavex.usermanage.dyh.address;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: pick, default, delete, add and edit against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void clearToasts() {
        ShadowToast.reset();
    }

    /**
     * Waits until the list has rows or the empty view shows, so the first load has finished either
     * way; the assert fails if neither happens in time.
     */
    private static AddressActivity open(String pageType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("pageType", pageType);
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> list(a).getAdapter().getItemCount() > 0 || a.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE));
        return a;
    }

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so each lookup
     * forces a 1080 by 1920 layout first; without it, findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView list(AddressActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(AddressActivity a, int row, int id) {
        return list(a).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * Filters the addresses table to one user's rows in table order; uid is read through Number so
     * any boxed numeric type matches.
     */
    private static List<Map<String, Object>> addresses(int uid) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> r : backend.server().table("addresses")) if (((Number) r.get("uid")).intValue() == uid) out.add(r);
        return out;
    }

    @Test
    public void pickingAnAddressHandsItBackToTheOrder() throws Exception {
        loggedIn("user", 1);
        AddressActivity a = open("order");
        click(row(a, 0, R.id.llContent));
        ShadowActivity shadow = shadowOf(a);
        // Picking in order mode is expected to set result code 5 and return the row's id as a
        // string, along with its name and xian.
        assertEquals(5, shadow.getResultCode());
        Map<String, Object> first = addresses(1).get(0);
        Intent result = shadow.getResultIntent();
        assertEquals(String.valueOf(((Number) first.get("id")).intValue()), result.getStringExtra("addressId"));
        assertEquals(first.get("name"), result.getStringExtra("addressName"));
        assertEquals(first.get("xian"), result.getStringExtra("addressXian"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingADefaultLeavesItTheOnlyOne() throws Exception {
        loggedIn("user", 1);
        AddressActivity a = open("order");
        // Chooses a row that is not the default yet: if row 0 already is, row 1 is clicked,
        // otherwise row 0, so the click really moves the default.
        int pick = ((Number) addresses(1).get(0).get("is_default")).intValue() == 1 ? 1 : 0;
        click(row(a, pick, R.id.txtDefaul));
        assertTrue(waitFor(() -> ((Number) addresses(1).get(pick).get("is_default")).intValue() == 1));
        int defaults = 0;
        for (Map<String, Object> r : addresses(1)) defaults += ((Number) r.get("is_default")).intValue();
        // Summing is_default over the user's rows counts the defaults, and exactly one may remain.
        assertEquals(1, defaults);
        // The list must redraw as well: the picked row's marker is selected and the other of the
        // first two rows, at 1 - pick, is not.
        assertTrue(waitFor(() -> row(a, pick, R.id.txtDefaul).isSelected() && !row(a, 1 - pick, R.id.txtDefaul).isSelected()));
    }

    @Test
    public void deletingAnAddressAsksFirst() throws Exception {
        loggedIn("user", 1);
        AddressActivity a = open("my");
        int before = list(a).getAdapter().getItemCount();
        // Deleting first shows a confirmation dialog, and nothing is removed until its confirm
        // view is clicked.
        click(row(a, before - 1, R.id.txtDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要删除该地址？", ((TextView) confirm.findViewById(R.id.txtContent)).getText().toString());
        click(confirm.findViewById(R.id.txtSure));
        assertTrue(waitFor(() -> list(a).getAdapter().getItemCount() == before - 1));
        assertEquals(before - 1, addresses(1).size());
    }

    @Test
    public void addingWithRegionsFromTheCityListThenEditing() throws Exception {
        loggedIn("user", 2);
        AddressActivity a = open("my");
        // User 2 starts with no addresses, so the empty view is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtEmpty).getVisibility());
        click(a.findViewById(R.id.txtAddNew));
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        // Adding starts the edit screen for a result with request code 6; the test builds that
        // screen from the captured intent.
        assertEquals(6, add.requestCode);
        AddEditAddressActivity2 edit = Robolectric.buildActivity(AddEditAddressActivity2.class, add.intent).setup().get();
        ((EditText) edit.findViewById(R.id.edtName)).setText("Wang Grower");
        ((EditText) edit.findViewById(R.id.edtPhone)).setText("13800000002");
        ((EditText) edit.findViewById(R.id.edtAddress)).setText("No. 9 Field Road");
        click(edit.findViewById(R.id.btnSave));
        // Name, phone and street alone are refused, because province, city and county are still
        // empty.
        assertTrue(toast("请填写完整的收货信息"));

        click(edit.findViewById(R.id.edtShi));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Walks the picker dialog's views: inside the content view, the first child of its first
        // child holds the picker; its child 1 is the row of wheels and its child 0 holds the
        // buttons.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ViewGroup wheelRow = (ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) wheelRow.getChildAt(2)).setValue(2); // 北京市 北京市 朝阳区
        click(((ViewGroup) wheels.getChildAt(0)).getChildAt(2)); // 确定
        assertEquals("北京市", ((EditText) edit.findViewById(R.id.edtSheng)).getText().toString());
        assertEquals("北京市", ((EditText) edit.findViewById(R.id.edtShi)).getText().toString());
        assertEquals("朝阳区", ((EditText) edit.findViewById(R.id.edtXian)).getText().toString());
        click(edit.findViewById(R.id.btnSave));
        assertTrue(toast("保存成功"));
        // A successful save sets result code 2 and writes a single row for user 2.
        assertEquals(2, shadowOf(edit).getResultCode());
        assertEquals(1, addresses(2).size());
        assertEquals(1, ((Number) addresses(2).get(0).get("is_default")).intValue()); // the first one is the default

        // Hands result code 2 back to the list for the add request, as if the edit screen had
        // returned, which makes the list reload to one row.
        shadowOf(a).receiveResult(add.intent, 2, null);
        assertTrue(waitFor(() -> list(a).getAdapter().getItemCount() == 1));
        // Editing starts the same screen with pageType edit, prefilled from the row, so only the
        // name needs changing.
        click(row(a, 0, R.id.txtEditor));
        ShadowActivity.IntentForResult change = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("edit", change.intent.getStringExtra("pageType"));
        edit = Robolectric.buildActivity(AddEditAddressActivity2.class, change.intent).setup().get();
        assertEquals("朝阳区", ((EditText) edit.findViewById(R.id.edtXian)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtName)).setText("Wang Home");
        // Resetting the toasts keeps the earlier success toast from satisfying the next check.
        ShadowToast.reset();
        click(edit.findViewById(R.id.btnSave));
        assertTrue(toast("保存成功"));
        // The edit updates the existing row instead of adding a second one.
        assertEquals(1, addresses(2).size());
        assertEquals("Wang Home", addresses(2).get(0).get("name"));
    }
}
