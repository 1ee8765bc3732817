package com.eltavex.usermanage.activity.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.TestSupport.Backend;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.eltavex.usermanage.TestSupport.click;
import static com.eltavex.usermanage.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a goods link from its detail screen: copy to the clipboard, the share buttons, no link. */
@RunWith(RobolectricTestRunner.class)
public class DialogShareTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Opens the share dialog from the detail screen and taps one of its views. */
    private static void share(GoodsDetailNormalActivity detail, int button) throws Exception {
        click(detail.findViewById(R.id.imgShare));
        // The dialog is found among the activity's fragments by type. findFirst().get() throws
        // when no DialogShare was added, which fails the test at this point.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogShare).findFirst().get();
        assertTrue(dialog.getDialog().isShowing());
        click(dialog.getDialog().findViewById(button));
        // isAdded being false after the tap shows that each tapped view, the share buttons
        // included, dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    /**
     * Sets a private String field of the screen by reflection; it is used below to blank shareUrl.
     */
    private static void set(GoodsDetailNormalActivity detail, String field, String value) throws Exception {
        Field f = GoodsDetailNormalActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(detail, value);
    }

    @Test
    public void copyAndShareTheGoodsLink() throws Exception {
        TestSupport.loggedIn("user", 1);
        GoodsDetailNormalActivity detail = Robolectric.buildActivity(GoodsDetailNormalActivity.class,
                new Intent().putExtra("gId", 1).putExtra("pageType", "goodsHome")).setup().get();
        // the detail answer hands the screen its share link and title
        assertTrue(waitFor(() -> ((TextView) detail.findViewById(R.id.txtGoodsName)).getText().length() > 0));
        // Toasts from loading the detail screen are cleared, so the toast checked after copying
        // comes from the copy.
        ShadowToast.reset();

        share(detail, R.id.tv_share_copy);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api-host.example/yonghu/goods/content/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("分享地址已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // The WeChat, QQ and cancel taps are only checked for closing the dialog.
        share(detail, R.id.tv_share_weixin);
        share(detail, R.id.tv_share_qq);
        share(detail, R.id.txtCancle);

        set(detail, "shareUrl", "");
        // With shareUrl empty, copy must answer with the no-link toast.
        share(detail, R.id.tv_share_copy);
        assertEquals("暂无分享地址", ShadowToast.getTextOfLatestToast());
    }
}
