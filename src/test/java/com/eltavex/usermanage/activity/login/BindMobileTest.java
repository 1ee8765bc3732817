/*
 * Drives third-party sign-in through LoginActivity and BindMobileActivity against the Backend
 * class rule, which all tests in the class share. An openid with no account is sent to
 * BindMobileActivity, where a phone number and the SMS code read back with lastCode bind it and
 * log in. The SMS log is started once before the tests and stopped after them. Login state is
 * checked through SPHelper under MeConstant.UID.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Context;
import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;

import static com.eltavex.usermanage.activity.login.AccountSupport.lastCode;
import static com.eltavex.usermanage.activity.login.AccountSupport.nextStarted;
import static com.eltavex.usermanage.activity.login.AccountSupport.toastAfterClick;
import static com.eltavex.usermanage.activity.login.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Third-party sign-in: an unbound openid goes to BindMobileActivity, binding a phone by SMS code logs in. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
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
    public void wechatSignInBindsAPhoneThenLogsInDirectly() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Authorisation succeeds, and because the openid it yields has no account yet, the next
        // screen is BindMobileActivity with auth_type 1 rather than the home screen.
        assertEquals("授权成功", toastAfterClick(login, R.id.txtWechat));
        Intent toBind = nextStarted(login);
        assertEquals(BindMobileActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals(1, toBind.getIntExtra("auth_type", 0));

        // The bind screen is built from the very intent LoginActivity started, so it carries
        // whatever extras the login screen put on it.
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, toBind).setup().get();
        type(bind, R.id.edPhone, "13700000007");
        assertEquals("发送成功，请注意查收!", toastAfterClick(bind, R.id.txtGetCode));
        type(bind, R.id.edtCode, lastCode("13700000007"));
        assertEquals("恭喜您\t\n绑定成功!", toastAfterClick(bind, R.id.btnSure));
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        int uid = SPHelper.getInt(MeConstant.UID, 0);
        // 13700000007 has no account, so binding creates one, and the tests expect that new
        // account to get uid 3.
        assertEquals(3, uid);

        // the same WeChat account now logs in without binding
        SPHelper.applyInt(MeConstant.UID, 0);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.txtWechat));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(uid, SPHelper.getInt(MeConstant.UID, 0));
    }

    @Test
    public void bindingNeedsPhoneAndTheRightUnusedCode() throws Exception {
        // Built by hand with the extras a login would pass, so the test can use an openid that no
        // account holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("auth_type", 2).putExtra("openid", "qq-openid-new").putExtra("pageType", "login");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        // The phone field is checked first by both buttons; then the confirm button checks that a
        // code was typed and that it is the one sent.
        assertEquals("手机号为空", toastAfterClick(bind, R.id.txtGetCode));
        assertEquals("手机号为空", toastAfterClick(bind, R.id.btnSure));
        type(bind, R.id.edPhone, "13800000001");
        assertEquals("验证码为空", toastAfterClick(bind, R.id.btnSure));
        type(bind, R.id.edtCode, "000000");
        assertEquals("验证码错误", toastAfterClick(bind, R.id.btnSure));

        toastAfterClick(bind, R.id.txtGetCode);
        String code = lastCode("13800000001");
        // Picks a code that is surely wrong: if the sent code is 999999 the test types 999998,
        // otherwise it types 999999.
        type(bind, R.id.edtCode, code.equals("999999") ? "999998" : "999999");
        assertEquals("验证码错误", toastAfterClick(bind, R.id.btnSure));
        type(bind, R.id.edtCode, code);
        assertEquals("恭喜您\t\n绑定成功!", toastAfterClick(bind, R.id.btnSure));
        // 13800000001 already has an account, so the openid is attached to it instead of creating
        // a user.
        assertEquals(1, SPHelper.getInt(MeConstant.UID, 0)); // the phone's own account
        assertEquals("验证码错误", toastAfterClick(bind, R.id.btnSure)); // a used code is spent
    }

    @Test
    public void boundAccountLogsInAndAlipayNeverAuthorises() throws Exception {
        // Writing WEIXIN into the umeng_standin preferences sets the openid the WeChat click
        // yields; wx-openid-wang is expected to be bound to uid 2 already.
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_standin", Context.MODE_PRIVATE)
                .edit().putString("WEIXIN", "wx-openid-wang").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.txtWechat));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(2, SPHelper.getInt(MeConstant.UID, 0));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Alipay authorisation is expected to fail here, and a failed authorisation starts no
        // activity.
        assertEquals("授权失败", toastAfterClick(login, R.id.txAlipay));
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }
}
