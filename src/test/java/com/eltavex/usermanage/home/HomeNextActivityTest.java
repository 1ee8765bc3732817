/*
 * Drives HomeNextActivity directly with a "pageTitle" extra for three zones and checks that each
 * goods grid fills with exactly the expected titles, read from the HomeGoodsAdapter's data rather
 * than from laid-out rows. The Backend class rule serves every request the screens make. The test
 * logs in as user 1 before any screen is built. The last zone built is then reused to check a
 * row's price text, and that tapping the row opens a detail page carrying the goods id and the
 * flash-sale page type.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.fragment.HomeGoodsAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion zones, started with their title as nothing in the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeNextActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Builds the screen with the title as its only extra and runs it through setup. It then polls
     * until the adapter's titles equal the expected ones. The screen is returned so the caller can
     * inspect its rows.
     */
    private static HomeNextActivity zone(String title, String... expected) throws InterruptedException {
        HomeNextActivity screen = Robolectric.buildActivity(HomeNextActivity.class, new Intent().putExtra("pageTitle", title)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> {
            List<String> titles = new ArrayList<>();
            for (HomeShopBean g : ((HomeGoodsAdapter) grid.getAdapter()).getData()) titles.add(g.getTitle());
            // List.equals compares order and length, so a zone with an extra, missing or reordered
            // item never satisfies the wait, and assertTrue fails.
            return titles.equals(List.of(expected));
        }));
        return screen;
    }

    @Test
    public void zonesListTheirGoods() throws Exception {
        TestSupport.loggedIn("user", 1);
        zone("今日特价", "Seaweed Foliar Spray", "Urea Fertilizer 46%", "Corn Seeds");
        zone("推荐专区", "Compound Fertilizer 15-15-15", "Organic Manure Pellets", "Tomato Seeds");
        HomeNextActivity flash = zone("秒杀专区", "Copper Fungicide", "Pyrethrin Insecticide Spray");
        RecyclerView grid = flash.findViewById(R.id.recyclerview);
        View first = row(grid, 0);
        // The row shows the current price and then the original price, separated by two spaces,
        // both with two decimals.
        assertEquals("¥26.00  原价¥30.00", ((TextView) first.findViewById(R.id.txtGoodsPrice)).getText().toString());
        click(first);
        Intent detail = shadowOf(flash).getNextStartedActivity();
        // An absent extra yields the default 0, which cannot pass as 3.
        assertEquals(3, detail.getIntExtra("gId", 0));
        assertEquals("miaoShaHome", detail.getStringExtra("pageType"));
    }
}
