/*
 * Shows a one-button notice in a centred, full-width, dimmed AlertDialog built from the
 * dialog_yes_no layout. create returns a new instance holding the dialog, and beginShow fills in
 * the title, content and left button text. The right button in the layout is hidden, so tapping
 * the left button, which cancels the dialog, is the only action handled.
 */
package com.eltavex.usermanage.dyh.myorder.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavex.usermanage.R;

public class CancleDialog implements View.OnClickListener {
    private AlertDialog mDialog;

    public static CancleDialog create(Context context) {
        return new CancleDialog(context);
    }

    private CancleDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
    }


    public void beginShow(
            String title, String strLeft, String strRight, String content) {
        // The dialog is shown first and its window is filled afterwards. The views below can be
        // found only after setContentView has put them in the window.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) return;
        window.setContentView(R.layout.dialog_yes_no);
        window.setWindowAnimations(R.style.dialog_scale_animation);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, which
        // together with dimAmount 0.5 darkens the screen behind to half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);

        TextView txtTitle = (TextView) window.findViewById(R.id.txtTitle);
        TextView txtContent = (TextView) window.findViewById(R.id.txtContent);
        TextView txtCancel = (TextView) window.findViewById(R.id.txtCancel);
        TextView txtSure = (TextView) window.findViewById(R.id.txtSure);
        LinearLayout llParent = (LinearLayout) window.findViewById(R.id.llParent);

        // An empty or null title hides the title row. An empty left label keeps the layout's own
        // text.
        if (TextUtils.isEmpty(title)) txtTitle.setVisibility(View.GONE);
        else txtTitle.setText(title);
        txtContent.setText(content);
        if (!TextUtils.isEmpty(strLeft)) txtCancel.setText(strLeft);
        txtSure.setVisibility(View.GONE);

        txtCancel.setOnClickListener(this);
        llParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks on llParent also arrive here, but they match no branch, so they leave the dialog
        // open.
        if (viewId == R.id.txtCancel) {
            mDialog.cancel();
        }
    }


}
