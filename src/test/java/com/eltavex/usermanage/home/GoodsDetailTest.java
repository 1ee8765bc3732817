/*
 * Exercises the goods detail screen: its loaded fields and first reviews, the login prompt, paging
 * through all reviews, the spec dialog with its count and stock limits, and buy-now opening the
 * order screen. open builds the activity with the gId and pageType extras and waits for the stock
 * text. styleDialog finds the StyleDialog fragment and lays out its window so the spec rows exist,
 * and tag picks one spec value from that layout. Cart rows written to the shared Backend stay for
 * later tests in the class.
 */
package com.eltavex.usermanage.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.dialog.StyleDialog;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartOrderBean;
import com.eltavex.usermanage.dyh.shopping.order.CreateOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loadMore;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, all reviews, add to cart and buy now against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void clearToasts() {
        // Earlier toasts are cleared so toast() and getTextOfLatestToast see only this test's
        // messages.
        ShadowToast.reset();
    }

    private static GoodsDetailNormalActivity open(int gId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailNormalActivity.class)
                .putExtra("gId", gId).putExtra("pageType", "home");
        GoodsDetailNormalActivity a = Robolectric.buildActivity(GoodsDetailNormalActivity.class, intent).setup().get();
        // The stock text appears only after the detail response arrives, so it marks the load as
        // done.
        assertTrue(waitFor(() -> text(a, R.id.txtStockNum).startsWith("库存：")));
        return a;
    }

    /** Opens the spec dialog from button and returns its view. */
    private static View styleDialog(GoodsDetailNormalActivity a, int button) throws Exception {
        click(a.findViewById(button));
        // A one-element array, so the lambda can hand back the dialog it finds.
        StyleDialog[] dialog = new StyleDialog[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof StyleDialog) dialog[0] = (StyleDialog) f;
            // getDialog stays null until the fragment has built its dialog, so both conditions are
            // needed.
            return dialog[0] != null && dialog[0].getDialog() != null;
        }));
        View v = dialog[0].getDialog().getWindow().getDecorView();
        // The width is exactly 1080 and the height at most 1920, then the view is laid out at its
        // measured height. Without this the spec list has no child rows for tag to find.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The tag-th spec value of the row-th spec group in the dialog. */
    private static View tag(View dialog, int row, int tag) {
        RecyclerView rv = dialog.findViewById(R.id.type_rv);
        // Each child of type_rv is one spec group, and its flow layout holds that group's values
        // in order.
        return ((ViewGroup) rv.getChildAt(row).findViewById(R.id.id_flowlayout)).getChildAt(tag);
    }

    @Test
    public void detailShowsGoodsStockSalesCartCountAndFirstTwoReviews() throws Exception {
        loggedIn("user", 1);
        GoodsDetailNormalActivity a = open(1);
        assertEquals("Compound Fertilizer 15-15-15", text(a, R.id.txtGoodsName));
        assertEquals("120.00", text(a, R.id.txtPrice));
        assertEquals("¥150.00", text(a, R.id.txtOriginalPrice));
        // Goods 1 has 5 in stock, the limit the add-to-cart test reaches.
        assertEquals("库存：5", text(a, R.id.txtStockNum));
        assertEquals("销量：32", text(a, R.id.txtSaleNum));
        // txtPoint holds the cart count; for user 1 it is 7.
        assertEquals("7", text(a, R.id.txtPoint));
        // Six reviews in all, of which the detail screen shows two.
        assertEquals("商品评价(6)", text(a, R.id.gd_commentnum_tv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.gd_comment_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtGoodsParameter).getVisibility());
    }

    @Test
    public void withNobodyLoggedInCartAndBuyAskToLogIn() throws Exception {
        loggedIn("user", 0);
        GoodsDetailNormalActivity a = open(1);
        click(a.findViewById(R.id.txtAddShopCart));
        // With user id 0, adding to the cart opens the login prompt instead of the spec dialog.
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没登录账号，请登录您的账号", ((TextView) gate.findViewById(R.id.txtContent)).getText().toString());
        click(gate.findViewById(R.id.txtSure));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allReviewsArePagedUntilThereAreNoMore() throws Exception {
        loggedIn("user", 1);
        GoodsDetailNormalActivity a = open(1);
        click(a.findViewById(R.id.gd_lookmore_tv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.normal_rv);
        // Reviews come five to a page: the first page gives 5, load more adds the sixth, and one
        // more load only toasts that there are no more and leaves 6.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 5));
        SmartRefreshLayout srl = list.findViewById(R.id.nor_srl);
        loadMore(srl);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 6));
        loadMore(srl);
        assertTrue(toast("没有更多了~"));
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    public void addToCartNeedsEverySpecAndStaysWithinStock() throws Exception {
        // User 2 has no cart rows before this test, so after the add the count shows 5 and the
        // table holds exactly one row for this user.
        loggedIn("user", 2);
        GoodsDetailNormalActivity a = open(1);
        View dialog = styleDialog(a, R.id.txtAddShopCart);
        // The count starts at 1, so reducing is refused.
        click(dialog.findViewById(R.id.txtCartReduce));
        assertTrue(toast("不能再少了"));
        // Confirming with no spec chosen is refused.
        click(dialog.findViewById(R.id.txtSure));
        assertTrue(toast("请选择规格"));
        // a group takes one value: the second one picked replaces the first
        click(tag(dialog, 0, 0));
        click(tag(dialog, 0, 1));
        assertTrue(!tag(dialog, 0, 0).isSelected() && tag(dialog, 0, 1).isSelected());
        ShadowToast.reset();
        // Only group 0 has a value, so the dialog still asks for a spec.
        click(dialog.findViewById(R.id.txtSure));
        assertTrue(toast("请选择规格"));
        click(tag(dialog, 1, 0));
        // From 1, four adds reach the stock of 5, and the fifth is refused, leaving the count at
        // 5.
        for (int i = 0; i < 5; i++) click(dialog.findViewById(R.id.txtCartAdd));
        assertTrue(toast("不能大于库存数量"));
        assertEquals("5", ((TextView) dialog.findViewById(R.id.txtCartCount)).getText().toString());
        click(dialog.findViewById(R.id.txtSure));
        assertTrue(waitFor(() -> "5".equals(text(a, R.id.txtPoint))));
        List<Map<String, Object>> carts = backend.server().table("carts");
        Map<String, Object> row = carts.get(carts.size() - 1);
        // guige joins the chosen value of each group with a comma, in group order.
        assertEquals("50 kg,Granule", row.get("guige"));
        assertEquals(2, ((Number) row.get("uid")).intValue());

        // the stand-in counts what the cart holds of the goods, in any spec, against its stock
        dialog = styleDialog(a, R.id.txtAddShopCart);
        click(tag(dialog, 0, 0));
        click(tag(dialog, 1, 0));
        click(dialog.findViewById(R.id.txtSure));
        assertTrue(toast("库存不足"));
        // Still only the one cart row for user 2.
        assertEquals(1, carts.stream().filter(c -> c.get("uid").equals(row.get("uid"))).count());
    }

    @Test
    public void buyNowOpensTheOrderWithFreightAndDefaultAddress() throws Exception {
        loggedIn("user", 1);
        GoodsDetailNormalActivity a = open(2);
        View dialog = styleDialog(a, R.id.txtToBuy);
        // One add raises the count from 1 to 2, which becomes goods_count.
        click(dialog.findViewById(R.id.txtCartAdd));
        click(dialog.findViewById(R.id.txtSure));
        // Buy now fetches the order data first, so the order screen is started only when the data
        // arrives.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("productDetial", next.getStringExtra("pageType"));
        ShoppingCartOrderBean.DataBean order = (ShoppingCartOrderBean.DataBean) next.getSerializableExtra("orderData");
        // The total of 83.00 covers both items and freight, and the address is user 1's default.
        assertEquals("83.00", order.getTotal_money());
        assertEquals(2, order.getGoods_count());
        assertEquals("Li Farmer", order.getAddress().getName());
    }
}
