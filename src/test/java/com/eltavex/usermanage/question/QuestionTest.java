/*
 * Drives the question screens under Robolectric. Each test logs in a user or staff account with
 * loggedIn, builds the real main, detail or form activity, clicks its views, and polls with
 * waitFor until the adapters show what the Backend rule's server returned. A screen started for
 * result is built from the intent the caller recorded. Its result code and intent are then passed
 * back with receiveResult, so the caller reacts as it would on a device. Because the rule is an
 * instance field, JUnit wraps every test in it separately.
 */
package com.eltavex.usermanage.question;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.activity.dialog.TxtListDialog;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;
import com.oylib.utils.SPHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.toast;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A jobs for users and staff, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    /** A fresh store for each test: they post, like and delete. */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Clears the recorded toasts, so latest-toast assertions and the toast helper only see toasts
     * raised by the current test.
     */
    @Before
    public void clearToasts() {
        ShadowToast.reset();
    }

    /** The main screen of the login type with the question tab shown. */
    private static FragmentActivity questionTab(String type, int id) throws Exception {
        // The login is stored first, so the account is already set when setup() drives the
        // activity through onCreate to onResume.
        loggedIn(type, id);
        // Any type other than "user" gets the staff main screen.
        Class<? extends FragmentActivity> screen = "user".equals(type) ? MainActivity.class : MainStaffActivity.class;
        FragmentActivity main = Robolectric.buildActivity(screen).setup().get();
        // Switches to the question tab by clicking its entry; fragment() then looks for the
        // QuestionFragment among the activity's fragments.
        click(main.findViewById(R.id.txtQuestion));
        return main;
    }

    /**
     * Returns the first QuestionFragment in the support fragment manager, and fails the test if
     * none is attached.
     */
    private static QuestionFragment fragment(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) return (QuestionFragment) f;
        }
        throw new AssertionError("no question tab");
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads a TextView inside the row at the given position; the cast fails if that id is not
        // a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waitFor conditions can poll before the
        // first load arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Posts a question as user uid straight to the stand-in, as SendQuestionActivity would. */
    private void post(int uid, String content) throws Exception {
        // Skips the form and posts straight to the server's add endpoint on its local port; the
        // form body sets uid, crop type 1, no images and the content.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.server().port() + "/yonghu/wenda/add").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("uid=" + uid + "&nongzuowu_type=1&images=&content=" + content).getBytes(StandardCharsets.UTF_8));
        // The response must contain "code":1, so a rejected post fails here instead of showing up
        // later as a wrong feed count.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
    }

    /** Drags the list up past the footer, as a finger does to load more. */
    private static void pullUp(View layout) {
        // Every event shares down time t; the moves come at t+10 to t+40 and the up at t+60, so
        // the refresh layout sees one continuous gesture.
        long t = SystemClock.uptimeMillis();
        // Y falls from 900 to 300 at x=300, a 600 px upward drag, which the refresh layout takes
        // as a pull past its footer.
        float[] ys = {900, 850, 700, 500, 300};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, ys[0], 0));
        for (int i = 1; i < ys.length; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, ys[i], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 300, ys[ys.length - 1], 0));
    }

    @Test
    public void feedShowsQuestionsNewestFirstForUserAndStaffAndPagesToTheEnd() throws Exception {
        // Staff 101 sees the two seeded questions, and the second is already liked by this
        // account, so its like view is selected.
        FragmentActivity staff = questionTab("staff", 101);
        RecyclerView staffFeed = list(fragment(staff).getView(), R.id.recyclerview);
        assertTrue(waitFor(() -> count(staffFeed) == 2));
        assertTrue(row(staffFeed, 1).findViewById(R.id.txtZan).isSelected());

        FragmentActivity main = questionTab("user", 1);
        View tab = fragment(main).getView();
        RecyclerView feed = list(tab, R.id.recyclerview);
        assertTrue(waitFor(() -> count(feed) == 2));
        // Ten more posts make twelve questions. After the tab reloads, the feed holds only the
        // first ten, newest first, so "question 10" is row 0.
        for (int i = 1; i <= 10; i++) post(1, "question " + i);
        click(main.findViewById(R.id.btm0_tv)); // away and back: the tab reloads
        click(main.findViewById(R.id.txtQuestion));
        assertTrue(waitFor(() -> count(feed) == 10));
        assertEquals("question 10", text(feed, 0, R.id.txtCxt));
        assertEquals("Li Farmer", text(feed, 0, R.id.txtName));
        // Loading more appends the next page: rows 10 and 11 are the two seeded questions, now the
        // oldest.
        pullUp(tab.findViewById(R.id.smartRefreshLayout));
        assertTrue(waitFor(() -> count(feed) == 12));
        assertEquals("Which fertiliser suits wheat in spring?", text(feed, 10, R.id.txtCxt));
        assertEquals("Wang Grower", text(feed, 11, R.id.txtName));
        assertEquals("水稻", text(feed, 11, R.id.txtCropsName));
        assertEquals("2026-01-01", text(feed, 11, R.id.txtTime));
        assertEquals("1", text(feed, 11, R.id.txtZan));
        assertEquals("1", text(feed, 11, R.id.txtPl));
        // The older seeded question shows one like, but not from user 1, so its like view is not
        // selected.
        assertFalse(row(feed, 11).findViewById(R.id.txtZan).isSelected());

        // Advancing the main looper two seconds lets the footer finish closing, so a second pull
        // can start another load.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the footer closes
        pullUp(tab.findViewById(R.id.smartRefreshLayout)); // page 3 is empty: nothing more comes
        // waitFor returning false means the count stayed at 12 for the whole wait.
        assertFalse(waitFor(() -> count(feed) != 12));
        // An empty later page does not make the feed empty, so the empty label stays INVISIBLE.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void likeTogglesPerUserAndTheCountFollows() throws Exception {
        FragmentActivity main = questionTab("user", 1);
        RecyclerView feed = list(fragment(main).getView(), R.id.recyclerview);
        assertTrue(waitFor(() -> count(feed) == 2));
        // User 1 likes the second question; its count goes from 1 to 2 and the view becomes
        // selected.
        click(row(feed, 1).findViewById(R.id.txtZan));
        assertTrue(waitFor(() -> "2".equals(text(feed, 1, R.id.txtZan))));
        assertTrue(row(feed, 1).findViewById(R.id.txtZan).isSelected());

        // questionTab logs in staff 101, so the stored account is now the staff one.
        FragmentActivity staff = questionTab("staff", 101); // staff, who liked it before, sees both likes
        RecyclerView staffFeed = list(fragment(staff).getView(), R.id.recyclerview);
        assertTrue(waitFor(() -> count(staffFeed) == 2 && "2".equals(text(staffFeed, 1, R.id.txtZan))));

        // User 1 is logged in again before clicking in the user's feed, since the like is sent for
        // whichever account is stored at click time.
        loggedIn("user", 1);
        // A second click by the same user removes that user's like, taking the count back from 2
        // to 1.
        click(row(feed, 1).findViewById(R.id.txtZan)); // twice: the user's like is gone again
        assertTrue(waitFor(() -> "1".equals(text(feed, 1, R.id.txtZan))));
        assertFalse(row(feed, 1).findViewById(R.id.txtZan).isSelected());
        // The staff feed reloads by leaving and re-entering the tab; the staff like remains, so it
        // shows 1 and stays selected.
        loggedIn("staff", 101);
        click(staff.findViewById(R.id.btm0_tv));
        click(staff.findViewById(R.id.txtQuestion));
        assertTrue(waitFor(() -> "1".equals(text(staffFeed, 1, R.id.txtZan))));
        assertTrue(row(staffFeed, 1).findViewById(R.id.txtZan).isSelected());
    }

    @Test
    public void postQuestionChecksEachFieldUploadsThePhotoAndShowsInTheFeed() throws Exception {
        FragmentActivity main = questionTab("user", 1);
        RecyclerView feed = list(fragment(main).getView(), R.id.recyclerview);
        assertTrue(waitFor(() -> count(feed) == 2));
        click(fragment(main).getView().findViewById(R.id.cardAdd));
        // The add card starts SendQuestionActivity; building the form from this recorded intent
        // lets its result go back to main later.
        Intent open = shadowOf(main).getNextStartedActivity();
        SendQuestionActivity send = Robolectric.buildActivity(SendQuestionActivity.class, open).setup().get();

        // Send checks the content first, then the images, then the crop, and each refusal appears
        // as the latest toast.
        click(send.findViewById(R.id.btnSend));
        assertEquals("请输入问题内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edtCxt)).setText("Maize leaves curl");
        click(send.findViewById(R.id.btnSend));
        assertEquals("请上传图片!", ShadowToast.getTextOfLatestToast());

        // A three-byte file in the app's pictures directory gives the photo picker an image to
        // offer.
        File photo = new File(send.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "leaf.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Camera and storage permissions are granted before the add cell is clicked, so the picker
        // can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(((ViewGroup) send.findViewById(R.id.bgaNinePhoto)).getChildAt(0)); // the "+" cell
        Intent pick = shadowOf(send).getNextStartedActivity();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        // The picker's content view holds its top bar at child 0 and the grid at child 1; the
        // grid's last item is clicked as the chosen photo.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) pickerRoot.getChildAt(1);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        click(pickerRoot.getChildAt(0)); // 完成
        // Passes the picker's result back to the form as RESULT_OK, as the framework does when the
        // picker finishes.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        click(send.findViewById(R.id.btnSend));
        assertEquals("请选择农作物类型!", ShadowToast.getTextOfLatestToast());

        // Clicks the crop field repeatedly until a TxtListDialog with a view exists, because the
        // crop list loads asynchronously; idling the looper lets the dialog attach before each
        // check.
        assertTrue(waitFor(() -> {
            send.findViewById(R.id.llCropsName).performClick(); // answers once the crops have come
            ShadowLooper.idleMainLooper();
            return crops(send) != null;
        }));
        RecyclerView cropList = crops(send).getView().findViewById(R.id.rvPintTuan);
        // Choosing row 1 of the dialog's list writes that crop's name into the form's crop field.
        click(row(cropList, 1));
        assertEquals("玉米", ((TextView) send.findViewById(R.id.txtCropsName)).getText().toString());

        click(send.findViewById(R.id.btnSend));
        // With content, photo and crop set, the form finishes with result code 25, which main
        // receives just as onActivityResult would deliver it.
        assertTrue(waitFor(send::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(25, shadowOf(send).getResultCode());
        shadowOf(main).receiveResult(open, 25, shadowOf(send).getResultIntent());
        // The feed reloads to three rows, with the new question on top.
        assertTrue(waitFor(() -> count(feed) == 3));
        assertEquals("Maize leaves curl", text(feed, 0, R.id.txtCxt));
        assertEquals("玉米", text(feed, 0, R.id.txtCropsName));
        List<String> images = ((BGANinePhotoLayout) row(feed, 0).findViewById(R.id.photoNine)).getData();
        assertEquals(1, images.size());
        // The uploaded photo's URL lies under the server's uploads path and keeps the local file
        // name at its end.
        assertTrue(images.get(0).startsWith("http://api-host.example/uploads/") && images.get(0).endsWith("leaf.jpg"));
    }

    private static DialogFragment crops(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a TxtListDialog whose view exists counts, so callers can poll; null means it is
            // not shown yet.
            if (f instanceof TxtListDialog && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** Types into the comment dialog and sends it. */
    private static void comment(String content) throws Exception {
        // Uses the most recent dialog, which must be showing, that is, the comment dialog opened
        // by the last click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtPl)).setText(content);
        click(dialog.findViewById(R.id.txtPlSend));
    }

    @Test
    public void questionDetailListsCommentsAndRepliesNamingWhomTheyAnswerWithTheWritersRole() throws Exception {
        FragmentActivity main = questionTab("user", 1);
        RecyclerView feed = list(fragment(main).getView(), R.id.recyclerview);
        assertTrue(waitFor(() -> count(feed) == 2));
        // Clicking a feed row starts QuestionDetialActivity for result; the same intent is reused
        // later to open this question as staff.
        click(row(feed, 1));
        Intent open = shadowOf(main).getNextStartedActivity();
        QuestionDetialActivity detail = Robolectric.buildActivity(QuestionDetialActivity.class, open).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        // Waits until both the header's name and the comment list are filled.
        assertTrue(waitFor(() -> "Wang Grower".equals(((TextView) detail.findViewById(R.id.txtName)).getText().toString()) && count(comments) == 1));
        assertEquals("水稻", ((TextView) detail.findViewById(R.id.txtCropsName)).getText().toString());
        assertEquals("Check for rice blast first.", text(comments, 0, R.id.txtCxt));
        // Each comment shows its writer's role; the seeded comment was written by a staff account.
        assertEquals("业务员", text(comments, 0, R.id.txtUseType));

        click(detail.findViewById(R.id.llPl));
        // Content made only of spaces is refused in the same way as empty content.
        comment("  ");
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        comment("Try less nitrogen");
        assertTrue(waitFor(() -> count(comments) == 2));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After the comment, the header's comment count goes from 1 to 2.
        assertEquals("2", ((TextView) detail.findViewById(R.id.txtPl)).getText().toString());
        assertEquals("Try less nitrogen", text(comments, 0, R.id.txtCxt));
        assertEquals("Li Farmer", text(comments, 0, R.id.txtName));
        assertEquals("用户", text(comments, 0, R.id.txtUseType));
        // A top-level comment hides the block that names whom it answers.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.llBefore).getVisibility());

        // A reply to the new comment lists first and names that comment's writer in the
        // answered-to block.
        click(row(comments, 0).findViewById(R.id.txtReply));
        comment("And water less");
        assertTrue(waitFor(() -> count(comments) == 3));
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.llBefore).getVisibility());
        assertEquals("Li Farmer", text(comments, 0, R.id.txtBeforeName));
        // The back key makes the detail screen set result code 23. Main reads the comment count,
        // now 3, from that result; the check runs at once, without waiting for a reload.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(23, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(open, 23, shadowOf(detail).getResultIntent());
        assertEquals("3", text(feed, 1, R.id.txtPl));

        // Staff 101 opens the same question from the stored intent and sees all three comments.
        loggedIn("staff", 101);
        QuestionDetialActivity staff = Robolectric.buildActivity(QuestionDetialActivity.class, open).setup().get();
        RecyclerView staffComments = staff.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> count(staffComments) == 3));
        // Staff replies to row 1, user 1's first comment, so the new top row shows the staff role
        // and names that user.
        click(row(staffComments, 1).findViewById(R.id.txtReply));
        comment("Agreed");
        assertTrue(waitFor(() -> count(staffComments) == 4));
        assertEquals("业务员", text(staffComments, 0, R.id.txtUseType));
        assertEquals("Li Farmer", text(staffComments, 0, R.id.txtBeforeName));
    }

    @Test
    public void staffListsTheirQuestionsFromMeAndDeletesOne() throws Exception {
        loggedIn("staff", 101);
        FragmentActivity main = Robolectric.buildActivity(MainStaffActivity.class).setup().get();
        // On the staff main screen, the question entry under the fourth bottom tab starts
        // MyQuestionActivity rather than switching tabs.
        click(main.findViewById(R.id.btm3_tv));
        click(main.findViewById(R.id.txtQuestion));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyQuestionActivity.class.getName(), open.getComponent().getClassName());
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class, open).setup().get();
        RecyclerView list = mine.findViewById(R.id.rec_main);
        // Staff 101 owns exactly one of the seeded questions.
        assertTrue(waitFor(() -> count(list) == 1));
        assertEquals("Which fertiliser suits wheat in spring?", text(list, 0, R.id.txtCxt));

        // Delete asks for confirmation in a dialog; confirming empties the list and shows the none
        // view.
        click(row(list, 0).findViewById(R.id.txtDelete));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该提问？", ((TextView) sure.findViewById(R.id.txtContent)).getText().toString());
        click(sure.findViewById(R.id.txtSure));
        assertTrue(waitFor(() -> count(list) == 0 && mine.findViewById(R.id.none).getVisibility() == View.VISIBLE));
    }

    @Test
    public void deletingAnothersQuestionIsRefusedAndTheRowStays() throws Exception {
        loggedIn("user", 2);
        // Built without an extra, the screen lists the questions of the logged-in user 2.
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rec_main);
        assertTrue(waitFor(() -> count(list) == 1));
        // The login changes after the list has loaded, so the delete request goes out for user 1
        // and the server refuses it.
        loggedIn("user", 1); // another user now asks to delete user 2's question
        click(row(list, 0).findViewById(R.id.txtDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtSure));
        assertTrue(toast("只能删除自己的提问"));
        // After the refusal the row is still in the list.
        assertEquals(1, count(list));
    }

    @Test
    public void groupChatOpensTheTeamSessionOrSaysThereAreNoCustomers() throws Exception {
        FragmentActivity main = questionTab("user", 1);
        View tab = fragment(main).getView();
        // The message entry starts TeamMessageActivity, passing the team id stored under the
        // wagnyiQunId preference as the account extra.
        click(tab.findViewById(R.id.rlMes));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("account"));

        // With the stored team id blank, the same click only shows a toast and starts nothing.
        SPHelper.applyString("wagnyiQunId", "");
        click(tab.findViewById(R.id.rlMes));
        assertEquals("暂无客户，请先添加客户", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
