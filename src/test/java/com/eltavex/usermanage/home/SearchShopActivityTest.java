/*
 * Exercises goods search on the real search screen. It enters through the home page and the
 * intermediate search entry screen, and also builds the screen directly with each page type it
 * accepts. After each tap on a sort header, the result grid's adapter data is compared with an
 * exact expected order. A repeated tap on the same header must reverse that order. The checks also
 * cover the recommendation strip shown beside results, the empty-keyword and no-result cases, and
 * a search restricted to one store through its mId extra.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.fragment.HomeGoodsAdapter;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods search from the home page: sort order and direction, no result, a store's goods. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Every test in the class starts logged in as user 1.
     */
    @Before
    public void logIn() {
        TestSupport.loggedIn("user", 1);
    }

    /**
     * Titles come from the adapter's data, so rows not laid out on screen are counted too. Here
     * grid is a view id, not a view.
     */
    private static List<String> titles(SearchShopActivity screen, int grid) {
        List<String> out = new ArrayList<>();
        for (HomeShopBean g : ((HomeGoodsAdapter) ((RecyclerView) screen.findViewById(grid)).getAdapter()).getData()) out.add(g.getTitle());
        return out;
    }

    /** Clicks v and waits until the result grid shows the titles expected. */
    private static void shows(SearchShopActivity screen, View v, String... expected) throws Exception {
        // Clicking comes first, so the wait sees the list only from this tap onwards. A leftover
        // order from the previous sort fails unless it happens to equal the new one.
        click(v);
        assertTrue(waitFor(() -> titles(screen, R.id.mRecycleview).equals(List.of(expected))));
    }

    @Test
    public void searchFromHomeSortsBothWays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.hf_tosearch_tv));
        // SearchNewActivity forwards to SearchShopActivity during its own setup with no user
        // action, so its next started intent can be read immediately.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchNewActivity entry = Robolectric.buildActivity(SearchNewActivity.class, toSearch).setup().get();
        Intent toShop = shadowOf(entry).getNextStartedActivity();
        SearchShopActivity screen = Robolectric.buildActivity(SearchShopActivity.class, toShop).setup().get();

        ((EditText) screen.findViewById(R.id.search_et)).setText("seeds");
        shows(screen, screen.findViewById(R.id.txtSure), "Tomato Seeds", "Cucumber Seeds", "Corn Seeds"); // sales, high first
        // The first search also shows the recommendation strip, and its grid begins with the
        // best-selling match.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llRecommend).getVisibility());
        assertEquals("Tomato Seeds", titles(screen, R.id.recycleRecommend).get(0));
        // The first tap on the price header sorts ascending, and the second tap on the same header
        // reverses the order.
        shows(screen, screen.findViewById(R.id.txtPrice), "Cucumber Seeds", "Tomato Seeds", "Corn Seeds"); // low first
        shows(screen, screen.findViewById(R.id.txtPrice), "Corn Seeds", "Tomato Seeds", "Cucumber Seeds");
        // The time header behaves the same way, toggling between oldest-first and newest-first.
        shows(screen, screen.findViewById(R.id.txtTime), "Tomato Seeds", "Cucumber Seeds", "Corn Seeds"); // oldest first
        shows(screen, screen.findViewById(R.id.txtTime), "Corn Seeds", "Cucumber Seeds", "Tomato Seeds");

        // After the last sort, row 0 is Corn Seeds, which must travel to the detail page as gId 9.
        click(row(screen.findViewById(R.id.mRecycleview), 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // A search result opens the normal goods detail screen, identified here by class name.
        assertEquals(GoodsDetailNormalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("gId", 0));
        assertEquals("searchShop", detail.getStringExtra("pageType"));
    }

    @Test
    public void emptyKeywordNoMatchAndStoreSearch() throws Exception {
        // Built directly with the homeSearch page type, so no keyword arrives with the intent.
        SearchShopActivity screen = Robolectric.buildActivity(SearchShopActivity.class,
                new Intent().putExtra("pageType", "homeSearch")).setup().get();
        // With the field empty, the prompt toast is shown at once, checked without any wait.
        click(screen.findViewById(R.id.txtSure));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.search_et)).setText("tractor");
        click(screen.findViewById(R.id.txtSure));
        // A keyword that matches nothing shows the empty image and hides the sort bar.
        assertTrue(waitFor(() -> screen.findViewById(R.id.imgEmpty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.constrainRank).getVisibility());

        // The shopDetial page type with mId 2 confines the same keyword to that store, which holds
        // two of the three seed goods.
        SearchShopActivity store = Robolectric.buildActivity(SearchShopActivity.class,
                new Intent().putExtra("pageType", "shopDetial").putExtra("mId", 2)).setup().get();
        ((EditText) store.findViewById(R.id.search_et)).setText("seeds");
        shows(store, store.findViewById(R.id.txtSure), "Tomato Seeds", "Cucumber Seeds");
    }
}
