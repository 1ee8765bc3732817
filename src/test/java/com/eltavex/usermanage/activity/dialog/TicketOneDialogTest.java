package com.eltavex.usermanage.activity.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.bean.OyTicketBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.text;
import static com.eltavex.usermanage.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Claiming coupons in TicketOneDialog, which nothing starts: it is shown with the coupon list it reads. */
@RunWith(RobolectricTestRunner.class)
public class TicketOneDialogTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aCouponIsClaimedOncePerUser() throws Exception {
        loggedIn("user", 1);
        List<OyTicketBean> coupons = new Gson().fromJson("[{\"id\":1,\"money\":\"10.00\",\"total\":\"100.00\",\"etime\":\"1893456000\",\"is_lq\":0},"
                + "{\"id\":2,\"money\":\"5.00\",\"total\":\"50.00\",\"etime\":\"1893456000\",\"is_lq\":1}]", new TypeToken<List<OyTicketBean>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TicketOneDialog dialog = TicketOneDialog.newInstance(coupons, "goodsDetial");
        dialog.show(host.getSupportFragmentManager(), "");
        // Idling the main looper lets show() commit the fragment, so getDialog() is not null
        // below.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = dialog.getDialog().findViewById(R.id.td_rv);
        // row() measures the list 20000 px tall, so both rows get view holders before they are
        // read.
        TextView first = row(rv, 0).findViewById(R.id.txtGet);
        TextView second = row(rv, 1).findViewById(R.id.txtGet);
        // The coupon's total of "100.00" becomes the row's threshold text.
        assertEquals("满100.00可使用", text(row(rv, 0), R.id.txtName));
        assertEquals("领取", first.getText().toString());
        assertEquals("已领取", second.getText().toString());

        click(first);
        assertTrue(toast("领取成功"));
        assertEquals("已领取", first.getText().toString());
        assertEquals(List.of("1"), backend.server().table("coupons").get(0).get("uids"));

        click(second); // the stand-in keeps one claim per user
        assertTrue(toast("您已领取过该优惠券"));
    }
}
