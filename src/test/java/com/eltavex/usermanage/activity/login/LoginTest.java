/*
 * Checks LoginActivity for users and StaffLoginActivity for staff against the accounts held by the
 * Backend class rule. A successful login writes the uid, loginType and related values through
 * SPHelper, then opens MainActivity for users or MainStaffActivity for staff. A failed login
 * starts nothing and leaves the UID at 0. The staff screen is reached from the staff link on the
 * user screen.
 */
package com.eltavex.usermanage.activity.login;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.eltavex.usermanage.activity.login.AccountSupport.nextStarted;
import static com.eltavex.usermanage.activity.login.AccountSupport.toastAfterClick;
import static com.eltavex.usermanage.activity.login.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User and staff login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void userLoginSavesTheLoginAndOpensUserHome() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 13800000002 with abc123 is expected to be the account with uid 2.
        type(screen, R.id.edtLogin, "13800000002");
        type(screen, R.id.edtPwd, "abc123");
        TestSupport.click(screen.findViewById(R.id.btnLogin));
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(2, SPHelper.getInt(MeConstant.UID, 0));
        assertEquals("user", SPHelper.getString("loginType", ""));
        assertTrue(SPHelper.getBoolean("ifHaveLogin", false));
        // The saved account is the phone with a u in front, as the expected value shows.
        assertEquals("u13800000002", SPHelper.getString("account", ""));

        // the next login screen is prefilled with the saved login
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("abc123", ((android.widget.EditText) again.findViewById(R.id.edtPwd)).getText().toString());
    }

    @Test
    public void userLoginRejectsEmptyBadAndWrongInput() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请输入手机号", toastAfterClick(screen, R.id.btnLogin));
        // Seven digits count as no phone at all and give the same prompt as an empty field.
        type(screen, R.id.edtLogin, "1380000");
        assertEquals("请输入手机号", toastAfterClick(screen, R.id.btnLogin));
        type(screen, R.id.edtLogin, "13800000001");
        assertEquals("请输入密码", toastAfterClick(screen, R.id.btnLogin));
        type(screen, R.id.edtPwd, "wrong1");
        // A wrong password and an unknown number give the same message, so the screen never says
        // which part failed.
        assertEquals("手机号或密码错误", toastAfterClick(screen, R.id.btnLogin));
        type(screen, R.id.edtLogin, "13900000009");
        type(screen, R.id.edtPwd, "123456");
        assertEquals("手机号或密码错误", toastAfterClick(screen, R.id.btnLogin));
        // None of the failed attempts starts a screen or saves a uid.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, SPHelper.getInt(MeConstant.UID, 0));
    }

    @Test
    public void staffLoginChecksJobNumberAndPasswordThenOpensStaffHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.txtStaff));
        // The staff screen is built from the intent the staff link started.
        StaffLoginActivity screen = Robolectric.buildActivity(StaffLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("请输入员工工号", toastAfterClick(screen, R.id.btnLogin));
        type(screen, R.id.edtJobNumber, "S001");
        type(screen, R.id.edtPwd, "654321");
        // S001 exists but 654321 is not its password, which gives the shared
        // job-number-or-password message.
        assertEquals("工号或密码错误", toastAfterClick(screen, R.id.btnLogin));

        type(screen, R.id.edtPwd, "123456");
        TestSupport.click(screen.findViewById(R.id.btnLogin));
        assertEquals(MainStaffActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("staff", SPHelper.getString("loginType", ""));
        // Staff S001 is expected to have uid 101, and its job number is saved along with the
        // login.
        assertEquals(101, SPHelper.getInt(MeConstant.UID, 0));
        assertEquals("S001", SPHelper.getString("jobNumber", ""));
    }
}
