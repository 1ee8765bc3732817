/*
 * Replaces the user's phone number in two server calls that share one httpGo method. The code
 * button checks the typed number and requests an SMS code. The confirm button checks the number
 * and that a code was typed, then posts both to a staff or non-staff endpoint chosen from the
 * stored loginType. A successful code request starts a countdown on the code button, and a
 * successful save hands the new number back through setResult and closes; the countdown is kept in
 * a field so onDestroy can cancel it.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.CheckUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.url.MyUrl;

/**
 * 修改手机号：新号码收短信验证码后提交，成功返回 19 并带回 "phone"。
 */
public class MyInfoPhoneActivity extends BaseActivity {

    private EditText edPhone, edtCode;
    private TextView txtGetCode;
    /**
     * Set only after a successful code request and null until then, which is why onDestroy checks
     * it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_phone);
        initNormal();
    }

    @Override
    public void initNormal() {
        ((TextView) findViewById(R.id.txtOldPhone)).setText("当前手机号：" + getIntent().getStringExtra("phone"));
        edPhone = findViewById(R.id.edPhone);
        edtCode = findViewById(R.id.edtCode);
        txtGetCode = findViewById(R.id.txtGetCode);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        txtGetCode.setOnClickListener(v -> {
            if (checkPhone()) httpGo(MyUrl.SMS_GET, false);
        });
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            if (!checkPhone()) return;
            if (edtCode.getText().toString().trim().isEmpty()) {
                MyUtil.mytoast(this, "请输入验证码");
                return;
            }
            httpGo(staff() ? MyUrl.My_Info_Phome_Staff : MyUrl.My_Info_Phome, true);
        });
    }

    private boolean staff() {
        // Any stored value other than exactly "staff", including a missing one, counts as a
        // non-staff login.
        return "staff".equals(SPHelper.getString("loginType", ""));
    }

    private boolean checkPhone() {
        if (CheckUtil.isMobileNO(edPhone.getText().toString().trim())) return true;
        MyUtil.mytoast(this, "请输入正确的手机号");
        return false;
    }

    /** Sends the SMS code (save false) or saves the new number (save true). */
    private void httpGo(String url, boolean save) {
        String phone = edPhone.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        if (save) {
            // The same stored MeConstant.UID is sent under "yid" for staff and "uid" otherwise,
            // with 0 if none is stored.
            params.put(staff() ? "yid" : "uid", SPHelper.getInt(MeConstant.UID, 0));
            params.put("code", edtCode.getText().toString().trim());
        } else {
            params.put("type", 3);
        }
        HpGo.newInstance().HttpGo(this, true, url, params, new HpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                MyUtil.mytoast0(MyInfoPhoneActivity.this, msg);
                if (!save) {
                    timer = MyUtil.startTime(txtGetCode);
                    return;
                }
                Intent intent = new Intent();
                // phone was read before the request, so the number returned is the one the server
                // saved even if the field was edited while waiting.
                intent.putExtra("phone", phone);
                setResult(MyUrl.RequestCode_Info_Phone_Back, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                MyUtil.mytoast0(MyInfoPhoneActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(MyInfoPhoneActivity.this, code + "," + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }
}
