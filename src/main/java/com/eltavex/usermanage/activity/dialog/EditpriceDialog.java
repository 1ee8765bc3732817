/*
 * Centred dialog fragment for entering a price on a decimal number keyboard; it passes the typed
 * text to an OnOneClick listener when confirm is pressed on a non-empty field. onCreateView
 * inflates and binds the layout, and initview then configures the input. onStart sets the window
 * size, position and animation, and onDestroyView releases the ButterKnife bindings.
 */
package com.eltavex.usermanage.activity.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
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

import com.oylib.utils.EditTextUtils;
import com.eltavex.usermanage.R;

public class EditpriceDialog extends DialogFragment {
    private Unbinder bind;
    /**
     * Must be set with setOnOneClick before a non-empty price is confirmed, because it is called
     * without a null check.
     */
    public OnOneClick onOneClick;
    PayImp payImp;

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static EditpriceDialog newInstance() {
        Bundle arguments = new Bundle();
        EditpriceDialog mDialog = new EditpriceDialog();
        mDialog.setArguments(arguments);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_edit_price, null, false);
        bind = ButterKnife.bind(this, v);

        initview();

        return v;
    }

    private void initview() {
        // Combining TYPE_CLASS_NUMBER with the decimal flag brings up a numeric keyboard that also
        // allows a decimal point.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Runs only after ButterKnife.bind, since etPrice is null until then.
        EditTextUtils.afterDotTwo(etPrice);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 界面控制
        Window window = getDialog().getWindow();
        if (window != null) {
            // 去掉dialog的内边距
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window gravity is set to BOTTOM here, but params.gravity is overwritten with
            // CENTER below and applied last by setAttributes, so the dialog ends up centred.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog宽度
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置dialog显示位置
            params.gravity = Gravity.CENTER;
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


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // An empty field returns without closing the dialog, so the user can keep typing;
                // the text is not trimmed, so any non-empty input passes.
                if (TextUtils.isEmpty(etPrice.getText()))
                    return;

                dismiss();
                // The price arrives as the raw string, for example "12.5"; parsing it is left to
                // the listener.
                onOneClick.oneClick(etPrice.getText().toString());
                break;
        }
    }



    public interface OnOneClick {
        void oneClick(String price);
    }

    public void setOnOneClick(OnOneClick onOneClick) {
        this.onOneClick = onOneClick;
    }


}
