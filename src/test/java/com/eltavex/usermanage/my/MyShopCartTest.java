/*
 * Drives the cart screen against a backend whose carts table all the tests share. NAME_ASCENDING
 * sorts the tests as cartAndCheckout, checkingOut, quantities and removing, so the test that
 * empties the table runs last. Before each test, login clears the recorded toasts and logs in as
 * user 1. open() then waits for the cart to load and lays out its RecyclerView so row views exist,
 * and row() reaches into those views. The tests tap row controls and check the total text, the
 * toasts, the started activity and the backend table. The one test that adds a cart row removes it
 * in a finally block.
 */
package com.eltavex.usermanage.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.dyh.shopping.order.CreateOrderActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: quantities and total, removing and checking out against the backend stand-in.
 * They share one store, so removing runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class MyShopCartTest {
    /**
     * A class rule, so all four tests edit the same carts table; this is why the run order is
     * fixed.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void login() {
        // Clears the recorded toasts, so a toast from an earlier test cannot satisfy this test's
        // checks.
        ShadowToast.reset();
        loggedIn("user", 1);
    }

    private static MyShopCartActivity open() throws InterruptedException {
        MyShopCartActivity cart = Robolectric.buildActivity(MyShopCartActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.recyclerview);
        // Waits for either rows or the empty view, so open() also works on a cart that loads
        // empty.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 || cart.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE));
        // A RecyclerView creates row views only after measure and layout; without these calls,
        // findViewHolderForAdapterPosition returns null and row() fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return cart;
    }

    /** The view id of the cart's row-th row. */
    private static View row(MyShopCartActivity cart, int row, int id) {
        RecyclerView rv = cart.findViewById(R.id.recyclerview);
        // Returns null for a row that was not laid out, so every row used must fit in the
        // 1920-pixel height that open() lays out.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void quantitiesChangeWithinStockAndTheTotalFollows() throws Exception {
        MyShopCartActivity cart = open();
        // User 1's cart holds two seeded rows.
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("2", ((TextView) row(cart, 0, R.id.txtCartCount)).getText().toString());
        click(row(cart, 0, R.id.imgCheckBox));
        // Row 0 holds 2 units, and 77.00 for 2 units means 38.50 each.
        assertEquals("合计：¥77.00", text(cart, R.id.txtSelectPrice));

        click(row(cart, 0, R.id.txtCartAdd));
        assertTrue(toast("修改成功"));
        // One more unit gives 3 × 38.50 = 115.50.
        assertEquals("合计：¥115.50", text(cart, R.id.txtSelectPrice));
        // The change is written through to the backend, so the first carts row now holds 3.
        assertEquals(3, ((Number) backend.server().table("carts").get(0).get("amount")).intValue());
        click(row(cart, 0, R.id.txtCartReduce));
        // Reducing back to 2 units restores 77.00.
        assertTrue(waitFor(() -> "合计：¥77.00".equals(text(cart, R.id.txtSelectPrice))));

        // the second row already holds the whole stock (5)
        click(row(cart, 1, R.id.txtCartAdd));
        assertTrue(toast("数量已达上限"));
        click(cart.findViewById(R.id.txtSelectAll));
        // Selecting all adds the second row: 677.00 − 77.00 = 600.00 for its 5 units, so 120.00
        // each.
        assertEquals("合计：¥677.00", text(cart, R.id.txtSelectPrice));
    }

    @Test
    public void cartAndCheckoutCountEveryLineOfOneGoodsAgainstItsStock() throws Exception {
        // one more of goods 1 in another spec, put in the cart before its stock (5, all in the second row) fell
        List<Map<String, Object>> carts = backend.server().table("carts");
        // A copy of the second row, so the new line is the same goods, whose full stock of 5 that
        // row already holds.
        Map<String, Object> extra = new HashMap<>(carts.get(1));
        // A new id and a new spec make it a separate cart line for the same goods.
        extra.put("id", 3);
        extra.put("amount", 1);
        extra.put("guige", "50 kg,Granule");
        carts.add(extra);
        try {
            MyShopCartActivity cart = open();
            // Row 2 holds only 1 unit but cannot grow, because the limit counts 5 + 1 units across
            // all lines of the goods, which is already over the stock of 5.
            click(row(cart, 2, R.id.txtCartAdd));
            assertTrue(toast("数量已达上限"));
            click(cart.findViewById(R.id.txtSelectAll));
            // Checking out all three rows asks for 6 units of goods with a stock of 5, so the
            // order is refused.
            click(cart.findViewById(R.id.txtToPay));
            assertTrue(toast("Compound Fertilizer 15-15-15 库存不足")); // so no order takes the stock below 0
        } finally {
            // Removed even when an assertion fails, so the later tests still see the two seeded
            // rows.
            carts.remove(extra);
        }
    }

    @Test
    public void removingNeedsASelectionThenDeletesTheChosenRows() throws Exception {
        MyShopCartActivity cart = open();
        click(cart.findViewById(R.id.txtRight));
        click(cart.findViewById(R.id.txtToDelete));
        // With nothing selected, deleting only shows a toast.
        assertTrue(toast("请选择要删除的商品"));

        // Selects only the second row, so only that row should go.
        click(row(cart, 1, R.id.imgCheckBox));
        click(cart.findViewById(R.id.txtToDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", ((TextView) confirm.findViewById(R.id.txtContent)).getText().toString());
        click(confirm.findViewById(R.id.txtSure));
        assertTrue(toast("删除成功"));
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The deletion also reaches the backend table, which drops from two rows to one.
        assertEquals(1, backend.server().table("carts").size());

        // The remaining row's own llRight control deletes just that row, through the same kind of
        // confirm dialog.
        click(row(cart, 0, R.id.llRight));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txtSure));
        assertTrue(waitFor(() -> cart.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE));
        // The table is empty now, which is why this test must sort last.
        assertEquals(0, backend.server().table("carts").size());
    }

    @Test
    public void checkingOutSelectedRowsOpensTheOrder() throws Exception {
        MyShopCartActivity cart = open();
        click(cart.findViewById(R.id.txtToPay));
        // Checking out with no row selected stops at a toast.
        assertTrue(toast("请选择商品"));

        click(cart.findViewById(R.id.txtSelectAll));
        click(cart.findViewById(R.id.txtToPay));
        // Waited for because checkout can first await a backend answer, as the stock refusal in
        // the earlier test shows.
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shoppingFragment", next.getStringExtra("pageType"));
        // The selected cart ids, joined by commas in row order.
        assertEquals("1,2", next.getStringExtra("shopCartId"));
    }
}
