/*
 * Registers a new user on RegisterActivity, which the test has to build itself, then logs in with
 * the same details. The SMS log runs around the class so lastCode can read the code sent to the
 * new number, and the Backend class rule stores the account. Success saves the new uid, the phone
 * and the login type, then opens MainActivity.
 */
package com.eltavex.usermanage.activity.login;

import android.widget.CheckBox;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code (nothing starts RegisterActivity, so the test does). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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

    @Test
    public void registerWithCodeCreatesTheUserAndOpensUserHome() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With no phone number entered, no code is sent.
        assertEquals("请输入您的手机号", toastAfterClick(screen, R.id.txtGetCode));
        type(screen, R.id.edPhone, "13600000006");
        assertEquals("发送成功，请注意查收!", toastAfterClick(screen, R.id.txtGetCode));
        type(screen, R.id.edtJobNumber, "F06");
        type(screen, R.id.edtPwd, "grow123");
        type(screen, R.id.edtCode, "1");
        CheckBox agree = screen.findViewById(R.id.checkBox);
        // With the agreement box cleared, registration stops at the agreement message even though
        // code 1 is also wrong, so this check comes before the code check.
        agree.setChecked(false);
        assertEquals("请阅读并同意用户协议", toastAfterClick(screen, R.id.btnRegister));
        agree.setChecked(true);
        // Once the box is ticked, the wrong code is the next failure, and nothing is started.
        assertEquals("验证码错误", toastAfterClick(screen, R.id.btnRegister));
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.edtCode, lastCode("13600000006"));
        assertEquals("恭喜您\t\n注册成功!", toastAfterClick(screen, R.id.btnRegister));
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // A new account is expected to get uid 3.
        assertEquals(3, SPHelper.getInt(MeConstant.UID, 0));
        assertEquals("13600000006", SPHelper.getString(MeConstant.PHONE, ""));
        assertEquals("user", SPHelper.getString("loginType", ""));

        // the password set at register logs in from the prefilled login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No fields are typed, so the login screen must be prefilled from the registration, and
        // those details must log in.
        TestSupport.click(login.findViewById(R.id.btnLogin));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
