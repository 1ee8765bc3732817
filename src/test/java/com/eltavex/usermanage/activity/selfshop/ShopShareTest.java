/*
 * Opens ShopShareActivity once with a shop id and once with whType 1, waits for each shop name to
 * load, then saves the second card as an image. Both screens load their data from the Backend
 * class rule. The saved file is found under external storage by its JPEG suffix.
 */
package com.eltavex.usermanage.activity.selfshop;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport.Backend;
import com.oylib.utils.SPHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.loggedIn;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop card: the user's small shop (whType 1) or a shop by id, saved as an image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopShareTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * waitFor polls until the name view shows the expected title, so the data has loaded before
     * the test goes on; assertTrue fails if it never does.
     */
    private static ShopShareActivity open(Intent extras, String title) throws InterruptedException {
        ShopShareActivity screen = Robolectric.buildActivity(ShopShareActivity.class, extras).setup().get();
        TextView name = screen.findViewById(R.id.asc_name_tv);
        assertTrue(waitFor(() -> title.equals(name.getText().toString())));
        return screen;
    }

    @Test
    public void showsTheUsersSmallShopOrAShopAndSavesTheCard() throws Exception {
        // The test runs under the plain Application, so SPHelper is initialised here before
        // loggedIn stores the user.
        SPHelper.init(RuntimeEnvironment.getApplication(), "tkd");
        loggedIn("user", 1);
        open(new Intent().putExtra("sId", 1), "Green Field Farm Store");
        ShopShareActivity mine = open(new Intent().putExtra("whType", 1), "Li Farmer's small shop");

        click(mine.findViewById(R.id.asc_save_tv));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, n) -> n.endsWith(".JPEG"));
        // Exactly one non-empty JPEG file is expected from a single save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
