/*
 * Follows the category browse flow from the main screen. TypeActivity shows the top-level
 * categories in one list and the second level of the selected category in another. Picking a
 * second-level entry opens GoodsListActivity with both category ids. Its sort buttons are then
 * clicked in turn, and the two goods must reorder each time. Lists are compared by title through
 * the adapters' data, polling until each load settles.
 */
package com.eltavex.usermanage.dyh.jinhuo;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.home.GoodsListActivity;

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

/** Goods by category: two category levels, then the goods list in its four sorts. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOneTwoFragmentTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Reads titles from the adapter data rather than from laid-out rows, so every entry is seen.
     * Goods lists hold HomeShopBean and category lists hold GoodsOneBean.CateBean; any other type
     * fails the cast.
     */
    private static List<String> titles(Activity screen, int list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData()) {
            out.add(o instanceof HomeShopBean ? ((HomeShopBean) o).getTitle() : ((GoodsOneBean.CateBean) o).getTitle());
        }
        return out;
    }

    private static void shows(Activity screen, int list, String... expected) throws InterruptedException {
        // Polls until the titles match exactly and in order, since the lists load asynchronously.
        assertTrue(waitFor(() -> titles(screen, list).equals(List.of(expected))));
    }

    @Test
    public void categoriesLeadToSortedGoods() throws Exception {
        TestSupport.loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.txtType));
        // Robolectric does not start the next activity itself, so the intent recorded by the click
        // is used to build TypeActivity.
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shows(type, R.id.recyclerviewOne, "Fertilizers", "Pesticides", "Seeds", "Tools");
        shows(type, R.id.recyclerviewTwo, "Compound", "Foliar", "Organic"); // the first is chosen by itself
        // Position 2 is Seeds, whose second level replaces the fertilizer entries.
        click(row(type.findViewById(R.id.recyclerviewOne), 2));
        shows(type, R.id.recyclerviewTwo, "Vegetable seeds", "Grain seeds");
        // Going back to position 0 must bring back the first category's second level.
        click(row(type.findViewById(R.id.recyclerviewOne), 0));
        shows(type, R.id.recyclerviewTwo, "Compound", "Foliar", "Organic");

        // Tapping the first second-level entry, Compound, opens the goods list.
        click(row(type.findViewById(R.id.recyclerviewTwo), 0));
        Intent toList = shadowOf(type).getNextStartedActivity();
        // The extras carry the top category id 1 and the chosen second-level id 11; a 0 here would
        // mean the extra was missing.
        assertEquals(1, toList.getIntExtra("cid", 0));
        assertEquals(11, toList.getIntExtra("cid2", 0));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, toList).setup().get();
        String urea = "Urea Fertilizer 46%", compound = "Compound Fertilizer 15-15-15";
        // In the default order the compound fertilizer comes before urea.
        shows(list, R.id.mRecycleview, compound, urea);
        // Sorting by sales count puts urea first.
        click(list.findViewById(R.id.txtSaleNum));
        shows(list, R.id.mRecycleview, urea, compound);
        // Sorting by price from high to low puts the compound fertilizer first.
        click(list.findViewById(R.id.txtPriceHight));
        shows(list, R.id.mRecycleview, compound, urea);
        // Sorting by price from low to high puts urea first.
        click(list.findViewById(R.id.txtPriceLow));
        shows(list, R.id.mRecycleview, urea, compound);
        // Returning to the default sort must give the same order as the first load.
        click(list.findViewById(R.id.txtDefault));
        shows(list, R.id.mRecycleview, compound, urea);
    }
}
