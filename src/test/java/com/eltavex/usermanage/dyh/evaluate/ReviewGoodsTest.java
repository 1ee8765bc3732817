/*
 * Walks the whole review path against a test backend. It opens order 5's detail, follows the
 * review button to EvaluateActivity, fills both goods lines and submits. A first submit with only
 * row 0 filled must show the empty-content toast. The second submit, with text on both rows, a
 * score of 4 on row 1 and one photo on row 0, must finish with result code 129 and append one
 * comment row per goods line. The test then checks each row's fields, the uploaded photo bytes and
 * the order's is_pj flag.
 */
package com.eltavex.usermanage.dyh.evaluate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.dyh.myorder.OrderDetialActivity;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.row;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing the goods of a finished order: text, score and photos per goods line go to the goods' comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewGoodsTest {
    /**
     * One backend serves the whole class and keeps its table changes, so comment counts are
     * compared as before and after differences.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Shortcut to the rows of a backend table, looked up by name.
     */
    private static List<Map<String, Object>> table(String name) {
        return backend.server().table(name);
    }

    @Test
    public void reviewOfEachGoodsLineIsStoredWithItsScoreAndPhotosAndEmptyTextIsRefused() throws Exception {
        SPHelper.init(RuntimeEnvironment.getApplication(), "tkd");
        loggedIn("user", 1);
        OrderDetialActivity detail = Robolectric.buildActivity(OrderDetialActivity.class, new Intent().putExtra("orderId", 5)).setup().get();
        // Waits for the detail to load and show the review button before clicking it.
        assertTrue(waitFor(() -> detail.findViewById(R.id.txtPJ).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.txtPJ));
        // The detail starts EvaluateActivity for a result, and Robolectric does not launch it, so
        // that intent is used to build the screen by hand.
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, next).setup().get();
        // mData holds the goods lines, and waiting for two entries means the rows have data before
        // they are read.
        Field lines = EvaluateActivity.class.getDeclaredField("mData");
        lines.setAccessible(true);
        assertTrue(waitFor(() -> {
            try {
                return ((List<?>) lines.get(screen)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));

        RecyclerView rv = screen.findViewById(R.id.normal_rv);
        ((EditText) row(rv, 0).findViewById(R.id.edtContent)).setText("Good fertilizer");
        click(screen.findViewById(R.id.sign_tv));
        // Row 1 has no text yet, so the submit is refused with the empty-content toast.
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The count is taken after the refused submit, so the checks below see only the rows from
        // the accepted one.
        int before = table("comments").size();

        ((EditText) row(rv, 1).findViewById(R.id.edtContent)).setText("Tape leaks a little");
        ((RatingBar) row(rv, 1).findViewById(R.id.ratingBar)).setRating(4);
        // A small temp file with known bytes, so the upload can be compared byte for byte later.
        File photo = File.createTempFile("field", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The row clicked sets the picker's request code, so the photo lands on row 0.
        row(rv, 0).findViewById(R.id.txtAddPicture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(screen)
                .selectedPhotos(new ArrayList<>(Arrays.asList(photo.getPath()))).build());
        click(screen.findViewById(R.id.sign_tv));
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // 129 is the result code the evaluate screen sets after a successful submit.
        assertEquals(129, shadowOf(screen).getResultCode());

        List<Map<String, Object>> comments = table("comments");
        assertEquals(before + 2, comments.size());
        // New comments are appended in row order, so they sit at positions before and before + 1.
        Map<String, Object> first = comments.get(before);
        Map<String, Object> second = comments.get(before + 1);
        // Row 0 has goods id 1 and user 1, and its untouched rating bar gives a score of 5.
        assertEquals(Arrays.asList(1, 1, "Good fertilizer", 5), Arrays.asList(first.get("gid"), first.get("uid"), first.get("content"), first.get("xingji")));
        // Row 1 has goods id 3 and the score of 4 set above, and its images list is empty because
        // no photo was picked for it.
        assertEquals(Arrays.asList(3, "Tape leaks a little", 4, Collections.emptyList()),
                Arrays.asList(second.get("gid"), second.get("content"), second.get("xingji"), second.get("images")));
        // The first comment's image entry is a URL on the backend, and upload() returns the bytes
        // stored under it.
        String url = ((List<?>) first.get("images")).get(0).toString();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, backend.server().upload(url));
        // Index 4 of the orders table is expected to be order 5; the id check confirms this before
        // is_pj is read.
        Map<String, Object> order = table("orders").get(4);
        assertEquals(5, ((Number) order.get("id")).intValue());
        assertEquals(1, ((Number) order.get("is_pj")).intValue());
    }
}
