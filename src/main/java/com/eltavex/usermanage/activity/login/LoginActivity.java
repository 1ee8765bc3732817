/*
 * Signs a user in either with a phone number and password or through WeChat, QQ or Alipay
 * authorization. The phone path validates the form, posts to the login endpoint, stores user
 * details with SPHelper and hands the account and token to SignHandler. WeChat and QQ go through
 * UMShareAPI with authListener. For Alipay, the server supplies an auth string, Alipay's AuthTask
 * runs on a new thread, and its result returns to the main thread through mHandler. All three
 * social paths end in HttpBindType, which either logs in or opens BindMobileActivity, using the
 * typeLogo field that was set before authorization.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.CheckUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.JYUserInfoBean;
import com.eltavex.usermanage.bean.UserBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * The extra key under which start stores the kickOut flag.
     */
    private static final String KICK_OUT = "KICK_OUT";
    /**
     * The Message.what value that marks an Alipay auth result for mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.lg_logo_civ)
    ImageView lgLogoCiv;
    @BindView(R.id.edtLogin)
    EditText edtLogin;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.txtToRegister)
    TextView txtToRegister;
    @BindView(R.id.txtStaff)
    TextView txtStaff;
    @BindView(R.id.txtForgetPwd)
    TextView txtForgetPwd;
    @BindView(R.id.txtWechat)
    TextView txtWechat;
    @BindView(R.id.txtQq)
    TextView txtQq;
    @BindView(R.id.txAlipay)
    TextView txAlipay;
    private LoginActivity mContext;
    /**
     * Receives WeChat and QQ authorization results from UMShareAPI; onComplete relies on typeLogo
     * having been set by the click that started the request.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("data", "----");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ShowToast.ShowShorttoast(mContext, "授权成功");
           MyLogUtils.debug("-----------微信登录数据 data", data.keySet().toString());
            MyLogUtils.debug("-----------微信登录数据 data", "-----------data.get(iconurl): " + data.get("iconurl"));
            MyLogUtils.debug("-----------微信登录数据 data", "-----------data.get(name): " + data.get("name"));
            // Sends the platform's openid along with the type chosen at click time, for example 1
            // after a WeChat click or 2 after a QQ click.
            HttpBindType(data.get("openid"),typeLogo);

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ShowToast.ShowShorttoast(mContext, "授权失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ShowToast.ShowShorttoast(mContext, "授权取消");
        }
    };
    UMShareAPI mShareAPI;
    /**
     * Holds the platform for the current authorization: -1 until a social button is clicked, then
     * one of the three constants below, which are sent to the server as the "type" parameter.
     */
    private int typeLogo = -1;
    private int TypeLogo_Wechat = 1, TypeLogo_QQ = 2, TypeLogo_Alipay = 3;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task and finishes
     * any activities above it, instead of stacking a new instance.
     */
    public static void start(Context context, boolean kickOut) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra(KICK_OUT, kickOut);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The share API handle must exist before any click, because the WeChat, QQ and
        // onActivityResult paths all use it.
        mShareAPI = UMShareAPI.get(this);
        initNormal();
    }

    /**
     * Shared last step of every social login: the server is sent the openid and platform type, and
     * its reply decides what happens next.
     */
    private void HttpBindType(String openid, int type) {
        HttpParams params1 = new HttpParams();
        params1.put("openid", openid);
        params1.put("type", type);
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/login/shouquan", params1, new HpCallback() {
            @Override
            public void onSuccess(String data, String message) {
               MyLogUtils.debug("TAG", "--------------绑定---body received");
                UserBean userBean = new Gson().fromJson(data, UserBean.class);

                // When fangshi is 0, the returned user info is stored and logged in the same way
                // httpLogin does; any other value opens BindMobileActivity with the auth type, the
                // openid and a "login" page type.
                if (userBean.getFangshi() == 0) {
                    UserBean.UserinfoBean userinfo = userBean.getUserinfo();
                    SPHelper.applyInt(MeConstant.UID,userinfo.getId());
                    SPHelper.applyString(MeConstant.PHONE,userinfo.getMobile());
                    SPHelper.applyString("name",userinfo.getNickname());
                    SPHelper.applyString("loginType","user");
                    SPHelper.applyString("wagnyiQunId",userinfo.getQun_id());
                    SignHandler.create().login(userinfo.getAccount(),userinfo.getToken(),LoginActivity.this);
                } else {
                  Intent intent = new Intent(mContext, BindMobileActivity.class);
                    intent.putExtra("auth_type", type);
                    intent.putExtra("openid", openid);
                    intent.putExtra("pageType","login");
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int code, String message,String body) {
                MyUtil.mytoast0(mContext,message);
            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext,code+","+message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the WeChat or QQ authorization it started
        // and then call authListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);//授权成功的回调，
    }

    @Override
    public void initNormal() {
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.main);
        lgLogoCiv.setImageResource(R.mipmap.ic_logo);
        // Prefills the form with the phone number and password that httpLogin saved after the last
        // successful login, or with empty strings if none were saved.
        String phone = SPHelper.getString("loginPhone", "");
        String pwd = SPHelper.getString("loginPwd", "");
        edtLogin.setText(phone);
        edtPwd.setText(pwd);
        txtToRegister.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnLogin, R.id.txtToRegister, R.id.txtStaff, R.id.txtForgetPwd,R.id.txtWechat,R.id.txtQq,R.id.txAlipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                clickToLogin();
                break;
            case R.id.txtStaff:
                startActivity(new Intent(mContext, StaffLoginActivity.class));
                break;
            case R.id.txtForgetPwd:
                startActivity(new Intent(mContext, FindPwdActiovity.class));
                break;
            case R.id.txtWechat:
               // typeLogo must be set before getPlatformInfo, because authListener.onComplete
               // reads it when the result comes back.
               typeLogo = TypeLogo_Wechat;
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);//第三个参数为授权接口
                break;
            case R.id.txtQq:
              typeLogo = TypeLogo_QQ;
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);//第三个参数为授权接口
                break;
            case R.id.txAlipay:
                AliLogin();
                break;
            default:
                break;
        }
    }

    /**
     * First step of Alipay login: the request carries no parameters, and the reply's
     * JYUserInfoBean.getInfoStr() becomes the auth string handed to AuthTask.
     */
    private void AliLogin() {
        HttpParams params = new HttpParams();
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/login/alipay", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                Gson gson = new Gson();
                JYUserInfoBean jyUserInfoBean = gson.fromJson(data, JYUserInfoBean.class);
                final String authInfo = jyUserInfoBean.getInfoStr();
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(LoginActivity.this);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(authInfo, true);

                        // authV2 blocks this worker thread, so the result map goes back through
                        // mHandler to be handled on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }

            @Override
            public void onFailed(int code, String message, String body) {
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext, code + "," + message);
            }
        });

    }
    /**
     * Built on the main thread with the no-argument constructor, so it is tied to the main looper
     * and handleMessage runs there, where the toast and the next request are started.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                      MyLogUtils.debug("LoginActivity", "-------------handleMessage: "+authResult );
                      // The Alipay type is set only after authorization succeeds, and the Alipay
                      // user id is sent in the openid parameter.
                      typeLogo = TypeLogo_Alipay;
                      HttpBindType(authResult.getUser_id(), typeLogo);
                      // 授权成功
                    } else {
                        // 授权失败
                        MyUtil.mytoast(LoginActivity.this, "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Checks are ordered and return at the first failure; the password is only checked for being
     * non-empty, and a click dropped by MyUtil.isFastClick() shows nothing.
     */
    private void clickToLogin() {
        if(!MyUtil.isFastClick()){
            return;
        }
        if (TextUtils.isEmpty(edtLogin.getText())) {
            MyUtil.mytoast0(mContext, "请输入手机号");
            return;
        }
        if (!CheckUtil.isMobileNO(edtLogin.getText().toString())) {
            MyUtil.mytoast0(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText())) {
            MyUtil.mytoast0(mContext, "请输入密码");
            return;
        }
        httpLogin();
    }

    private void httpLogin() {
        HttpParams params = new HttpParams();
        params.put("mobile", edtLogin.getText().toString().trim());
        params.put("password", edtPwd.getText().toString().trim());

        // Both fields are sent trimmed.
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/login/login?", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String message) {

                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(data, UserBean.class);
                UserBean.UserinfoBean userinfo = userBean.getUserinfo();

                SPHelper.applyInt(MeConstant.UID,userinfo.getId());
                SPHelper.applyString(MeConstant.PHONE,userinfo.getMobile());
                SPHelper.applyString(MeConstant.NAME,userinfo.getNickname());
                // Saved so that initNormal can prefill the form on the next visit.
                SPHelper.applyString("loginPhone",edtLogin.getText().toString().trim());
                SPHelper.applyString("loginPwd",edtPwd.getText().toString().trim());
                SPHelper.applyString("loginType","user");
                SPHelper.applyString("wagnyiQunId",userinfo.getQun_id());
                //登录公共方法
                SignHandler.create().login(userinfo.getAccount(),userinfo.getToken(),LoginActivity.this);
            }

            @Override
            public void onFailed(int code, String message,String body) {
                MyUtil.mytoast0(mContext,message);
            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext,code+","+message);
            }
        });
    }
}
