/*
 * A sign-in prompt shown as a dialog. The close icon dismisses it. The sign-in text opens
 * WebActivity on a sign-in page for the current user, then dismisses the dialog. ButterKnife binds
 * the views in onCreateView, and onDestroyView releases them. onStart reshapes the window each
 * time the dialog becomes visible.
 */
package com.eltavex.usermanage.activity.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oylib.activity.WebActivity;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;

public class SignUpDialog extends DialogFragment {

    @BindView(R.id.sign_iv)
    ImageView signIv;
    @BindView(R.id.tosign_tv)
    TextView tosignTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    private Unbinder bind;

    /**
     * Attaches an empty argument bundle; nothing is read back from it in this class.
     */
    public static SignUpDialog newInstance() {
        Bundle args = new Bundle();
        SignUpDialog fragment = new SignUpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent, so its root's layout parameters are not
        // applied; the window settings in onStart decide the size.
        View inflate = inflater.inflate(R.layout.dialog_signup, null, false);
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // Clearing the decor padding and making the background transparent lets the layout's
            // own shape show edge to edge.
            decor.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This gravity goes into the same attributes after setGravity, so setAttributes leaves
            // the window centered and sized to its content, with the input-method slide animation.
            attributes.gravity = Gravity.CENTER;
            attributes.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run exactly once for the single bind made in
        // onCreateView.
        bind.unbind();
    }

    @OnClick({R.id.close_iv, R.id.tosign_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.tosign_tv:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "签到");
                // The uid query value is the stored user id, with 0 passed as the default.
                intent.putExtra("url", "http://signin.example//tkd/signIn.html?uid=" + SPHelper.getInt(MeConstant.UID, 0));
                startActivity(intent);
                // The dialog is dismissed after the page is started, so it is gone when the user
                // comes back.
                dismiss();
                break;
        }
    }
}
