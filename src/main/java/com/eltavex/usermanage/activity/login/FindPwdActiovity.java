/*
 * Lets a user reset a forgotten password by phone: one button requests an SMS code for the entered
 * number, and another submits the phone, the code and the new password twice. Clicks arrive
 * through onViewClicked, which passes the two action buttons on only when MyUtil.isFastClick()
 * returns true. Each request method validates the form first and stops with a toast at the first
 * failed check. The countdown timer started for the code button is kept in a field so onDestroy
 * can cancel it.
 */
package com.eltavex.usermanage.activity.login;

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
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.CheckUtil;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;

public class FindPwdActiovity extends BaseActivity {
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
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.txtGetCode)
    TextView txtGetCode;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.edtPwd2)
    EditText edtPwd2;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Holds this activity once onCreate runs and serves as the Context for toasts, status-bar
     * setup and requests, so it must be set before initNormal is called.
     */
    private FindPwdActiovity mContext;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        // Fills the @BindView fields; initNormal reads titleTv, so binding has to happen before
        // it.
        ButterKnife.bind(this);

        mContext = this;
        initNormal();
    }

    @Override
    public void initNormal() {
        titleTv.setText(R.string.findbackpwd);
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Pushes the title bar's content down by the height that MyUtil.getStatusBarHeight
        // returns, leaving the left, right and bottom padding at 0.
        findViewById(R.id.title_llt).setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
    }

    @OnClick({R.id.back_iv, R.id.btnSure,R.id.txtGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.btnSure:
                // httpPwd runs only when MyUtil.isFastClick() returns true; otherwise the click is
                // dropped without any message.
                if(MyUtil.isFastClick()){
                httpPwd();
                }
                break;
            case R.id.txtGetCode:
                if(MyUtil.isFastClick()){
                    httpgetcode();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure returns with a toast, so nothing is sent
     * until every field passes; password values are compared and sent trimmed.
     */
    private void httpPwd() {
        if(TextUtils.isEmpty(edPhone.getText())){
            MyUtil.mytoast0(mContext,"请输入手机号");
            return;
        }
        // A number that fails CheckUtil.isMobileNO gets the same prompt as an empty field.
        if(!CheckUtil.isMobileNO(edPhone.getText().toString())){
            MyUtil.mytoast0(mContext,"请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(edtCode.getText())){
            MyUtil.mytoast0(mContext,"请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(edtPwd.getText())){
            MyUtil.mytoast0(mContext,"请输入密码");
            return;
        }
        // Length is measured after trimming, so "  abc12 " counts as 5 characters and is rejected.
        if(edtPwd.getText().toString().trim().length()<6){
            MyUtil.mytoast0(mContext,"请输入6-18位密码");
            return;
        }
        if(CheckUtil.haveSpecil(edtPwd.getText().toString())){
            MyUtil.mytoast(mContext,"请勿输入特殊符号");
            return;
        }
        if(TextUtils.isEmpty(edtPwd2.getText())){
            MyUtil.mytoast0(mContext,"请输入确认密码");
            return;
        }
        // Both entries are trimmed before they are compared, so "abc123" and "abc123 " count as
        // matching.
        if(!edtPwd.getText().toString().trim().equals(edtPwd2.getText().toString().trim())){
            MyUtil.mytoast0(mContext,"确认密码与密码不同");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString().trim());
        params.put("code", edtCode.getText().toString().trim());
        params.put("password", edtPwd.getText().toString().trim());
        // The password is sent twice: once as "password" and once, as the confirmation, under
        // "pwd".
        params.put("pwd", edtPwd2.getText().toString().trim());
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/login/password", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                MyUtil.mytoast0(mContext, message);
                // On success the activity closes, returning to the screen below it in the back
                // stack.
                finish();
            }

            @Override
            public void onFailed(int code, String message, String data) {
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext, code + "," + message);
            }
        });
    }

    /**
     * Needs only a valid phone number; the same two checks as in httpPwd guard the request.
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
        // The countdown on the code button starts before the request is sent, and none of the
        // callbacks stops it, so it keeps running even if sending fails; the returned timer is
        // kept for onDestroy.
        countDownTimer = MyUtil.startTime(txtGetCode);
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString().trim());
        params.put("type", 2);

        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/login/sms", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onFailed(int code, String message, String data) {
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext, code + "," + message);
            }
        });

    }
        /**
         * Cancels a running code countdown so it stops updating txtGetCode once the activity is
         * gone; the null check covers screens where no code was ever requested.
         */
        @Override
        public void onDestroy () {
            super.onDestroy();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
