package com.oylib.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the app: a spinner over the screen until stopLoading().
 */
public class NaturalLoader {
    private static Dialog dialog;
    private static Context owner;

    public static void showLoading(Context context) {
        if (dialog != null && dialog.isShowing() && owner == context) return;
        stopLoading();
        owner = context;
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Closes the dialog if one shows; nothing when none does or its activity is gone. */
    public static void stopLoading() {
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException ignored) {
            // its activity's window is gone already
        }
        dialog = null;
        owner = null;
    }
}
