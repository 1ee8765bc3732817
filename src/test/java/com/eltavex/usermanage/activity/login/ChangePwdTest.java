/*
 * Opens ChangePwdActivity from the change-password row of MySetActivity and checks its validation
 * and its effect on the next login. The Backend class rule holds the accounts, and loggedIn writes
 * the login state the screens read. A successful change ends the session and sends staff to
 * StaffLoginActivity and users to LoginActivity.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Intent;

import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.my.MySetActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from MySetActivity: the old one must match; the new one works at the next login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Building the screen from the intent MySetActivity started keeps any extras the settings
     * screen passes along.
     */
    private static ChangePwdActivity openFromSettings() throws Exception {
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        TestSupport.click(set.findViewById(R.id.txtChangePwd));
        return Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    private static void fill(ChangePwdActivity screen, String old, String pwd, String pwd2) {
        type(screen, R.id.edtPwdOld, old);
        type(screen, R.id.edtPwdNew, pwd);
        type(screen, R.id.edtPwdNewAgain, pwd2);
    }

    @Test
    public void staffChangesPasswordThenLogsInWithTheNewOne() throws Exception {
        // Staff state also needs jobNumber and loginPwdStaff; the old password typed below matches
        // the stored 123456.
        TestSupport.loggedIn("staff", 101);
        SPHelper.applyString("jobNumber", "S001");
        SPHelper.applyString("loginPwdStaff", "123456");
        ChangePwdActivity screen = openFromSettings();
        fill(screen, "123456", "staff99", "staff99");
        assertEquals("密码修改成功，请重新登录", toastAfterClick(screen, R.id.btnSure));
        Intent next = nextStarted(screen);
        assertEquals(StaffLoginActivity.class.getName(), next.getComponent().getClassName());
        // After the change the session is ended: ifHaveLogin is false and the UID is back to 0.
        assertFalse(SPHelper.getBoolean("ifHaveLogin", true));
        assertEquals(0, SPHelper.getInt(MeConstant.UID, -1));

        // S001 is never typed on this screen, so the job number is expected to be prefilled; only
        // the password decides the outcome.
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class, next).setup().get();
        type(login, R.id.edtPwd, "123456");
        assertEquals("工号或密码错误", toastAfterClick(login, R.id.btnLogin));
        type(login, R.id.edtPwd, "staff99");
        TestSupport.click(login.findViewById(R.id.btnLogin));
        assertEquals(MainStaffActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void userChangeChecksFieldsAndTheOldPassword() throws Exception {
        TestSupport.loggedIn("user", 2);
        ChangePwdActivity screen = openFromSettings();
        // The checks run in a fixed order and each click shows one message: old password present,
        // new password present, length 6 to 18, no special symbols (a space counts), confirmation
        // present, confirmation equal, then old password correct.
        assertEquals("请输入旧密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc123", "", "");
        assertEquals("请输入新密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc123", "ab12", "");
        assertEquals("请输入6-18位密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc123", "ab12 34", "");
        assertEquals("请勿输入特殊符号", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc123", "ab1234", "");
        assertEquals("请输入确认新密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc123", "ab1234", "ab12345");
        assertEquals("新密码不一致", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "abc999", "ab1234", "ab1234");
        // abc123 is this user's current password, so abc999 is refused and no screen is started.
        assertEquals("旧密码错误", toastAfterClick(screen, R.id.btnSure));
        assertNull(shadowOf(screen).getNextStartedActivity());

        fill(screen, "abc123", "ab1234", "ab1234");
        assertEquals("密码修改成功，请重新登录", toastAfterClick(screen, R.id.btnSure));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The saved password under loginPwd is cleared to an empty string, so the old password is
        // not prefilled at the next login.
        assertEquals("", SPHelper.getString("loginPwd", "x"));
    }
}
