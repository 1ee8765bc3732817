/*
 * Bottom-sheet style dialog fragment that asks for a courier company and a tracking number, then
 * hands both to a caller-supplied OnOneClick listener. newInstance builds it, onCreateView
 * inflates the layout and binds the views through ButterKnife, onStart sizes and anchors the
 * window, and onDestroyView releases the bindings. The confirm button closes the dialog and fires
 * the listener only once both fields hold non-blank text; the cancel button just dismisses.
 */
package com.eltavex.usermanage.activity.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.ShowToast;

public class DialogDelivery extends DialogFragment  {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it once,
     * since a second unbind throws IllegalStateException.
     */
    private Unbinder bind;
    /**
     * Must be set through setOnOneClick before confirm is tapped with both fields filled, because
     * onViewClicked calls it without a null check.
     */
    public OnOneClick onOneClick;
    PayImp payImp;
    @BindView(R.id.edtCompany)
    EditText edtCompany;
    @BindView(R.id.edtDeliveryNum)
    EditText edtDeliveryNum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static DialogDelivery newInstance() {
        Bundle arguments = new Bundle();
        DialogDelivery mDialog = new DialogDelivery();
        mDialog.setArguments(arguments);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed here, before the fragment installs the returned view as the
        // dialog's content, because window features can only be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // size comes from onStart instead.
        View v = inflater.inflate(R.layout.dialog_delivery, null, false);
        bind = ButterKnife.bind(this, v);

        initview();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 界面控制
        Window window = getDialog().getWindow();
        if (window != null) {
            // 去掉dialog的内边距
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The transparent background lets the layout's own shape show at the edges instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置dialog显示位置
            params.gravity = Gravity.BOTTOM;
            // 设置dialog进入、退出的动画
            params.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    private void initview() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Company is trimmed for this check, so spaces alone are rejected, as is a number
                // of only spaces below.
                if (TextUtils.isEmpty(edtCompany.getText().toString().trim())) {
                    ShowToast.ShowShorttoast(getContext(), "请填写快递公司");
                    break;
                }
                if (TextUtils.isEmpty(edtDeliveryNum.getText().toString().trim())) {
                    ShowToast.ShowShorttoast(getContext(), "请填写快递单号");
                    break;
                }
                dismiss();

                // The listener gets the raw field text, not the trimmed text used for the checks
                // above, so " SF " arrives with its spaces.
                onOneClick.oneClick(edtCompany.getText().toString(), edtDeliveryNum.getText().toString());

                break;
        }
    }

    public interface OnOneClick {
        void oneClick(String Delivery, String DeliveryNum);
    }

    public void setOnOneClick(OnOneClick onOneClick) {
        this.onOneClick = onOneClick;
    }


}
