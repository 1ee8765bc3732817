/*
 * Opens the company video list from the home page's company-style entry and waits for its two
 * titles to load. It checks that the first title is the newest video. Clicking that video must
 * show the no-player toast and start no activity, because no installed app here can play video.
 */
package com.eltavex.usermanage.home;

import android.widget.ListView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company videos from the home page; no video player is installed here. */
@RunWith(RobolectricTestRunner.class)
public class VideoListGsyActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void videosListedNewestFirstAndNoPlayerSaysSo() throws Exception {
        TestSupport.loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.txtCompanyStyle));
        VideoListGsyActivity screen = Robolectric.buildActivity(VideoListGsyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.lvVideo);
        // The adapter count is polled because the list is filled from a backend response.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // getItem returns the title string itself, so the adapter holds plain titles.
        assertEquals("测土配方施肥现场", list.getAdapter().getItem(0));
        // A null view and id 0 still reach the list's item-click listener with position 0.
        list.performItemClick(null, 0, 0);
        assertEquals("没有可播放视频的应用", ShadowToast.getTextOfLatestToast());
        // No activity was started, so getNextStartedActivity has nothing to return.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
