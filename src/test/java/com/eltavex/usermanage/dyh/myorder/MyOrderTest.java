/*
 * Exercises the order list and order detail screens of user 1 against a seeded backend. One test
 * reads the all, unpaid and shipped tabs of MyOrderActivity, checks the state labels and row
 * buttons, and cancels and receives orders from the rows. The other tests open OrderDetialActivity
 * for single orders and check the fields and actions each state shows, a paid order's cancel
 * request, and confirming receipt. The backend is shared by the class, and the tests that change
 * orders each change different ones: 1 and 12, 2, and 4. Stored statuses are read back from the
 * order rows.
 */
package com.eltavex.usermanage.dyh.myorder;

import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.dyh.evaluate.EvaluateActivity;
import com.eltavex.usermanage.dyh.myorder.order_new.FragmentMyOrder;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order detail, cancel and confirm receipt on the seeded orders of user 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyOrderTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Resets toasts so a message left over from an earlier test cannot satisfy a later check.
     */
    private static void login() {
        SPHelper.init(RuntimeEnvironment.getApplication(), "tkd");
        loggedIn("user", 1);
        ShadowToast.reset();
    }

    /** An order row of the stand-in's store. */
    private static Map<String, Object> order(int id) {
        // Finds the order row whose id matches, compared as a string.
        return BackendServer.find(backend.server().table("orders"), "id", String.valueOf(id));
    }

    private static int num(Object v) {
        return ((Number) v).intValue();
    }

    /**
     * Each tab is a FragmentMyOrder whose fragmentType argument is the status it lists, with -1
     * for all orders; its list is reached through the fragment's view.
     */
    private static RecyclerView list(MyOrderActivity screen, int status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyOrder && f.getArguments().getInt("fragmentType") == status) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static View row(RecyclerView rv, String orderNo) {
        // Lays the list out with a tall exact height so RecyclerView binds as many rows as fit in
        // 20000 pixels, letting rows be found by order number; a row below that height would not
        // be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Matches the full label the row shows, prefix included.
            if (("订单编号：" + orderNo).equals(text(v, R.id.txtOrderNum))) return v;
        }
        throw new AssertionError("no row " + orderNo);
    }

    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Confirms the latest SureCancleDialog. */
    private static void confirm(String question) throws Exception {
        // Takes the newest dialog, so this must run right after the click that opened it; the
        // question text confirms it is the expected dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString());
        click(dialog.findViewById(R.id.txtSure));
    }

    @Test
    public void listShowsOrdersByStateAndCancelsAndReceivesFromTheRow() throws Exception {
        login();
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("pageType", -1)).setup().get();
        RecyclerView all = list(screen, -1);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 10)); // the first page of user 1's 12 orders
        // Order 202403150005 is finished, so it offers a review and no cancel.
        View finished = row(all, "202403150005");
        assertEquals("已完成", text(finished, R.id.txtOrderType));
        assertEquals("¥ 190.00", text(finished, R.id.txtGoodsPrice));
        assertTrue(shown(finished, R.id.txtOrderPj));
        assertFalse(shown(finished, R.id.txtOrderCancel));
        // From the list, the review screen gets orderId as an int together with the order's two
        // goods.
        click(finished.findViewById(R.id.txtOrderPj));
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(5, review.getIntExtra("orderId", 0));
        assertEquals(2, ((List<?>) review.getSerializableExtra("mDataGoods")).size());
        // Order 8 has a cancel request pending: its label says so and its cancel button is hidden.
        View asked = row(all, "202403150008");
        assertEquals("已申请取消订单", text(asked, R.id.txtCancelType));
        assertFalse(shown(asked, R.id.txtOrderCancel));
        assertEquals("已取消", text(row(all, "202403150009"), R.id.txtOrderType));

        RecyclerView unpaid = list(screen, 0);
        // The unpaid tab (status 0) holds two orders; cancelling one must drop it from the list
        // and store status -1.
        assertTrue(waitFor(() -> unpaid.getAdapter().getItemCount() == 2));
        View first = row(unpaid, "202403150001");
        assertTrue(shown(first, R.id.txtOrderPay));
        click(first.findViewById(R.id.txtOrderCancel));
        confirm("确认要取消该订单么？");
        assertTrue(waitFor(() -> unpaid.getAdapter().getItemCount() == 1));
        assertEquals(-1, num(order(1).get("status")));

        // The shipped tab (status 2) holds two orders; confirming receipt of order 12 removes it
        // and stores status 3.
        RecyclerView shipped = list(screen, 2);
        assertTrue(waitFor(() -> shipped.getAdapter().getItemCount() == 2));
        click(row(shipped, "202403150012").findViewById(R.id.txtOrderReceived));
        confirm("确认收到该商品了么？");
        assertTrue(waitFor(() -> shipped.getAdapter().getItemCount() == 1));
        assertEquals(3, num(order(12).get("status")));

        // The first row of the all tab is expected to be order 13, and tapping the row opens its
        // detail.
        all.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(13, detail.getIntExtra("orderId", 0));
    }

    /**
     * Waits until the order number is filled, which is taken as the sign that the detail has
     * loaded.
     */
    private static OrderDetialActivity detail(int id) throws InterruptedException {
        OrderDetialActivity screen = Robolectric.buildActivity(OrderDetialActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        TextView no = screen.findViewById(R.id.txtOrderNum);
        assertTrue(waitFor(() -> no.getText().length() > 0));
        return screen;
    }

    @Test
    public void detailShowsTheOrderAndTheActionsItsStateAllows() throws Exception {
        login();
        // Order 10 is a pick-up order awaiting shipment, so its detail shows a pick-up code.
        View pickup = detail(10).getWindow().getDecorView();
        assertEquals("202403150010", text(pickup, R.id.txtOrderNum));
        assertEquals("待发货", text(pickup, R.id.txtOrderType));
        assertEquals("Li Farmer", text(pickup, R.id.txtPersonName));
        assertEquals("买家自提", text(pickup, R.id.txtDeliveryType));
        assertEquals("836201", text(pickup, R.id.txtZiTiCode));
        assertEquals("¥60.0", text(pickup, R.id.txtTotalPay));
        assertFalse(shown(pickup, R.id.txtCancelOrder)); // paid, and the seller allows no cancel (is_qx 0)

        // Order 13 is unpaid, so both cancel and pay are offered.
        View unpaid = detail(13).getWindow().getDecorView();
        assertTrue(shown(unpaid, R.id.txtCancelOrder) && shown(unpaid, R.id.txtPay));
        View asked = detail(8).getWindow().getDecorView();
        assertEquals("已申请取消订单", text(asked, R.id.txtCancelType));
        assertFalse(shown(asked, R.id.txtCancelOrder));
        // Order 6 has already been reviewed, so neither review nor receive is offered.
        View reviewed = detail(6).getWindow().getDecorView();
        assertFalse(shown(reviewed, R.id.txtPJ) || shown(reviewed, R.id.txtReceivingGoods));

        OrderDetialActivity toReview = detail(5);
        click(toReview.findViewById(R.id.txtPJ));
        Intent next = shadowOf(toReview).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen passes orderId as a string, while the list passes it as an int.
        assertEquals("5", next.getStringExtra("orderId"));
    }

    @Test
    public void paidOrderCancelIsARequestThatCannotBeMadeTwice() throws Exception {
        login();
        // Both screens load order 2 before either acts, so the second still shows cancel after the
        // first request has gone through.
        OrderDetialActivity first = detail(2);
        OrderDetialActivity second = detail(2);
        click(first.findViewById(R.id.txtCancelOrder));
        confirm("确认要取消该订单么？");
        assertTrue(waitFor(first::isFinishing));
        assertEquals("已申请取消订单，请等待商家审核", ShadowToast.getTextOfLatestToast());
        // 23 is the result code the detail sets after a cancel request. Status stays 1 while
        // qx_status 1 marks the pending request.
        assertEquals(23, shadowOf(first).getResultCode());
        assertEquals(1, num(order(2).get("qx_status")));
        assertEquals(1, num(order(2).get("status")));

        ShadowToast.reset();
        click(second.findViewById(R.id.txtCancelOrder));
        confirm("确认要取消该订单么？");
        // The second screen does not finish, so the test waits for its toast instead.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("已申请取消订单，请勿重复申请", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() throws Exception {
        login();
        OrderDetialActivity screen = detail(4);
        // Order 4 was shipped by courier, and its delivery field shows the carrier name.
        assertEquals("SF Express", ((TextView) screen.findViewById(R.id.txtDeliveryType)).getText().toString());
        click(screen.findViewById(R.id.txtReceivingGoods));
        confirm("确认收到该商品了么？");
        TextView state = screen.findViewById(R.id.txtOrderType);
        // The state label updates in place on the same screen, and the review button replaces the
        // receive button.
        assertTrue(waitFor(() -> "已完成".equals(state.getText().toString())));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(screen.getWindow().getDecorView(), R.id.txtPJ));
        assertFalse(shown(screen.getWindow().getDecorView(), R.id.txtReceivingGoods));
        assertEquals(3, num(order(4).get("status")));
    }
}
