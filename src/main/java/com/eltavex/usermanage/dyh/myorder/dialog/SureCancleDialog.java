/*
 * Shows a two-button confirm dialog in a centred, full-width, dimmed AlertDialog built from the
 * dialog_yes_no layout. create returns a new instance. beginShow stores the listener, shows the
 * dialog, then fills in the title, content and both button labels. The cancel button only closes
 * the dialog, while the confirm button closes it and then calls the listener's onSure, so the
 * caller reacts only to confirmation.
 */
package com.eltavex.usermanage.dyh.myorder.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltavex.usermanage.R;

public class SureCancleDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    /**
     * This is set on each beginShow call, so onSure reaches the most recent listener.
     */
    private IDialogListener mListener;

    public static SureCancleDialog create(Context context) {
        return new SureCancleDialog(context);
    }

    private SureCancleDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
    }


    public void beginShow(
            String title, String strLeft, String strRight, String content, IDialogListener listener) {
        this.mListener = listener;
        mDialog.show();
        Window window = mDialog.getWindow();
        // Without a window the method returns right after show(), leaving the listener stored but
        // no buttons wired.
        if (window == null) return;
        window.setContentView(R.layout.dialog_yes_no);
        window.setWindowAnimations(R.style.dialog_scale_animation);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);

        TextView txtTitle = (TextView) window.findViewById(R.id.txtTitle);
        TextView txtContent = (TextView) window.findViewById(R.id.txtContent);
        TextView txtCancel = (TextView) window.findViewById(R.id.txtCancel);
        TextView txtSure = (TextView) window.findViewById(R.id.txtSure);

        if (TextUtils.isEmpty(title)) txtTitle.setVisibility(View.GONE);
        else txtTitle.setText(title);
        txtContent.setText(content);
        if (!TextUtils.isEmpty(strLeft)) txtCancel.setText(strLeft);
        // Empty labels keep the layout's default button texts.
        if (!TextUtils.isEmpty(strRight)) txtSure.setText(strRight);

        txtSure.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.txtCancel) {
            mDialog.cancel();
        } else if (viewId == R.id.txtSure) {
            // The dialog is cancelled before onSure runs, so anything the listener opens appears
            // with this dialog already closed.
            mDialog.cancel();
            if (null != mListener) mListener.onSure();
        }
    }


}
