/*
 * Shows a bottom payment sheet over the given Activity with an amount, four payment rows and a
 * close icon, and forwards the chosen row to an IDialogPayListener. beginDialog shows the
 * AlertDialog made in the constructor and lays dialog_pay into its window. It then sets the amount
 * text and registers this object for clicks. onClick cancels the dialog and then calls the
 * listener method for that row.
 */
package com.eltavex.usermanage.activity.dialog.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavex.usermanage.R;

public class DialogPay implements View.OnClickListener {
    private Activity mActivity;
    private AlertDialog mDialog;
    private IDialogPayListener mListener;

    public DialogPay(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(activity).create();
    }

    public static DialogPay create(Activity activity) {
        return new DialogPay(activity);
    }

    public void beginDialog(String alipay,String wechat,String bank,String wallet,String endMoney,IDialogPayListener listener) {
        mListener = listener;
        // Shown before the window is configured; the views below are looked up in the dialog_pay
        // content set on that window.
        mDialog.show();
        Window window = mDialog.getWindow();


        if (null != window) {
            window.setContentView(R.layout.dialog_pay);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Overwrites the window's flags with FLAG_DIM_BEHIND only, and dimAmount 0.5 darkens
            // what lies behind the sheet by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            TextView txtAlipay = window.findViewById(R.id.txtAlipay);
            TextView txtWechat = window.findViewById(R.id.txtWechat);
            TextView txtBank = window.findViewById(R.id.txtBank);
            TextView txtWallet = window.findViewById(R.id.txtWallet);
            TextView txtEndMoney = window.findViewById(R.id.txtEndMoney);

            ImageView imgClose = window.findViewById(R.id.imgClose);
            // endMoney is shown as given, with no formatting.
            txtEndMoney.setText(endMoney);

            txtAlipay.setOnClickListener(this);
            txtWechat.setOnClickListener(this);
            txtBank.setOnClickListener(this);
            txtWallet.setOnClickListener(this);
            imgClose.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // txtAlipay maps to onOne, txtWechat to onTwo, txtBank to onThree and txtWallet to onFour;
        // imgClose only cancels, and a null listener is skipped.
        switch (v.getId()) {
            case R.id.imgClose:
                mDialog.cancel();
                break;
            case R.id.txtAlipay:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onOne();
                }
                break;
            case R.id.txtWechat:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onTwo();
                }
                break;
            case R.id.txtBank:
                mDialog.cancel();
                if (null != mListener) {
                    mListener.onThree();
                }
                break;
            case R.id.txtWallet:
                mDialog.cancel();
                if(null != mListener){
                    mListener.onFour();
                }
                break;
        }
    }
}
