/*
 * Drives EvaluateActivity with two goods lines and checks how picked photos map to its per-row
 * upload lists. Clicking add-picture in row 1 starts the photo picker with request code 1. Feeding
 * a picker result back through that request fills the upload entry at index 1 and leaves index 0
 * empty. Tapping the first thumbnail in the row then removes that path from the list to be
 * uploaded.
 */
package com.eltavex.usermanage.dyh.evaluate;

import static com.eltavex.usermanage.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oylib.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing goods: the picker opened from a row (request code = row) fills that row's upload list,
 * and tapping a picture in the row drops it from the list that is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaluatePhotosTest {

    @Test
    public void picturesFollowTheirRowAndATappedPictureIsNotUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SPHelper is set up under the same name the other tests use, before the activity starts.
        SPHelper.init(app, "tkd");
        // Two goods lines, decoded by Gson into the bean type that the activity receives as the
        // mDataGoods extra.
        ArrayList<BeanOrderDetial.GoodsBean> goods = new Gson().fromJson(
                "[{\"gid\":5,\"amount\":1,\"price\":\"9.90\",\"title\":\"A\",\"guige\":\"1kg\",\"image\":\"a.jpg\"},"
                        + "{\"gid\":6,\"amount\":2,\"price\":\"5.00\",\"title\":\"B\",\"guige\":\"2kg\",\"image\":\"b.jpg\"}]",
                new TypeToken<ArrayList<BeanOrderDetial.GoodsBean>>() {
                }.getType());
        Intent intent = new Intent(app, EvaluateActivity.class).putExtra("mDataGoods", goods).putExtra("orderId", "7");
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();

        RecyclerView rv = activity.findViewById(R.id.normal_rv);
        // Row 1 is the second goods line, B, and the request code checked below is expected to
        // equal this position.
        row(rv, 1).findViewById(R.id.txtAddPicture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        Intent chosen = new BGAPhotoPickerActivity.IntentBuilder(app)
                .selectedPhotos(new ArrayList<>(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg"))).build();
        // Delivers the picker result as if the picker had returned RESULT_OK, so the activity
        // handles it under request code 1.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, chosen);

        // upimgList is private, so the activity's upload entries are read through reflection.
        Field f = EvaluateActivity.class.getDeclaredField("upimgList");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") List<UpImgBean> upload = (List<UpImgBean>) f.get(activity);
        // Entry 0 belongs to row 0, which picked nothing; the result went only to the row that
        // matches the request code.
        assertTrue(upload.get(0).getFileList().isEmpty());
        assertEquals(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg"), upload.get(1).getFileList());

        LinearLayout pictures = row(rv, 1).findViewById(R.id.llPictures);
        assertEquals(2, pictures.getChildCount());
        // Taps the first thumbnail, /sdcard/1.jpg, after which only /sdcard/2.jpg should remain to
        // upload.
        pictures.getChildAt(0).performClick();
        assertEquals(Arrays.asList("/sdcard/2.jpg"), upload.get(1).getFileList());
    }
}
