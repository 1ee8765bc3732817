/*
 * Sends a login post through HpGo three times and turns whichever callback fires into a string.
 * The right credentials give onSuccess with the data JSON, a wrong password gives onFailed with
 * code 0 and the server's msg, and a port with nothing listening gives onError with -1. post
 * blocks in waitFor, which runs the main looper until a callback has filled the one-element array.
 */
package com.oylib.http;

import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.url.MyUrl;
import com.lzy.okgo.model.HttpParams;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HpGo's three outcomes, through OkGo and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HpGoTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void loginReachesSuccessFailureOrError() throws Exception {
        assertEquals("success:{\"userinfo\":{\"id\":1,\"mobile\":\"13800000001\",\"nickname\":\"Li Farmer\","
                        + "\"qun_id\":\"1001\",\"account\":\"u13800000001\",\"token\":\"tok-user-1\"}}",
                post(MyUrl.LOGIN_LOGIN, "13800000001", "123456"));
        assertEquals("failed:0:手机号或密码错误", post(MyUrl.LOGIN_LOGIN, "13800000001", "wrong"));
        int closed;
        // Binding port 0 and then closing the socket yields a port that was just free, so nothing
        // answers there.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        assertTrue(post("http://127.0.0.1:" + closed + "/yonghu/login/login", "13800000001", "123456").startsWith("error:-1:"));
    }

    private static String post(String url, String mobile, String password) throws InterruptedException {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        final String[] result = new String[1];
        HpGo.newInstance().HttpGo(RuntimeEnvironment.getApplication(), false, url, params, new HpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                result[0] = "success:" + data;
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                result[0] = "failed:" + code + ":" + msg;
            }

            @Override
            public void onError(int code, String msg) {
                result[0] = "error:" + code + ":" + msg;
            }
        });
        // waitFor gives up after 5 s, and post then returns null, which fails the checks above.
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
