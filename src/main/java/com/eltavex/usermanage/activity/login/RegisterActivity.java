/*
 * Runs the registration screen: it validates the phone, code, job number, password and agreement
 * box, asks the server for an SMS code, and posts the registration form. Every click goes through
 * onViewClicked, which dispatches by view id. The get-code branch starts a countdown on its text
 * view before sending the request. The register branch runs preClick, which calls httpRegister
 * only when every check passes. On a success code the reply is parsed again as a user, its fields
 * are written with SPHelper, and the account and token go to SignHandler.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.activity.WebActivity;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.CheckUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.UserBean;

public class RegisterActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they stay null before that call
     * and must not be used earlier.
     */
    @BindView(R.id.txtBack)
    TextView txtBack;

    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.txtGetCode)
    TextView txtGetCode;
    @BindView(R.id.edtJobNumber)
    EditText edtJobNumber;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.txtXieYi)
    TextView txtXieYi;

    /**
     * Holds this activity and is used as the context for toasts, intents and the network
     * callbacks.
     */
    private RegisterActivity mContext;
    private boolean progressShow;
    /**
     * The countdown started for the get-code text; it is kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        mContext = this;

        initNormal();

    }

    @Override
    public void initNormal() {
        // The agreement box starts ticked, so preClick passes its last check unless the user
        // unticks it.
        checkBox.setChecked(true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast, so a user
     * with several problems sees only the first one.
     */
    private void preClick() {
        if (TextUtils.isEmpty(edPhone.getText())) {
            MyUtil.mytoast(mContext, "请输入您的手机号");
            return;
        }
        // The format test uses the trimmed text while the emptiness test above uses the raw text,
        // so a field of only spaces passes the first check and reaches this one as an empty
        // string.
        if (!CheckUtil.isMobileNO(edPhone.getText().toString().trim())) {
            MyUtil.mytoast(mContext, "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(edtCode.getText())) {
            MyUtil.mytoast(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(edtJobNumber.getText())) {
            MyUtil.mytoast(mContext, "请输入工号");
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText())) {
            MyUtil.mytoast(mContext, "请输入密码");
            return;
        }
        // Length is counted on the raw text: 5 characters are refused, 6 and 18 are accepted, and
        // 19 is refused.
        if (edtPwd.getText().toString().length() < 6 || edtPwd.getText().toString().length() > 18) {
            MyUtil.mytoast(mContext, "请输入6-18位密码");
            return;
        }
        if (!checkBox.isChecked()) {
            MyUtil.mytoast(mContext, "请阅读并同意用户协议");
            return;
        }
        httpRegister();
    }

    /*********************
     * 获取验证码
     *******************/
    private void getCode() {
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString());

        OkGo.<String>post("http://api.example//yonghu/login/sms")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // The body is read as a BaseBean; code 1 counts as sent, and any other
                        // code shows the server's own message.
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            MyUtil.mytoast(mContext, "发送成功，请注意查收!");
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show the response's string form instead of a
                        // server message.
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /******************
     * 注册登录
     *****************/
    private void httpRegister() {
        // Sends all four validated form values together in a single post.
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString());
        params.put("code", edtCode.getText().toString().trim());
        params.put("no", edtJobNumber.getText().toString().trim());
        params.put("password", edtPwd.getText().toString().trim());

        OkGo.<String>post("http://api.example//yonghu/login/login?")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            MyUtil.mytoast0(mContext, "恭喜您\t\n注册成功!");

                            // On success the same JSON is parsed a second time as UserBean, whose
                            // nested user info supplies the id, phone, nickname, group id, account
                            // and token.
                            UserBean userBean = new Gson().fromJson(json, UserBean.class);
                            UserBean.UserinfoBean userinfoBean = userBean.getUserinfo();
                            SPHelper.applyInt(MeConstant.UID, userinfoBean.getId());
                            SPHelper.applyString(MeConstant.PHONE, userinfoBean.getMobile());
                            SPHelper.applyString(MeConstant.NAME, userinfoBean.getNickname());
                            // The phone and password as entered are stored next to the server's
                            // user data, together with a login type of "user".
                            SPHelper.applyString("loginPhone", edPhone.getText().toString().trim());
                            SPHelper.applyString("loginPwd", edtPwd.getText().toString().trim());
                            SPHelper.applyString("loginType", "user");
                            SPHelper.applyString("wagnyiQunId", userinfoBean.getQun_id());
                            // Login is handed off with the server's account and token and this
                            // activity as context; this callback does not navigate anywhere
                            // itself.
                            SignHandler.create().login(userinfoBean.getAccount(), userinfoBean.getToken(), mContext);

                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a get-code click, hence the null check; cancelling it stops
        // the ticking on the text view of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void logoutHuanXin(String userName, String pwd, String token) {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @OnClick({R.id.txtBack, R.id.txtGetCode, R.id.btnRegister, R.id.txtXieYi})
    public void onViewClicked(View view) {
        // Every bound click arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.txtBack:
                onBackPressed();
                break;
            case R.id.txtGetCode:
                // This branch stops when MyUtil.isFastClick() returns false, and the register
                // branch below proceeds only when it returns true, so both go ahead only on a true
                // result.
                if (!MyUtil.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(edPhone.getText())) {
                    MyUtil.mytoast(mContext, "请输入您的手机号");
                    return;
                }
                if (!CheckUtil.isMobileNO(edPhone.getText().toString().trim())) {
                    MyUtil.mytoast(mContext, "请输入正确的手机号");
                    return;
                }

                // The countdown starts before the request and keeps running whether or not the
                // request then succeeds.
                countDownTimer = MyUtil.startTime(txtGetCode);

                getCode();
                break;
            case R.id.btnRegister:
                if (MyUtil.isFastClick()) {
                    preClick();
                }
                break;
            case R.id.txtXieYi:
                // Opens the agreement page in WebActivity, passing a title, a page address and an
                // sType of 1 as extras.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url","http://api.example//yonghu/article/xieyi");
                intent.putExtra("sType",1);
                startActivity(intent);
                break;
        }
    }
}
