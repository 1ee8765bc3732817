package com.eltavex.usermanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.fragment.MeStaffFragment;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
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

    /** A backend stand-in of the test class's own ({@code @ClassRule}) or of each test's own ({@code @Rule}). */
    public static final class Backend extends ExternalResource {
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startBackend();
        }

        @Override
        protected void after() {
            server.stop();
        }

        public BackendServer server() {
            return server;
        }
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

    /** Clicks v again and again until done holds (what it opens or says may wait for the backend), as waitFor. */
    public static boolean clickUntil(View v, BooleanSupplier done) throws InterruptedException {
        return waitFor(() -> {
            try {
                click(v);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return done.getAsBoolean();
        });
    }

    /** Waits until the latest toast says text. */
    public static boolean toast(String text) throws InterruptedException {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks v and returns the toast it brings (from the screen or the backend's answer), or null. */
    public static String toastOf(View v) throws Exception {
        ShadowToast.reset();
        click(v);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the main screen's Me tab and gives its page. */
    public static View mePage(MainActivity main) throws Exception {
        click(main.findViewById(R.id.btm3_tv));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeStaffFragment) return f.getView();
        }
        throw new AssertionError("no Me page");
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays the list out, tall enough for the rows the tests read, and gives its row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds v and all the views below it to into. */
    public static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** Pulls the list up past its end as a finger would (the load-more listener). */
    public static void loadMore(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }
}
