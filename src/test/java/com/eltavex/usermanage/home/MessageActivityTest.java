/*
 * Reaches the message screen the way a user does, through the home page's message entry. It then
 * works its pager tabs, each a fragment holding a refresh layout around a RecyclerView. The all
 * tab starts with a page of five notices, and one upward pull adds the sixth. A second pull ends
 * in the no-more toast. Opening the first, unread notice starts a page whose url is fetched from
 * the backend and hides that row's dot. Finally the unread tab is counted.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message notices: all / read / unread tabs, paging to its end, reading one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Fragments are taken in the order the fragment manager holds them, which the test treats as
     * tab order. getView is null until the fragment has been created.
     */
    private static View tab(MessageActivity screen, int pos) {
        return screen.getSupportFragmentManager().getFragments().get(pos).getView();
    }

    private static RecyclerView list(MessageActivity screen, int pos) {
        return tab(screen, pos).findViewById(R.id.normal_rv);
    }

    /** Scrolls the list to its end and drags its refresh layout upwards past its trigger, as a finger asking for more. */
    private static void pullUp(View layout) {
        // Scrolling far beyond any list's height leaves the RecyclerView at its last row, where an
        // upward drag can ask for more.
        layout.findViewById(R.id.normal_rv).scrollBy(0, 100_000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the last pull's finishLoadMore
        // The touch starts at mid-width, 10 pixels above the bottom edge.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        // All events share one downTime and step 10 ms apart, with the up at 200 ms, so the layout
        // reads them as a single gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 pixels each carry the finger 600 pixels up, and the up event lands
            // at that same final point.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void noticesPageByReadStateAndOpenOne() throws Exception {
        TestSupport.loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.hf_message_tv));
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> list(screen, 0).getAdapter().getItemCount() == 5));
        assertTrue(waitFor(() -> list(screen, 1).getAdapter().getItemCount() == 1)); // read before
        pullUp(tab(screen, 0).findViewById(R.id.nor_srl));
        // One pull takes the count from 5 to 6, so the second page held a single notice.
        assertTrue(waitFor(() -> list(screen, 0).getAdapter().getItemCount() == 6));
        // Clearing earlier toasts makes the next check see only what the second pull produced.
        ShadowToast.reset();
        pullUp(tab(screen, 0).findViewById(R.id.nor_srl));
        // The toast is read straight after the gesture with no wait, so it must be shown while
        // handling the pull itself.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        RecyclerView all = list(screen, 0);
        View first = row(all, 0);
        assertEquals("您的订单已发货", ((TextView) first.findViewById(R.id.im_title_tv)).getText().toString());
        // A visible dot marks the notice as unread before it is opened.
        assertEquals(View.VISIBLE, first.findViewById(R.id.im_dot).getVisibility());
        click(first.findViewById(R.id.item_cl));
        // The detail page starts only after background work, so it is polled for rather than read
        // at once.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("消息详情", page.getStringExtra("title"));
        // The url is actually opened against the backend. Its body, decoded as UTF-8, must mention
        // the shipped order that this notice is about.
        try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("订单 202403150002 已发货"));
        }
        // The row is looked up again after the click, and its dot is now GONE.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.im_dot).getVisibility());

        ((ViewPager) screen.findViewById(R.id.hf_vp)).setCurrentItem(2);
        // The third tab's fragment is created only once the pager reaches it. The fragment count
        // is checked first so that list(screen, 2) never indexes past the end.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3
                && list(screen, 2).getAdapter().getItemCount() == 4)); // 6 less the one read before and this one
    }
}
