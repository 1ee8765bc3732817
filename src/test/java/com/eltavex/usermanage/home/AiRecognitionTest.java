/*
 * Follows the AI recognition path under Robolectric with native graphics: tips screen, photo
 * screen, album pick, a crop result saved as a solid-colour JPEG, upload, and then the result,
 * detail and picture screens. Robolectric only records started activities, so recognise builds
 * each next screen by hand from the recorded intent and returns the result activity. firstCase
 * lays out that screen's list so a row view exists. The colour of the cropped image decides what
 * comes back, so tests pick colours for a close match, a weaker match, or no match.
 */
package com.eltavex.usermanage.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo taken through the AI screens is uploaded, recognised and shown with its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRecognitionTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void login() {
        // Every test runs as user 1.
        TestSupport.loggedIn("user", 1);
    }

    /** From the tips screen to the photo screen; picks a photo from the album, which the crop step hands back
     * in the colour given, and confirms: returns the result screen that opens. */
    private static Activity recognise(int colour) throws Exception {
        // Each screen is built from the intent the previous one recorded; that is how the flow
        // moves forward.
        AiPhotographySkillsActivity tips = Robolectric.buildActivity(AiPhotographySkillsActivity.class).setup().get();
        click(tips.findViewById(R.id.txtSure));
        AiImgActivity photo = Robolectric.buildActivity(AiImgActivity.class, shadowOf(tips).getNextStartedActivity()).setup().get();

        click(photo.findViewById(R.id.txtTakePicture));
        // The option lives in the dialog's window, not in the activity, so it is looked up there.
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.txtTwo)); // 从相册选择
        Intent album = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answers with a content URI, and the screen then starts the crop step, whose
        // intent names an output file.
        shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        // A 130x220 image in one colour is written to the crop intent's EXTRA_OUTPUT path, the
        // file the screen reads after a successful crop. The parent directories are created first
        // so the stream can open the file.
        Bitmap cropped = Bitmap.createBitmap(130, 220, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(colour);
        File output = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        output.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop returns RESULT_OK with no data, so the picture comes only from the output file.
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(photo).clearNextStartedActivities(); // the album and the crop step

        click(photo.findViewById(R.id.txtSure));
        // Upload and recognition run asynchronously, and the result screen is started only when
        // both are done.
        assertTrue(waitFor(() -> shadowOf(photo).peekNextStartedActivity() != null));
        Intent result = shadowOf(photo).getNextStartedActivity();
        assertEquals(AiResultActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(AiResultActivity.class, result).setup().get();
    }

    /** The result screen's first case, laid out. */
    private static View firstCase(Activity result) {
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out; 1080 by 600
        // leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        return list.getChildAt(0);
    }

    @Test
    public void recognisedPhotoListsCasesAndOpensTheDetail() throws Exception {
        Activity result = recognise(Color.rgb(180, 190, 70)); // the yellow of downy mildew
        assertEquals(View.GONE, result.findViewById(R.id.viewFail).getVisibility());
        View first = firstCase(result);
        assertEquals("黄瓜霜霉病", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        // The exact colour gives a likeness of 98 to 100 percent.
        assertTrue(((TextView) first.findViewById(R.id.txtSimilarity)).getText().toString().matches("(9[89]|100)%"));
        // a later photo of the same case, a little off its colour, shows its own likeness
        View again = firstCase(recognise(Color.rgb(180, 190, 90)));
        assertEquals("黄瓜霜霉病", ((TextView) again.findViewById(R.id.txtName)).getText().toString());
        // Raising the blue channel from 70 to 90 lowers the shown likeness to 94 to 96 percent.
        assertTrue(((TextView) again.findViewById(R.id.txtSimilarity)).getText().toString().matches("9[4-6]%"));

        // The row belongs to the first result screen, so that screen records the detail intent.
        first.performClick();
        AiResultDetialActivity detail = Robolectric.buildActivity(AiResultDetialActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.txtPestsName);
        assertTrue(waitFor(() -> name.getText().length() > 0));
        assertEquals("黄瓜霜霉病", name.getText().toString());

        // txtPicturesTotal opens the case's picture screen, and building it only checks that it
        // starts.
        click(detail.findViewById(R.id.txtPicturesTotal));
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(AiResultPictureActivity.class.getName(), pictures.getComponent().getClassName());
        Robolectric.buildActivity(AiResultPictureActivity.class, pictures).setup();
    }

    @Test
    public void noPhotoIsRefusedAndAnUnknownOneShowsTheFailurePanel() throws Exception {
        // With no photo chosen, confirming only shows a toast.
        AiImgActivity photo = Robolectric.buildActivity(AiImgActivity.class).setup().get();
        click(photo.findViewById(R.id.txtSure));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Solid blue matches no case, so the failure panel shows, and taking again returns to the
        // photo screen.
        Activity result = recognise(Color.BLUE);
        assertEquals(View.VISIBLE, result.findViewById(R.id.viewFail).getVisibility());
        click(result.findViewById(R.id.txtTakeAgain));
        assertEquals(AiImgActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
