/*
 * Covers the user Me page and the screens it opens, running each against the shared Backend and
 * then reading the backend's stored rows to confirm what was saved. Child screens are started for
 * a result and built from the intent the parent sent. Their result code and intent are then handed
 * back with receiveResult, standing in for the platform's return path. Profile editing checks its
 * fields in order (avatar, nickname, sex) before saving. Phone change checks the number, then the
 * code, then the code's value. The memo tests depend on one account's memos being listed while
 * other accounts' memos stay in the same table.
 */
package com.eltavex.usermanage.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.clickUntil;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.mePage;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me page and the screens it opens: profile, memos, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * A RecyclerView creates child views only after measure and layout. An exact 1080 width with
     * an unspecified height, laid into a 1080 by 1920 frame, lets getChildCount count the visible
     * rows. It is called again for each check so that newly loaded data is laid out.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void mePageShowsTheAccountAndOpensProfileOrLogin() throws Exception {
        loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = mePage(main);
        TextView name = me.findViewById(R.id.txtName);
        // The name arrives from the backend, so it is polled.
        assertTrue(waitFor(() -> "Li Farmer".equals(name.getText().toString())));
        click(me.findViewById(R.id.rlInfo));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), info.getComponent().getClassName());
        // The profile screen receives the account's phone number as an extra.
        assertEquals("13800000001", info.getStringExtra("phone"));
        // These are parallel arrays: entries[i] must open screens[i]. Each click consumes exactly
        // one started intent.
        int[] entries = {R.id.imgSet, R.id.txtQuestion, R.id.txtMemory, R.id.txtSystemMes, R.id.txtServer};
        Class<?>[] screens = {MySetActivity.class, com.eltavex.usermanage.question.MyQuestionActivity.class,
                MyMemorandumActivity.class, MyMsgActivity.class, MyServerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(me.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Clearing the login flag and building a fresh MainActivity shows the guest version of the
        // Me page.
        SPHelper.applyBoolean("ifHaveLogin", false);
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        View guest = mePage(out);
        assertEquals(View.GONE, guest.findViewById(R.id.rlInfo).getVisibility());
        click(guest.findViewById(R.id.llToLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileNeedsAvatarAndNicknameThenSavesThem() throws Exception {
        loggedIn("staff", 101);
        Map<String, Object> staff = backend.server().store.get("staff").get(0);
        // An empty avatar makes save refuse until a picture has been chosen.
        staff.put("avatar", ""); // no picture yet
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // The job number showing means the profile has loaded.
        assertTrue(waitFor(() -> "S001".equals(text(info, R.id.txtJobNum))));
        click(info.findViewById(R.id.btnSave));
        assertEquals("请上传图像", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.img_tou));
        // The avatar tap starts a picker for a result, and its intent is the one the result must
        // answer.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = new File(info.getCacheDir(), "head.png");
        // A few bytes are enough, since the file only has to exist to be uploaded.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The result carries the chosen paths in a string list under selected.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected", chosen));
        ((EditText) info.findViewById(R.id.edtNickname)).setText("");
        // Save is clicked again until the nickname prompt appears. At that point the avatar check
        // passes and only the emptied nickname stops the save.
        assertTrue(clickUntil(info.findViewById(R.id.btnSave), () -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) info.findViewById(R.id.edtNickname)).setText("Zhao Agent");
        click(info.findViewById(R.id.btnSave));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.llSex));
        // The second option in the sex dialog is picked, and it is stored as the value checked
        // below.
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.txtTwo));
        click(info.findViewById(R.id.btnSave));
        // The saved nickname is polled for in the backend's staff row.
        assertTrue(waitFor(() -> "Zhao Agent".equals(staff.get("nickname"))));
        assertEquals("女", staff.get("sex"));
        // The saved avatar value must name an upload that the server holds.
        assertTrue(backend.server().upload(String.valueOf(staff.get("avatar"))) != null);
    }

    @Test
    public void phoneChangesWithTheSmsCodeSentToTheNewNumber() throws Exception {
        loggedIn("user", 2);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // User 2's current number must show before any change is made.
        assertTrue(waitFor(() -> "13800000002".equals(text(info, R.id.tvMobile))));
        click(info.findViewById(R.id.llMobile));
        Intent ask = shadowOf(info).getNextStartedActivityForResult().intent;
        MyInfoPhoneActivity phone = Robolectric.buildActivity(MyInfoPhoneActivity.class, ask).setup().get();
        // Asking for a code with no number entered is rejected.
        click(phone.findViewById(R.id.txtGetCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edPhone)).setText("13900000009");
        // Confirming with a number but no code is rejected next.
        click(phone.findViewById(R.id.btnSure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(phone.findViewById(R.id.txtGetCode));
        assertTrue(toast("验证码已发送"));
        // The code is read from the backend's sms_codes row for the new number.
        String code = String.valueOf(BackendServer.find(backend.server().store.get("sms_codes"), "mobile", "13900000009").get("code"));
        ((EditText) phone.findViewById(R.id.edtCode)).setText(code.equals("000000") ? "111111" : "000000");
        click(phone.findViewById(R.id.btnSure));
        assertTrue(toast("验证码错误"));
        ((EditText) phone.findViewById(R.id.edtCode)).setText(code);
        click(phone.findViewById(R.id.btnSure));
        // A successful change finishes the phone screen with result code 19.
        assertTrue(waitFor(() -> shadowOf(phone).getResultCode() == 19));
        // Passing the phone screen's own result intent back lets the profile screen update its
        // number from it.
        shadowOf(info).receiveResult(ask, 19, shadowOf(phone).getResultIntent());
        assertEquals("13900000009", text(info, R.id.tvMobile));
        assertEquals("13900000009", BackendServer.find(backend.server().store.get("users"), "id", "2").get("mobile"));
    }

    @Test
    public void memosAreWrittenReadAndDeletedPerAccount() throws Exception {
        loggedIn("staff", 101);
        Intent open = new Intent().putExtra("type", "staff");
        MyMemorandumActivity memos = Robolectric.buildActivity(MyMemorandumActivity.class, open).setup().get();
        // The staff type extra makes the list show staff memos.
        assertTrue(waitFor(() -> laidOut(memos, R.id.recyclerview).getChildCount() == 1)); // only staff 101's memo

        click(memos.findViewById(R.id.rlRight));
        Intent add = shadowOf(memos).getNextStartedActivityForResult().intent;
        ActivityController<MyMemoryAddActivity> adding = Robolectric.buildActivity(MyMemoryAddActivity.class, add).setup();
        MyMemoryAddActivity page = adding.get();
        ((EditText) page.findViewById(R.id.edtTitle)).setText("订种子");
        // The toolbar menu saves; a title with no content is refused.
        click(page.findViewById(R.id.toolbar_menu));
        assertEquals("请输入备忘录内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edtCxt)).setText("玉米种子30包");
        click(page.findViewById(R.id.toolbar_menu));
        // A successful save finishes the add screen with result code 37.
        assertTrue(waitFor(() -> shadowOf(page).getResultCode() == 37));
        shadowOf(memos).receiveResult(add, 37, new Intent());
        // After the result, the list reloads with two rows, the new memo first.
        assertTrue(waitFor(() -> laidOut(memos, R.id.recyclerview).getChildCount() == 2));
        assertEquals("订种子", ((TextView) laidOut(memos, R.id.recyclerview).getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

        // leaving the add page with both fields filled saves too
        MyMemoryAddActivity back = Robolectric.buildActivity(MyMemoryAddActivity.class, add).setup().get();
        ((EditText) back.findViewById(R.id.edtTitle)).setText("浇水");
        ((EditText) back.findViewById(R.id.edtCxt)).setText("周五");
        // Pressing back with both fields filled saves, just like the menu does.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Two saves raise the shared table from two rows, across accounts, to four.
        assertTrue(waitFor(() -> backend.server().store.get("memos").size() == 4));

        // Tapping a row opens the same add screen in read mode.
        click(laidOut(memos, R.id.recyclerview).getChildAt(0).findViewById(R.id.llShowView));
        MyMemoryAddActivity read = Robolectric.buildActivity(MyMemoryAddActivity.class,
                shadowOf(memos).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(waitFor(() -> "玉米种子30包".equals(text(read, R.id.edtCxt))));
        // In read mode the content field is disabled.
        assertTrue(!read.findViewById(R.id.edtCxt).isEnabled());

        // Removing the memo from the backend after the list shows it makes the delete answer that
        // the memo no longer exists.
        backend.server().store.get("memos").removeIf(m -> "订种子".equals(m.get("title"))); // gone meanwhile
        click(laidOut(memos, R.id.recyclerview).getChildAt(0).findViewById(R.id.llRight));
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.txtSure));
        assertTrue(toast("备忘录不存在"));
        // Row 1 is the seeded memo, which a successful delete must remove from the backend.
        click(laidOut(memos, R.id.recyclerview).getChildAt(1).findViewById(R.id.llRight));
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.txtSure));
        assertTrue(toast("删除成功"));
        assertNull(BackendServer.find(backend.server().store.get("memos"), "title", "回访李家"));
    }

    @Test
    public void customerServiceDialsAndCopies() throws Exception {
        loggedIn("user", 1);
        MyServerActivity service = Robolectric.buildActivity(MyServerActivity.class).setup().get();
        // The service number is loaded from the backend before the test taps it.
        assertTrue(waitFor(() -> "400-800-1234".equals(text(service, R.id.txtNumPhone))));
        click(service.findViewById(R.id.txtNumPhone));
        Intent dial = shadowOf(service).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        click(service.findViewById(R.id.txtCopyWechat));
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying places the service's WeChat id as the first item of the primary clip.
        assertEquals("farm-service", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
