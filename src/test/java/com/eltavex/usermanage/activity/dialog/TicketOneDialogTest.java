package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.OyTicketBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.startBackend;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Claiming coupons in TicketOneDialog (J36), which nothing starts: it is shown with the coupon list it reads. */
@RunWith(RobolectricTestRunner.class)
public class TicketOneDialogTest {
    private static BackendServer backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    @Test
    public void aCouponIsClaimedOncePerUser() throws Exception {
        loggedIn("user", 1);
        List<OyTicketBean> coupons = new Gson().fromJson("[{\"id\":1,\"money\":\"10.00\",\"total\":\"100.00\",\"etime\":\"1893456000\",\"is_lq\":0},"
                + "{\"id\":2,\"money\":\"5.00\",\"total\":\"50.00\",\"etime\":\"1893456000\",\"is_lq\":1}]", new TypeToken<List<OyTicketBean>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TicketOneDialog dialog = TicketOneDialog.newInstance(coupons, "goodsDetial");
        dialog.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        RecyclerView rv = dialog.getDialog().findViewById(R.id.td_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtGet);
        TextView second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtGet);
        assertEquals("满100.00可使用", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtName)).getText().toString());
        assertEquals("领取", first.getText().toString());
        assertEquals("已领取", second.getText().toString());

        click(first);
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已领取", first.getText().toString());
        assertEquals(List.of("1"), backend.table("coupons").get(0).get("uids"));

        click(second); // the stand-in keeps one claim per user
        assertTrue(waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast())));
    }
}
