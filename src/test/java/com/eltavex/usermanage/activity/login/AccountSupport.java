package com.eltavex.usermanage.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.eltavex.usermanage.TestSupport;


import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** What the account screens' tests share: typing, the answer a click brings, and the SMS codes the backend
 * stand-in writes to its log (System.out), read as a tester reads them. */
final class AccountSupport {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static PrintStream original;

    private AccountSupport() {
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Clicks view id and returns the toast it brings (from the screen or the backend's answer), or null. */
    static String toastAfterClick(Activity screen, int id) throws Exception {
        return TestSupport.toastOf(screen.findViewById(id));
    }

    /** Waits for the next activity the screen starts, or null. */
    static Intent nextStarted(Activity screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Copies System.out into the log from now on. */
    static void startSmsLog() {
        original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                LOG.write(b);
            }
        }, true));
    }

    static void stopSmsLog() {
        System.setOut(original);
    }

    /** The last code the stand-in issued for mobile, or null. */
    static String lastCode(String mobile) {
        Matcher m = Pattern.compile("\\[sms] code (\\d{6}) for " + mobile).matcher(new String(LOG.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }
}
