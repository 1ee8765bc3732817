package com.eltavex.usermanage;

import android.view.View;

import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** What the app's tests share: a backend stand-in of their own, a stored login, clicks and waiting for answers. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts a backend stand-in from the seed on a free port and points the app's proxy setting at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer(0, "stubs/server/seed.json");
        backend.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    /** Stores a login as LoginActivity/StaffLoginActivity and SignHandler do: type "user" or "staff". */
    public static void loggedIn(String type, int id) {
        SPHelper.applyInt(MeConstant.UID, id);
        SPHelper.applyString("loginType", type);
        SPHelper.applyBoolean("ifHaveLogin", true);
        SPHelper.applyString("wagnyiQunId", "1001");
    }

    /** Clicks v past the app's fast-click guard, whose last click outlives each test's clock. */
    public static void click(View v) throws Exception {
        Field last = MyUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -100_000L);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until done holds (answers from the backend come back on it), 5 s at most. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
