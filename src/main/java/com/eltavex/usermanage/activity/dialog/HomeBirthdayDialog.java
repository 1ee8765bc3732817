/*
 * Wraps a transparent AlertDialog that shows a titled message with a single confirm button. create
 * builds the wrapper, and beginShow shows the dialog, installs the layout, fills its texts and
 * listens for the confirm tap. onClick then closes the dialog before notifying the
 * IDialogListener.
 */
package com.eltavex.usermanage.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;

public class HomeBirthdayDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private IDialogListener mListener;

    /**
     * Private so instances only come from create; the AlertDialog is built here but not shown
     * until beginShow.
     */
    private HomeBirthdayDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static HomeBirthdayDialog create(Context context) {
        return new HomeBirthdayDialog(context);
    }

    public void beginShow(String title, String cxt, String txtSure, FragmentActivity mActivity, IDialogListener listener) {
        mListener = listener;
        // show comes before setContentView because AlertDialog installs its own content the first
        // time it is shown, and setting the layout afterwards replaces it.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_home_birthday);
            window.setWindowAnimations(R.style.dialog_scale_animation);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams WL = window.getAttributes();
            WL.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Assigned with "=", so this replaces any window flags already present rather than
            // adding the dim to them; a dimAmount of 0.7 darkens what lies behind by 70 percent.
            WL.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            WL.dimAmount = 0.7f;
            window.setAttributes(WL);

            TextView txtTitle = window.findViewById(R.id.txtTitle);
            TextView txtCxt = window.findViewById(R.id.txtCxt);
            TextView txtSure1 = window.findViewById(R.id.txtSure);

            // A null or empty title hides the title view entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                txtTitle.setVisibility(View.GONE);
            } else {
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText(title);
            }
            txtCxt.setText(cxt);
            txtSure1.setText(txtSure);
            txtSure1.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtSure) {
            // The dialog is cancelled before the listener runs, and the listener is optional
            // because beginShow may be passed null.
            mDialog.cancel();
            if (mListener != null) {
                mListener.onSure();
            }
        }
    }
}
