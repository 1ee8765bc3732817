/*
 * Opens OrderReturnMoneyDetialActivity for two of user 1's orders with refunds and checks what
 * each refund state shows. Order 7's refund succeeded: the amount, reason and success block are
 * shown and the seller's phone can be dialled. Order 8's refund is under review, and the dial
 * button is hidden. The test then edits order 8's refund row to the rejected state with a cause
 * and reopens the screen, which must show the rejected label and that cause.
 */
package com.eltavex.usermanage.dyh.myorder.return_money;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refund progress, started with the extras it reads: the order's goods and its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundProgressTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Builds the goods extra from a one-line JSON list and passes orderId as a string. It waits
     * until the state label has text, taken as the sign that the refund has loaded.
     */
    private static OrderReturnMoneyDetialActivity open(String orderId) throws InterruptedException {
        ArrayList<BeanOrderDetial.GoodsBean> goods = new Gson().fromJson(
                "[{\"gid\":3,\"amount\":2,\"price\":\"60\",\"title\":\"Drip irrigation tape\",\"image\":\"\"}]",
                new TypeToken<ArrayList<BeanOrderDetial.GoodsBean>>() { }.getType());
        OrderReturnMoneyDetialActivity screen = Robolectric.buildActivity(OrderReturnMoneyDetialActivity.class,
                new Intent().putExtra("data", goods).putExtra("orderId", orderId)).setup().get();
        TextView state = screen.findViewById(R.id.txtState);
        assertTrue(waitFor(() -> state.getText().length() > 0));
        return screen;
    }

    @Test
    public void showsTheRefundOfTheOrderAndDialsTheSeller() throws Exception {
        SPHelper.init(RuntimeEnvironment.getApplication(), "tkd");
        loggedIn("user", 1);
        OrderReturnMoneyDetialActivity done = open("7");
        assertEquals("退款成功", ((TextView) done.findViewById(R.id.txtState)).getText().toString());
        assertEquals("130.00", ((TextView) done.findViewById(R.id.txtReturnMoney)).getText().toString());
        assertEquals("拍错了", ((TextView) done.findViewById(R.id.txtReturnReason)).getText().toString());
        assertEquals(View.VISIBLE, done.findViewById(R.id.llReturnSuccess).getVisibility());
        // The dial intent only opens the dialler with the seller's number filled in.
        click(done.findViewById(R.id.txtToPhone));
        Intent dial = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0536-5551234", dial.getDataString());

        OrderReturnMoneyDetialActivity pending = open("8");
        assertEquals("退款审核中", ((TextView) pending.findViewById(R.id.txtState)).getText().toString());
        assertEquals(View.GONE, pending.findViewById(R.id.txtToPhone).getVisibility());

        // The test relies on the found map being the stored row, so the edits show up on the next
        // load; status "-1" with a bh_cause is the rejected case.
        Map<String, Object> refund = BackendServer.find(backend.server().table("refunds"), "oid", "8");
        refund.put("status", "-1");
        refund.put("bh_cause", "商品已发出");
        // A new screen is opened because the one above loaded before the edit.
        OrderReturnMoneyDetialActivity refused = open("8");
        assertEquals("退款驳回", ((TextView) refused.findViewById(R.id.txtState)).getText().toString());
        assertEquals("商品已发出", ((TextView) refused.findViewById(R.id.txtTipMes)).getText().toString());
    }
}
