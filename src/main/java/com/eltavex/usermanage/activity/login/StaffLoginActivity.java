/*
 * Staff sign-in screen that prefills the job number and password saved from the last successful
 * login. It checks that both fields are filled in and posts them to the server. On success it
 * parses the reply with Gson and saves loginType "staff", the user id, the credentials and the
 * group id. It then passes the returned account and token to SignHandler, which signs in to NIM
 * and opens the staff main screen.
 */
package com.eltavex.usermanage.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.UserBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

public class StaffLoginActivity extends BaseActivity {

    @BindView(R.id.lg_logo_civ)
    ImageView lgLogoCiv;
    @BindView(R.id.edtJobNumber)
    EditText edtJobNumber;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    private StaffLoginActivity mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_staff);
        ButterKnife.bind(this);

        initNormal();
    }

    @Override
    public void initNormal() {
        MyUtil.setStatusBar(mContext,getWindow(),true,R.color.main);
        lgLogoCiv.setImageResource(R.mipmap.ic_logo);

        // Both fields start empty until a server login has succeeded once, since only that path
        // writes these keys.
        String loginJobNumber = SPHelper.getString("jobNumber", "");
        String loginPwd = SPHelper.getString("loginPwdStaff", "");
        edtJobNumber.setText(loginJobNumber);
        edtPwd.setText(loginPwd);
    }

    @OnClick({R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                clickToLogin();
                break;
        }
    }
    private void clickToLogin() {
        // The login goes ahead only when MyUtil.isFastClick returns true; otherwise the tap is
        // ignored.
        if(!MyUtil.isFastClick()){ return;}
        if(TextUtils.isEmpty(edtJobNumber.getText())){
            MyUtil.mytoast0(mContext,"请输入员工工号");
            return;
        }
        if(TextUtils.isEmpty(edtPwd.getText())){
            MyUtil.mytoast0(mContext,"请输入密码");
            return;
        }

        httpLogin();
    }

    /**
     * 员工端 登录网络
     * */
    private void httpLogin() {
        HttpParams params=new HttpParams();
        // Values are trimmed here but not in the empty checks above, so input made only of spaces
        // passes those checks and is sent as an empty string.
        params.put("no",edtJobNumber.getText().toString().trim());
        params.put("password",edtPwd.getText().toString().trim());
        HpGo.newInstance().HttpGo(mContext, true, "http://server.example//yonghu/login/ywylogin", params, new HpCallback() {
            @Override
            public void onSuccess(String successbody, String msg) {
                MyLogUtils.debug("TAG","-------------员工端登录---");
                Gson gson=new Gson();
                UserBean userBean = gson.fromJson(successbody, UserBean.class);
                UserBean.UserinfoBean userinfo = userBean.getUserinfo();
                //下次登录自动输入账号密码
                SPHelper.applyString("loginType","staff");
                SPHelper.applyInt(MeConstant.UID,userinfo.getId());
                SPHelper.applyString("jobNumber",edtJobNumber.getText().toString().trim());
                SPHelper.applyString("loginPwdStaff",edtPwd.getText().toString().trim());
                SPHelper.applyString("wagnyiQunId",userinfo.getQun_id());
                //登录网易云
                SignHandler.create().login(userinfo.getAccount(),userinfo.getToken(),mContext);
             }
            @Override
            public void onFailed(int errorcode, String msg, String successbody) {
                // Server-reported failures show only the server message; errors show the code and
                // message together.
                MyUtil.mytoast0(mContext,msg);
            }
            @Override
            public void onError(int errorcode, String msg) {
                MyUtil.mytoast0(mContext,errorcode+","+msg);
            }
        });
    }

}
