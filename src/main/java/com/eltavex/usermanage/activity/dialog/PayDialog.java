/*
 * Shows a bottom panel with a close option and three payment options. Each payment tap is
 * forwarded to the PayImp set through onlisten, while close only dismisses the dialog. The dialog
 * stays open after a payment tap. onStart gives the window full width, wrapped height, bottom
 * gravity, a transparent background and a slide-in animation.
 */
package com.eltavex.usermanage.activity.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltavex.usermanage.R;

public class PayDialog extends DialogFragment {
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.pay_close_tv)
    TextView payCloseTv;
    @BindView(R.id.pay_code_tv)
    TextView payCodeTv;
    @BindView(R.id.pay_alipay_tv)
    TextView payAlipayTv;
    @BindView(R.id.pay_wechat_tv)
    TextView payWechatTv;
    /**
     * Holds the unbinder from onCreateView, which is released in onDestroyView.
     */
    private Unbinder bind;

    public PayDialog() {
    }

    /**
     * Returns a dialog with an empty arguments bundle, because no input is passed in.
     */
    public static PayDialog newInstance() {
        Bundle args = new Bundle();
        PayDialog fragment = new PayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogf_pay, null, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Remove default padding
            window.getDecorView().setPadding(0, 0, 0, 0);

            // Set transparent background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Set dialog to be at the bottom
            window.setGravity(Gravity.BOTTOM);

            // Make the dialog take the full width of the screen
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width combined with wrapped height and bottom gravity produces a bottom sheet.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            // Add slide-in animation for dialog
            params.windowAnimations = android.R.style.Animation_InputMethod;
            // Writing the attributes back to the window is what applies the changes.
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null and the click listeners are detached.
        bind.unbind();
    }

    /**
     * Must be set through onlisten before any payment option is tapped; the close option does not
     * use it.
     */
    PayImp payImp;

    public void onlisten(PayImp payImp) {
        this.payImp = payImp;
    }

    @OnClick({R.id.pay_close_tv, R.id.pay_code_tv, R.id.pay_alipay_tv, R.id.pay_wechat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_close_tv:
                dismiss();
                break;
            // A payment tap only notifies the listener and leaves the dialog open.
            case R.id.pay_code_tv:
                payImp.code();
                break;
            case R.id.pay_alipay_tv:
                payImp.aliPay();
                break;
            case R.id.pay_wechat_tv:
                payImp.wechatPay();
                break;
        }
    }
}
