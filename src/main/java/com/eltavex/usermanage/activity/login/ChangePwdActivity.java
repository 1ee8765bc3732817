/*
 * Screen where a signed-in account changes its password. btnSure, guarded by MyUtil.isFastClick,
 * runs httpPwd, which checks the three password fields in order and stops at the first failure
 * with a toast. The endpoint and id parameter come from the loginType preference: "user" sends
 * uid, "staff" sends yid, both read from MeConstant.UID. On success the saved id and login flag
 * are cleared and the matching saved password key is blanked. The app then opens the matching
 * login screen, and finishAffinity closes the rest of the task.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.CheckUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;

/**
 * 用户的，修改密码的Activity
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edtPwdOld)
    EditText edtPwdOld;
    @BindView(R.id.edtPwdNew)
    EditText edtPwdNew;
    @BindView(R.id.edtPwdNewAgain)
    EditText edtPwdNewAgain;
    @BindView(R.id.btnSure)
    TextView btnSure;
    private ChangePwdActivity mContext;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        mContext = this;
        initNormal();
    }

    @Override
    public void initNormal() {
        titleTv.setText("修改密码");
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        findViewById(R.id.title_llt).setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);

    }

    @OnClick({R.id.back_iv, R.id.txtGetCode, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.txtGetCode:
                break;
            case R.id.btnSure:
                // The request is sent only when isFastClick returns true.
                if (MyUtil.isFastClick())
                    httpPwd();
                break;
        }
    }

    //提交密码
    private void httpPwd() {
        // The old password only has to be non-empty; no length or character rule applies to it.
        if (TextUtils.isEmpty(edtPwdOld.getText())) {
            MyUtil.mytoast0(mContext, "请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(edtPwdNew.getText().toString().trim())) {
            MyUtil.mytoast0(mContext, "请输入新密码");
            return;
        }
        // Only a minimum of 6 trimmed characters is checked here: "abc12" is rejected, "abc123"
        // passes.
        if (edtPwdNew.getText().toString().trim().length() < 6) {
            MyUtil.mytoast0(mContext, "请输入6-18位密码");
            return;
        }
        // The special-character test runs on the untrimmed text.
        if (CheckUtil.haveSpecil(edtPwdNew.getText().toString())) {
            MyUtil.mytoast(mContext, "请勿输入特殊符号");
            return;
        }
        if (TextUtils.isEmpty(edtPwdNewAgain.getText().toString().trim())) {
            MyUtil.mytoast0(mContext, "请输入确认新密码");
            return;
        }
        // Both values are trimmed before comparing, so "abc123 " matches "abc123".
        if (!edtPwdNew.getText().toString().trim().equals(edtPwdNewAgain.getText().toString().trim())) {
            MyUtil.mytoast0(mContext, "新密码不一致");
            return;
        }
        HttpParams params = new HttpParams();
        // If loginType is neither "user" nor "staff", url stays empty and no id parameter is
        // added.
        String url = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/user/edit_password";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/yuan/edit_password";
        }

        // All three values are sent trimmed.
        params.put("password", edtPwdOld.getText().toString().trim());//旧密码
        params.put("pwd", edtPwdNew.getText().toString().trim());//新密码
        params.put("pwd2", edtPwdNewAgain.getText().toString().trim());//确认新密码
        HpGo.newInstance()
                .HttpGo(mContext, true, url, params, new HpCallback() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        MyUtil.mytoast0(mContext, msg);
                        // The saved id and login flag are cleared before a login screen opens, so
                        // the user must sign in again with the new password.
                        SPHelper.applyInt(MeConstant.UID, 0);
                        SPHelper.applyBoolean("ifHaveLogin", false);
                        // loginType is read again here; it still holds the value that picked the
                        // URL, because nothing in between changes it.
                        if ("user".equals(SPHelper.getString("loginType", ""))) {
                            SPHelper.applyString("loginPwd", "");
                            startActivity(new Intent(mContext, LoginActivity.class));
                            // finishAffinity closes this activity and those below it in the task,
                            // so back does not return to signed-in screens.
                            finishAffinity();
                        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
                            SPHelper.applyString("loginPwdStaff", "");
                            startActivity(new Intent(mContext, StaffLoginActivity.class));
                            finishAffinity();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, String extra) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyUtil.mytoast0(mContext, code + "," + msg);
                    }
                });
    }

    /**
     * Requires a non-empty number that passes CheckUtil.isMobileNO; both failures show the same
     * prompt. It then posts the trimmed number with type 2 and toasts the server message whatever
     * the outcome.
     */
    private void httpgetcode() {
        if (TextUtils.isEmpty(edPhone.getText())) {
            MyUtil.mytoast0(mContext, "请输入手机号");
            return;
        }
        if (!CheckUtil.isMobileNO(edPhone.getText().toString())) {
            MyUtil.mytoast0(mContext, "请输入手机号");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString().trim());//手机号
        params.put("type", 2);

        HpGo.newInstance()
                .HttpGo(mContext, true, "http://api.example//yonghu/login/sms", params, new HpCallback() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onFailed(int code, String msg, String extra) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyUtil.mytoast0(mContext, code + "," + msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run when no timer was assigned.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }
}
