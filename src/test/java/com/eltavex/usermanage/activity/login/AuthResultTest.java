/*
 * Builds AuthResult from the map an Alipay auth call returns and checks what it parses.
 * resultStatus comes from its own key, while result_code and user_id come from the key=value pairs
 * inside the result string.
 */
package com.eltavex.usermanage.activity.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Alipay sign-in goes on only for status 9000 with result_code 200, and binds the answer's user_id. */
@RunWith(RobolectricTestRunner.class)
public class AuthResultTest {

    @Test
    public void readsStatusCodeAndUserIdFromTheAlipayAnswer() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("memo", "");
        // The pairs are joined by & and each value sits in double quotes, yet the assertions below
        // expect the values back without quotes.
        raw.put("result", "success=\"true\"&auth_code=\"a1b2\"&result_code=\"200\"&user_id=\"2088102150477652\"");
        AuthResult r = new AuthResult(raw, true);
        assertEquals("9000", r.getResultStatus());
        assertEquals("200", r.getResultCode());
        assertEquals("2088102150477652", r.getUser_id());
    }

    @Test
    public void cancelledAuthorisationHasNoResultCode() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        // An empty result string holds no result_code pair, so getResultCode is expected to give
        // null.
        raw.put("result", "");
        AuthResult r = new AuthResult(raw, true);
        assertEquals("6001", r.getResultStatus());
        assertEquals(null, r.getResultCode());
    }
}
