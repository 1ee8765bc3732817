/*
 * Bottom-anchored dialog fragment offering copy, QQ and WeChat share actions. Each of these
 * buttons closes the dialog and then calls the matching method on the OnOneClick listener, while
 * the cancel button only closes it. Views are bound with ButterKnife in onCreateView and released
 * in onDestroyView, and onStart stretches the window to full width at the bottom of the screen.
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

public class DialogShare extends DialogFragment {
    private Unbinder bind;//黄油刀
    /**
     * Has to be set via setOnOneClick before any share button is tapped, since onViewClicked calls
     * it without checking for null; the cancel button works without it.
     */
    public OnOneClick onOneClick;
    PayImp payImp;
    @BindView(R.id.txtCancle)
    TextView txtCancle;
    @BindView(R.id.tv_share_copy)
    TextView tv_share_copy;
    @BindView(R.id.tv_share_qq)
    TextView tv_share_qq;
    @BindView(R.id.tv_share_weixin)
    TextView tv_share_weixin;


    public static DialogShare newInstance() {
        Bundle arguments = new Bundle();
        DialogShare mDialog = new DialogShare();
        mDialog.setArguments(arguments);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the view is installed as dialog content, because window features cannot
        // be requested once content exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_share, null, false);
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
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both the window gravity and params.gravity are BOTTOM, so the sheet sits at the
            // bottom edge; MATCH_PARENT width plus zero decor padding make it span the screen edge
            // to edge.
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

    @OnClick({R.id.txtCancle, R.id.tv_share_copy, R.id.tv_share_qq, R.id.tv_share_weixin})
    public void onViewClicked(View view) {
        // Each share case dismisses before calling the listener, so the callback runs with the
        // dialog already closing; ids not listed in the @OnClick annotation never reach this
        // switch.
        switch (view.getId()) {
            case R.id.txtCancle:
                dismiss();
                break;
            case R.id.tv_share_copy:
                dismiss();

                onOneClick.copyClick();
                break;
            case R.id.tv_share_qq:
                dismiss();

                onOneClick.qqClick();

                break;
            case R.id.tv_share_weixin:
                dismiss();

                onOneClick.wechatClick();

                break;
        }
    }

    /**
     * Implemented by the caller to perform each share action; none of the methods receives data
     * from the dialog.
     */
    public interface OnOneClick {
        void copyClick();

        void qqClick();

        void wechatClick();
    }

    public void setOnOneClick(OnOneClick onOneClick) {
        this.onOneClick = onOneClick;
    }

}
