/*
 * Drives the customer detail screen end to end against a test backend: it opens a customer from
 * the staff home list and checks the shown fields and first relative row. It then follows the land
 * link, edits the customer and checks the stored rows. The edit's result is handed back so detail
 * and home both show the new name, and a last step opens an unknown id. The steps run in order
 * because each one reuses screens and data changed by the one before.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

import java.util.Map;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static com.eltavex.usermanage.staffhome.HomeStaffFragmentTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's detail (StaffDetialActivity): its relatives, editing it and its lands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StaffDetialActivityTest {
    /**
     * One backend serves every test in the class; assertions read its tables directly to see what
     * the app stored.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void detailShowsTheCustomerAndAnEditKeepsItsId() throws Exception {
        // A staff login must exist before the home screen starts, or its customer list would not
        // load.
        loggedIn("staff", 101);
        MainStaffActivity home = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        // The list fills in asynchronously, so this polls until the name appears instead of
        // reading it at once.
        assertTrue(waitFor(() -> names(home).contains("Li Farmer")));
        RecyclerView rows = home.findViewById(R.id.recyclerview);
        // This relies on the names(home) order matching the RecyclerView child order.
        click(rows.getChildAt(names(home).indexOf("Li Farmer")));
        StaffDetialActivity detail = Robolectric.buildActivity(StaffDetialActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> text(detail, R.id.txtName).equals("Li Farmer")));
        assertTrue(text(detail, R.id.txtInfo).contains("手机：13800000001"));
        assertTrue(text(detail, R.id.txtInfo).contains("客户类型：种植大户"));
        View relative = ((RecyclerView) detail.findViewById(R.id.recyclerview)).getChildAt(0);
        // Relative rows are numbered from 1 in their title, so the first row reads "客户亲属1".
        assertEquals("客户亲属1 Li Junior 13800000011", ((TextView) relative.findViewById(R.id.txtTitle)).getText() + " "
                + ((TextView) relative.findViewById(R.id.txtName)).getText() + " " + ((TextView) relative.findViewById(R.id.txtPhone)).getText());

        click(detail.findViewById(R.id.txtLand));
        Intent lands = shadowOf(detail).getNextStartedActivity();
        assertEquals(LandActivity.class.getName(), lands.getComponent().getClassName());
        // The land screen gets the customer id under the key "getId"; Li Farmer is id 1, the same
        // row looked up below.
        assertEquals(1, lands.getIntExtra("getId", -1));

        click(detail.findViewById(R.id.toolbar_menu));
        ShadowActivity.IntentForResult toEdit = shadowOf(detail).getNextStartedActivityForResult();
        StaffDetialEdtActivity edit = Robolectric.buildActivity(StaffDetialEdtActivity.class, toEdit.intent).setup().get();
        assertEquals("Li Farmer", text(edit, R.id.edtName));
        assertEquals("山东省济南市历下区", text(edit, R.id.txtAddress));
        assertEquals("1975-03-12 种植大户", text(edit, R.id.txtBirthday) + " " + text(edit, R.id.txtUserType));
        RecyclerView relatives = edit.findViewById(R.id.recyclerview);
        ((EditText) relatives.getChildAt(0).findViewById(R.id.edtPhone)).setText("13800000022");
        ((EditText) edit.findViewById(R.id.edtName)).setText("Li Farmer Sr");
        // The customer count is taken before saving, so an edit that inserted a new row instead of
        // updating would fail the size check.
        int customers = backend.server().table("customers").size();
        click(edit.findViewById(R.id.btnSure));
        // Result code 31 is what the edit screen returns on a successful save, and it finishes
        // itself at the same time.
        assertTrue(waitFor(() -> shadowOf(edit).getResultCode() == 31 && edit.isFinishing()));

        assertEquals(customers, backend.server().table("customers").size());
        Map<String, Object> li = BackendServer.find(backend.server().table("customers"), "id", "1");
        // Only the name was changed; the type is stored as the code "1" (shown as 种植大户), and the
        // province and birthday must survive the save.
        assertEquals("Li Farmer Sr 1 山东省 1975-03-12", li.get("name") + " " + li.get("type") + " " + li.get("sheng") + " " + li.get("shengri"));
        Map<String, Object> kin = backend.server().table("relatives").stream()
                .filter(r -> ((Number) r.get("kehu_id")).intValue() == 1).findFirst().get();
        assertEquals("Li Junior 13800000022", kin.get("name") + " " + kin.get("mobile"));
        // The two activities were built separately, so the edit's result is delivered to the
        // detail screen by hand to trigger its reload.
        shadowOf(detail).receiveResult(toEdit.intent, 31, new Intent());
        assertTrue(waitFor(() -> text(detail, R.id.txtName).equals("Li Farmer Sr")));
        assertTrue(waitFor(() -> names(home).contains("Li Farmer Sr")));

        StaffDetialActivity other = Robolectric.buildActivity(StaffDetialActivity.class,
                new Intent().putExtra("getId", 99)).setup().get();
        assertTrue(toast("客户不存在"));
        // For a missing customer the screen only toasts, leaving the name field empty.
        assertEquals("", text(other, R.id.txtName));
    }
}
