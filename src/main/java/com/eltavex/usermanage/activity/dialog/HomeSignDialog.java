/*
 * Wraps a transparent AlertDialog that reports sign-in points. beginShow shows it, installs the
 * layout and writes the points gained, the total and the button text, and onClick closes it and
 * calls the IDialogListener.
 */
package com.eltavex.usermanage.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;

public class HomeSignDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private IDialogListener mListener;

    /**
     * Only create calls this; the AlertDialog's window exists right after create(), so its
     * background can be made transparent before it is ever shown.
     */
    private HomeSignDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static HomeSignDialog create(Context context) {
        return new HomeSignDialog(context);
    }

    public void beginShow(String pointResv, String count, String txtSure, FragmentActivity mActivity, IDialogListener listener) {
        mListener = listener;
        // Shown before setContentView so that this layout replaces the content AlertDialog sets up
        // on first show.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_home_sign);
            window.setWindowAnimations(R.style.dialog_scale_animation);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams WL = window.getAttributes();
            WL.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // FLAG_DIM_BEHIND replaces the existing flags instead of being added to them, and a
            // dimAmount of 0.7 dims the screen behind by 70 percent.
            WL.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            WL.dimAmount = 0.7f;
            window.setAttributes(WL);

            TextView txtJiFen = window.findViewById(R.id.txtJiFen);
            TextView txtJiFenTotal = window.findViewById(R.id.txtJiFenTotal);
            TextView txtSure1 = window.findViewById(R.id.txtSure);

            // Builds the gained-points label, so a pointResv of "5" gives "+5积分"; count is shown
            // exactly as passed.
            txtJiFen.setText("+" + pointResv + "积分");
            txtJiFenTotal.setText(count);
            txtSure1.setText(txtSure);
            txtSure1.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtSure) {
            mDialog.cancel();
            if (mListener != null) {
                mListener.onSure();
            }
        }
    }
}
