/*
 * Covers placing orders from the buyer side against a shared test backend. One test buys goods 2
 * from its detail page, submits the order and reaches the payment screen, then cancels it from My
 * orders, which must restore the stock. Other tests check that an order needs one of the buyer's
 * addresses, that a pending order's WeChat payment fails with a toast and is refused once paid,
 * and that the instant order screen applies the freight choice. Results are checked against the
 * stored order and goods rows.
 */
package com.eltavex.usermanage.dyh.shopping.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.dialog.StyleDialog;
import com.eltavex.usermanage.dyh.address.AddressActivity;
import com.eltavex.usermanage.dyh.myorder.MyOrderActivity;
import com.eltavex.usermanage.dyh.myorder.order_new.FragmentMyOrder;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;
import com.eltavex.usermanage.my.JYPayActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.mePage;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting an order and paying, paying a pending order and the instant order against the
 * backend stand-in; no payment can complete here, so orders stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void clearToasts() {
        // Toasts are cleared before each test so the toast checks see only the running test's
        // messages.
        ShadowToast.reset();
    }

    /**
     * The newest order is assumed to be the last row of the table.
     */
    private static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = backend.server().table("orders");
        return orders.get(orders.size() - 1);
    }

    /** Buys one of goods 2 from its detail page, as buy now does, and opens the order screen it leads to. */
    private static CreateOrderActivity buyNow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailNormalActivity.class).putExtra("gId", 2);
        GoodsDetailNormalActivity detail = Robolectric.buildActivity(GoodsDetailNormalActivity.class, intent).setup().get();
        // Waits for the stock label to be filled before pressing buy.
        assertTrue(waitFor(() -> text(detail, R.id.txtStockNum).startsWith("库存：")));
        click(detail.findViewById(R.id.txtToBuy));
        // A one-element array lets the polling lambda pass the found dialog out, because lambdas
        // can only capture effectively final locals.
        StyleDialog[] dialog = new StyleDialog[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof StyleDialog) dialog[0] = (StyleDialog) f;
            // The fragment can exist before its Dialog does, so both are waited for.
            return dialog[0] != null && dialog[0].getDialog() != null;
        }));
        click(dialog[0].getDialog().findViewById(R.id.txtSure));
        // Confirming the style dialog starts CreateOrderActivity for a result, and that screen is
        // built from the recorded intent.
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null));
        return Robolectric.buildActivity(CreateOrderActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void submittedOrderIsCreatedUnpaidAndGoesToPayment() throws Exception {
        loggedIn("user", 1);
        // Reads the stock of the row at index 1, taken to be goods 2, before buying so the
        // decrease and the restore can be checked.
        int stock = ((Number) backend.server().table("goods").get(1).get("num")).intValue();
        CreateOrderActivity order = buyNow();
        assertEquals("Li Farmer", text(order, R.id.txtPersonName));
        // With delivery, the 6.00 freight gives a total of 44.50; switching to pick-up removes it
        // and the total becomes 38.50.
        assertEquals("¥6.00", text(order, R.id.txtYunFei));
        assertEquals("¥44.50", text(order, R.id.txtTotal));
        Switch pickup = order.findViewById(R.id.switchAdd);
        // The switch is pressed and then checked, the way a tap would do it.
        pickup.setPressed(true);
        pickup.setChecked(true);
        assertEquals("¥38.50", text(order, R.id.txtTotal));
        ((EditText) order.findViewById(R.id.edtBeiZhu)).setText("call first");
        click(order.findViewById(R.id.btnSendOrder));
        assertTrue(waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult pay = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(JYPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // 165 is the payment request code, and money carries the total as a string with two
        // decimals.
        assertEquals(165, pay.requestCode);
        assertEquals("38.50", pay.intent.getStringExtra("money"));

        Map<String, Object> row = lastOrder();
        assertEquals(pay.intent.getStringExtra("order_id"), row.get("order_id"));
        // The stored order is unpaid (status 0), has order_type 2 (the instant order below stores
        // 1) and keeps the note.
        assertEquals(0, ((Number) row.get("status")).intValue());
        assertEquals(2, ((Number) row.get("order_type")).intValue());
        assertEquals("call first", row.get("beizhu"));
        // Submitting takes one unit off the stock right away.
        assertEquals(stock - 1, ((Number) backend.server().table("goods").get(1).get("num")).intValue());

        JYPayActivity payScreen = Robolectric.buildActivity(JYPayActivity.class, pay.intent).setup().get();
        assertEquals("¥38.50", text(payScreen, R.id.txtMoney));
        click(payScreen.findViewById(R.id.txtAlipay));
        // The Alipay attempt fails with a toast, and the order stays at status 0.
        assertTrue(toast("支付宝支付不可用，支付未完成"));
        assertEquals(0, ((Number) lastOrder().get("status")).intValue());

        // 我 → 我的订单 lists it first under 全部, where cancelling it puts the stock back
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Me page's order entry starts MyOrderActivity, whose all tab (fragmentType -1) is
        // looked up below.
        click(mePage(main).findViewById(R.id.txtOrder));
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView all = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyOrder && f.getArguments().getInt("fragmentType") == -1) all = f.getView().findViewById(R.id.recyclerview);
        }
        // Copied into a final local so the lambda can capture it.
        RecyclerView list = all;
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        // Measured and laid out so that child views exist; the new order is expected in the first
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("订单编号：" + row.get("order_id"), ((TextView) list.getChildAt(0).findViewById(R.id.txtOrderNum)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.txtOrderCancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtSure));
        // Cancelling stores status -1 and puts the unit back in stock.
        assertTrue(waitFor(() -> ((Number) lastOrder().get("status")).intValue() == -1));
        assertEquals(stock, ((Number) backend.server().table("goods").get(1).get("num")).intValue());

        // A staff login uses MainStaffActivity, whose Me page hides the order entry.
        loggedIn("staff", 101); // staff place no orders
        assertEquals(View.GONE, mePage(Robolectric.buildActivity(MainStaffActivity.class).setup().get()).findViewById(R.id.txtOrder).getVisibility());
    }

    @Test
    public void anOrderNeedsAnAddressOfTheBuyer() throws Exception {
        // For user 2 the create screen shows the choose-address row, and submitting without an
        // address is refused.
        loggedIn("user", 2);
        CreateOrderActivity order = buyNow();
        assertEquals(View.VISIBLE, order.findViewById(R.id.llToChooseAddress).getVisibility());
        click(order.findViewById(R.id.btnSendOrder));
        assertTrue(toast("请选择地址！"));

        click(order.findViewById(R.id.llToChooseAddress));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), choose.intent.getComponent().getClassName());
        // an address id that isn't this user's is turned down by the stand-in
        shadowOf(order).receiveResult(choose.intent, 5, new Intent().putExtra("addressId", "1").putExtra("addressName", "Li Farmer"));
        int orders = backend.server().table("orders").size();
        click(order.findViewById(R.id.btnSendOrder));
        assertTrue(toast("请选择收货地址"));
        assertEquals(orders, backend.server().table("orders").size());
    }

    @Test
    public void aPendingOrderIsPaidThroughWeChatWhichCannotPayHere() throws Exception {
        loggedIn("user", 1);
        Map<String, Object> pending = new HashMap<>();
        // Numbers are stored as doubles, which is how Gson decodes numbers into an untyped map.
        pending.put("id", 90.0);
        pending.put("order_id", "PENDING-90");
        pending.put("uid", 1.0);
        pending.put("status", 0.0);
        pending.put("pay_total", "12.00");
        backend.server().table("orders").add(pending);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JYPayActivity.class)
                .putExtra("order_id", "PENDING-90").putExtra("money", "12.0");
        JYPayActivity pay = Robolectric.buildActivity(JYPayActivity.class, intent).setup().get();
        click(pay.findViewById(R.id.txtWechat));
        assertTrue(toast("无法调起微信支付"));
        assertEquals(0, ((Number) lastOrder().get("status")).intValue());
        // After the failed attempt, the result code must not become 166.
        assertTrue(shadowOf(pay).getResultCode() != 166);

        // Once the row is marked paid, a second attempt is refused with a different toast.
        lastOrder().put("status", 1); // once paid the stand-in refuses to take payment again
        click(pay.findViewById(R.id.txtWechat));
        assertTrue(toast("订单不存在或已支付"));
    }

    @Test
    public void instantOrderTakesTheFreightChoiceAndStaysUnpaid() throws Exception {
        loggedIn("user", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderOneActivity.class)
                .putExtra("gId", 2).putExtra("ammount", 2).putExtra("guige", "0").putExtra("createOrderType", "payNormal").putExtra("mid", 1);
        CreateOrderOneActivity order = Robolectric.buildActivity(CreateOrderOneActivity.class, intent).setup().get();
        // With the default freight the total for two units is 83.00; choosing the second freight
        // option raises it to 92.00.
        assertTrue(waitFor(() -> "¥83.00".equals(text(order, R.id.tvPriceTotal))));
        assertEquals("Li Farmer", text(order, R.id.acd_name_tv));
        click(order.findViewById(R.id.rlYunFei));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txtTwo));
        assertEquals("¥92.00", text(order, R.id.tvPriceTotal));

        click(order.findViewById(R.id.co_sure_tv));
        AlertDialog payDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wallet fails for lack of balance, so the sure button is pressed again to reopen the
        // pay dialog for Alipay.
        click(payDialog.findViewById(R.id.txtWallet));
        assertTrue(toast("钱包余额不足，订单未支付"));
        click(order.findViewById(R.id.co_sure_tv));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txtAlipay));
        assertTrue(toast("支付宝支付不可用，支付未完成"));
        Map<String, Object> row = lastOrder();
        // The stored order keeps the 92.00 total, stays at status 0 and has order_type 1.
        assertEquals("92.00", row.get("pay_total"));
        assertEquals(0, ((Number) row.get("status")).intValue());
        assertEquals(1, ((Number) row.get("order_type")).intValue());
    }
}
