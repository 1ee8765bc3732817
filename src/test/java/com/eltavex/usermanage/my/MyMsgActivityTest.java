/*
 * Drives the system-message screens under Robolectric against a backend that all tests in the
 * class share. One test starts at the home screen's notice entry, opens the message list, then the
 * first message's detail, confirms its deletion and hands the detail's result back to the list.
 * The other test checks that a staff account lists only its own two messages, and that opening
 * another account's message as user 2 ends in a not-found toast. Each test first sets the account
 * with TestSupport.loggedIn, and the lists it checks differ by account.
 */
package com.eltavex.usermanage.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.adapter.MyMesAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages: the list per account, a message's detail, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {
    /**
     * A class rule, so both tests talk to one backend; a message deleted by one test stays deleted
     * for the next.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Looks the adapter up again on every call, so the lambdas passed to waitFor read whatever the
     * screen holds at that moment.
     */
    private static MyMesAdapter adapter(MyMsgActivity screen) {
        return (MyMesAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
    }

    @Test
    public void readAndDeleteAMessage() throws Exception {
        TestSupport.loggedIn("user", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.llNotice));
        // Built from the intent the home screen started, so the list gets whatever extras the
        // notice entry put in.
        MyMsgActivity list = Robolectric.buildActivity(MyMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list loads from the backend after setup, so the test waits until user 1's five
        // seeded messages are there.
        assertTrue(waitFor(() -> adapter(list).getItemCount() == 5));
        assertEquals("您的订单已发货", adapter(list).getData().get(0).getTitle());

        click(row(list.findViewById(R.id.recyclerview), 0));
        // Kept because the same intent must be handed back to receiveResult once the detail
        // closes.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        SystemNewsActivity detail = Robolectric.buildActivity(SystemNewsActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> "您的订单已发货".equals(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString())));

        click(detail.findViewById(R.id.txtDelete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除该消息？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // The list reloads only when it receives this result code below.
        assertEquals(15, shadowOf(detail).getResultCode());

        // Robolectric does not route results on its own, so the list receives the result by hand;
        // after it reloads, the next message heads the list.
        shadowOf(list).receiveResult(toDetail, 15, null);
        assertTrue(waitFor(() -> "节日配送安排".equals(adapter(list).getData().get(0).getTitle())));
    }

    @Test
    public void staffSeeTheirOwnAndAGoneMessageSaysSo() throws Exception {
        TestSupport.loggedIn("staff", 101);
        // Built without an intent, so the list depends only on the login state.
        MyMsgActivity list = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        assertTrue(waitFor(() -> adapter(list).getItemCount() == 2));
        assertEquals("客户回访提醒", adapter(list).getData().get(0).getTitle());

        // Switching to user 2 before opening message 6 checks that the detail screen refuses
        // another account's message.
        TestSupport.loggedIn("user", 2);
        Robolectric.buildActivity(SystemNewsActivity.class, new Intent().putExtra("newsId", 6)).setup(); // user 1's only
        assertTrue(toast("消息不存在"));
    }
}
