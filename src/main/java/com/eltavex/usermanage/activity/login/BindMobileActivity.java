/*
 * Screen that binds a phone number to an account identified by the openid and auth_type Intent
 * extras: the user enters a number, requests an SMS code and submits it. Clicks route through
 * onViewClicked. Requesting a code starts the shared 60-second TimeCount and then calls sendCode;
 * confirming checks both fields and calls bindMobile. A successful bind stores the returned id,
 * phone and nickname through SPHelper. It then either returns result 21 to a caller that passed
 * pageType "myInfo" or continues into login through SignHandler.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.UserBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

/**
 * 绑定手机号
 */

public class BindMobileActivity extends BaseActivity {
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
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * Created once in initNormal and reused for each code request; onDestroy cancels it.
     */
    private TimeCount time; // 验证码倒计时器
    private BindMobileActivity mContext;
    /**
     * Overwritten in onCreate by the Intent extra, which may be null. Only the exact value
     * "myInfo" changes the success path in bindMobile; anything else, including null, leads to
     * login.
     */
    private String pageType = "";
    /**
     * Set in onDestroy so TimeCount.onFinish leaves the code button untouched once the screen is
     * gone.
     */
    private boolean isFinish = false;
    /**
     * Read with default 0; sent as sq when requesting a code and as type when binding.
     */
    private int auth_type;
    private int is_zai;
    /**
     * Sent with the bind request unchanged; null when the extra is absent.
     */
    private String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        pageType = getIntent().getStringExtra("pageType");
        mContext = this;
        initNormal();
    }

    @Override
    public void initNormal() {
        titleTv.setText("绑定手机号");
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Pads the title bar by the status bar height so its content sits below the status bar
        // styled just above.
        findViewById(R.id.title_llt).setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
        // One minute in total with a label update every 1000 ms.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        openid = getIntent().getStringExtra("openid");
        auth_type = getIntent().getIntExtra("auth_type",0);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before cancel so a finish callback cannot rewrite the label.
        isFinish = true;
        time.cancel();
    }

    /**
     * Posts the current edPhone text with type 3 and sq = auth_type. The reply is parsed as
     * BaseBean: code 1 shows the sent message, and any other code shows the server's msg. The
     * countdown is already running, so a failed send still keeps the button locked until it ends.
     */
    private void sendCode() {
        HttpParams params = new HttpParams();
        params.put("mobile", edPhone.getText().toString());
        params.put("type", 3);
        params.put("sq", auth_type);
        OkGo.<String>post("http://api.example//yonghu/login/sms").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    MyUtil.mytoast(BindMobileActivity.this, "发送成功，请注意查收!");
                } else {
                    MyUtil.mytoast(BindMobileActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show the Response's toString text.
                Toast.makeText(BindMobileActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * BindMobileActivity_ViewBinding attaches these three ids to this method.
     */
    @OnClick({R.id.back_iv, R.id.txtGetCode, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();//返回按钮
                break;
            case R.id.txtGetCode:
                //倒数60秒
                if (edPhone.getText().toString().isEmpty()) {
                    Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
                } else {//发送验证码
                    // The timer starts before the request so the button is disabled from the first
                    // tick.
                    time.start();
                    sendCode();
                }
                break;
            case R.id.btnSure:
                if (edPhone.getText().toString().isEmpty()) {
                    Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The empty check uses the raw text; the code is trimmed only when it is sent, so
                // a code of spaces alone passes here and goes out as an empty value.
                if (edtCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindMobile();
                break;
        }
    }

    /**
     * Sends phone, openid, type = auth_type and the trimmed code through HpGo. On success HpGo
     * calls onSuccess with the response body and a message; onFailed and onError only toast.
     */
    private void bindMobile() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", edPhone.getText().toString());
        httpParams.put("openid", openid);
        httpParams.put("type", auth_type);
        httpParams.put("code", edtCode.getText().toString().trim());
        HpGo.newInstance().
                HttpGo(this, true, "http://api.example//yonghu/login/bangding", httpParams, new HpCallback() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        MyLogUtils.debug("TAG", "--------------绑定---body： " + response.toString());
                        MyUtil.mytoast0(BindMobileActivity.this, "恭喜您\t\n绑定成功!");
                        // The body is parsed as UserBean. Its userinfo supplies the id, mobile and
                        // nickname saved below, and the account, token and qun_id used for login.
                        UserBean baseBean = new Gson().fromJson(response, UserBean.class);
                        UserBean.UserinfoBean user = baseBean.getUserinfo();
                        SPHelper.applyInt(MeConstant.UID, user.getId());//保存Id
                        SPHelper.applyString(MeConstant.PHONE, user.getMobile());//保存手机号
                        SPHelper.applyString(MeConstant.NAME, user.getNickname());//保存昵称
                        // A caller from the profile screen gets result code 21 with an empty
                        // Intent, and this screen closes. Otherwise the login is marked as type
                        // "user" and SignHandler continues with the returned account and token.
                        if ("myInfo".equals(pageType)) {
                            Intent intent = new Intent();
                            setResult(21, intent);
                            finish();
                        } else {//登陆
                            SPHelper.applyString("loginType", "user");
                            SPHelper.applyString("wagnyiQunId", user.getQun_id());
                            SignHandler.create().login(user.getAccount(), user.getToken(), mContext);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, String extra) {
                        MyUtil.mytoast0(BindMobileActivity.this, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyUtil.mytoast0(BindMobileActivity.this, code + "," + msg);
                    }
                });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (!isFinish) {
                txtGetCode.setText("重新获取");
                txtGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling clicks on every tick keeps the button locked for the whole countdown;
            // onFinish makes it clickable again.
            txtGetCode.setClickable(false);
            // Integer division drops the remainder: 45500 ms left shows "(45)".
            txtGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可发送");
        }
    }
}
