/*
 * Shows a bottom sheet over the given Activity with up to three option rows and a cancel row, and
 * forwards a tapped option to an IDialogBottomListener. create or the constructor makes one
 * AlertDialog. beginDialog shows it, fills its window from dialog_bottom and attaches this object
 * as the click listener. onClick closes the dialog before calling onOne, onTwo or onThree for the
 * matching row.
 */
package com.eltavex.usermanage.activity.dialog.dialog_bottom;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltavex.usermanage.R;

public class BottomHandlerActivity implements View.OnClickListener {
    private Activity mActivity;
    private AlertDialog mDialog;
    private IDialogBottomListener mListener;

    public BottomHandlerActivity(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(activity).create();
    }

    public static BottomHandlerActivity create(Activity activity) {
        return new BottomHandlerActivity(activity);
    }

    public void beginDialog(String one,String two,String three,IDialogBottomListener listener) {
        mListener = listener;
        // The window is configured after show, and the row views are looked up in the content set
        // on it here.
        mDialog.show();
        Window window = mDialog.getWindow();


        if (null != window) {
            window.setContentView(R.layout.dialog_bottom);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any flags the window had with FLAG_DIM_BEHIND alone, which
            // with dimAmount 0.5 darkens the screen behind the sheet by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            TextView txtOne = window.findViewById(R.id.txtOne);
            TextView txtTwo = window.findViewById(R.id.txtTwo);
            TextView txtThree = window.findViewById(R.id.txtThree);
            TextView txtCancel = window.findViewById(R.id.txtCancel);
            // A null or empty label hides its row; for example, beginDialog("Camera", "", null, l)
            // shows only the first row and cancel.
            if(TextUtils.isEmpty(one)){
                txtOne.setVisibility(View.GONE);
            }else {
                txtOne.setText(one);
            }
            if(TextUtils.isEmpty(two)){
                txtTwo.setVisibility(View.GONE);
            }else {
                txtTwo.setText(two);
            }
            if(TextUtils.isEmpty(three)){
                txtThree.setVisibility(View.GONE);
            }else {
                txtThree.setText(three);
            }
            txtOne.setOnClickListener(this);
            txtTwo.setOnClickListener(this);
            txtThree.setOnClickListener(this);
            txtCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option closes the dialog first and then calls the listener, skipping it when null;
        // cancel only closes.
        switch (v.getId()) {
            case R.id.txtCancel:
                mDialog.cancel();
                break;
            case R.id.txtOne:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onOne();
                }
                break;
            case R.id.txtTwo:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onTwo();
                }
                break;
            case R.id.txtThree:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onThree();
                }
                break;
        }
    }
}
