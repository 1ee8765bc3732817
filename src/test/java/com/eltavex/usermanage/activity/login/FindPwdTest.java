/*
 * Walks password recovery in FindPwdActiovity: send an SMS code to a registered phone, then submit
 * the code, a password and its confirmation. The SMS log runs around the whole class so lastCode
 * can read back a number's code. The Backend class rule keeps the changed password for the login
 * that follows. A code that has been used once is refused after that.
 */
package com.eltavex.usermanage.activity.login;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.eltavex.usermanage.activity.login.AccountSupport.lastCode;
import static com.eltavex.usermanage.activity.login.AccountSupport.nextStarted;
import static com.eltavex.usermanage.activity.login.AccountSupport.toastAfterClick;
import static com.eltavex.usermanage.activity.login.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password recovery by SMS code: the new password works at the next login. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @BeforeClass
    public static void startSmsLog() {
        AccountSupport.startSmsLog();
    }

    @AfterClass
    public static void stopSmsLog() {
        AccountSupport.stopSmsLog();
    }

    /**
     * Sets all three fields together so each check starts from a known state; the phone is typed
     * separately because it stays the same.
     */
    private static void fill(FindPwdActiovity screen, String code, String pwd, String pwd2) {
        type(screen, R.id.edtCode, code);
        type(screen, R.id.edtPwd, pwd);
        type(screen, R.id.edtPwd2, pwd2);
    }

    @Test
    public void recoveredPasswordWorksAtTheNextLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.txtForgetPwd));
        // Built from the intent that the forgot-password link on LoginActivity started.
        FindPwdActiovity screen = Robolectric.buildActivity(FindPwdActiovity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(screen, R.id.edPhone, "13800000001");
        assertEquals("验证码已发送", toastAfterClick(screen, R.id.txtGetCode));
        fill(screen, lastCode("13800000001"), "newpw88", "newpw88");
        assertEquals("密码找回成功", toastAfterClick(screen, R.id.btnSure));
        // Success finishes the recovery screen, handing control back to the login screen still
        // held in login.
        assertTrue(screen.isFinishing());

        type(login, R.id.edtLogin, "13800000001");
        type(login, R.id.edtPwd, "123456");
        // Once recovery is done, a password other than the recovered one is expected to be
        // refused.
        assertEquals("手机号或密码错误", toastAfterClick(login, R.id.btnLogin));
        type(login, R.id.edtPwd, "newpw88");
        TestSupport.click(login.findViewById(R.id.btnLogin));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void recoveryChecksFieldsAndTakesEachCodeOnce() throws Exception {
        FindPwdActiovity screen = Robolectric.buildActivity(FindPwdActiovity.class).setup().get();
        assertEquals("请输入手机号", toastAfterClick(screen, R.id.txtGetCode));
        type(screen, R.id.edPhone, "13900000009");
        // A code is sent only to a number with an account, and 13900000009 has none.
        assertEquals("该手机号未注册", toastAfterClick(screen, R.id.txtGetCode));
        type(screen, R.id.edPhone, "13800000002");
        // The field checks come before the code is compared: code present, password present,
        // length 6 to 18, no special symbols (an underscore counts), confirmation present, then
        // confirmation equal.
        assertEquals("请输入验证码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "123", "", "");
        assertEquals("请输入密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "123", "abc", "");
        assertEquals("请输入6-18位密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "123", "abc_123", "");
        assertEquals("请勿输入特殊符号", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "123", "abc1234", "");
        assertEquals("请输入确认密码", toastAfterClick(screen, R.id.btnSure));
        fill(screen, "123", "abc1234", "abc12345");
        assertEquals("确认密码与密码不同", toastAfterClick(screen, R.id.btnSure));

        toastAfterClick(screen, R.id.txtGetCode);
        String code = lastCode("13800000002");
        // Picks a code that is surely wrong: 000001 if the sent code is 000000, otherwise 000000.
        fill(screen, code.equals("000000") ? "000001" : "000000", "abc1234", "abc1234");
        assertEquals("验证码错误", toastAfterClick(screen, R.id.btnSure));
        // A wrong code leaves the screen open so the user can try again.
        assertFalse(screen.isFinishing());
        fill(screen, code, "abc1234", "abc1234");
        assertEquals("密码找回成功", toastAfterClick(screen, R.id.btnSure));
        // A fresh screen given the same phone and the already used code is refused, so a code is
        // spent on success.
        FindPwdActiovity again = Robolectric.buildActivity(FindPwdActiovity.class).setup().get();
        type(again, R.id.edPhone, "13800000002");
        fill(again, code, "xyz1234", "xyz1234");
        assertEquals("验证码错误", toastAfterClick(again, R.id.btnSure));
    }
}
