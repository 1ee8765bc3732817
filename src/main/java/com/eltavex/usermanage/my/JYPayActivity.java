/*
 * Takes an order id and amount, and asks the server for payment parameters for WeChat (type 1) or
 * Alipay (type 2). Alipay parameters go to PayUtil. WeChat parameters become a PayReq sent through
 * the WeChat SDK. Success arrives either through the PayResultListener methods, registered with
 * PayListenerUtils, or through the local "Success" broadcast. Both lead to onPaySuccess, which
 * posts a "PaySuccess" EventBus message and finishes with the success result. Both registrations
 * made in onCreate are removed in onDestroy.
 */
package com.eltavex.usermanage.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.pay.PayUtil;
import com.oylib.pay.WechatBean;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.PayPay2Bean;
import com.eltavex.usermanage.bean.PayPayBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.pay.PayListenerUtils;
import com.eltavex.usermanage.pay.PayResultListener;
import com.eltavex.usermanage.url.MyUrl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 收银台：订单 order_id 用微信（1）或支付宝（2）支付。成功返回 166，未支付返回 165。
 */
public class JYPayActivity extends BaseActivity implements PayResultListener {

    /**
     * Read once from the "order_id" extra and sent with every pay request.
     */
    private String orderId;

    /** PayUtil broadcasts "Success" when Alipay reports the order paid. */
    private final BroadcastReceiver successReceiver = new BroadcastReceiver() {
        // Only receives broadcasts from inside this app, because the receiver is registered as not
        // exported.
        @Override
        public void onReceive(Context context, Intent intent) {
            onPaySuccess();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_pay);
        orderId = getIntent().getStringExtra("order_id");
        initNormal();
        // Registered after initNormal and removed in onDestroy, so callbacks reach this screen
        // only while it exists.
        PayListenerUtils.getInstance(this).addListener(this);
        registerReceiver(successReceiver, new IntentFilter("Success"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initNormal() {
        // Set first so leaving without paying returns the "not paid" code. onPaySuccess replaces
        // it.
        setResult(MyUrl.ResultCode_Order_To_Pay);
        ((TextView) findViewById(R.id.txtMoney)).setText("¥" + getIntent().getStringExtra("money"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.txtWechat).setOnClickListener(v -> httpPay(1));
        findViewById(R.id.txtAlipay).setOnClickListener(v -> httpPay(2));
    }

    private void httpPay(int type) {
        HttpParams params = new HttpParams();
        // Uses the stored UID, or 0 if none is stored.
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("order_id", orderId);
        params.put("type", type);
        HpGo.newInstance().HttpGo(this, true, MyUrl.Url_Create_Order_Pay_Order, params, new HpCallback() {
            @Override
            public void onSuccess(String body, String msg) {
                if (type == 2) {
                    // For Alipay the response body is parsed as PayPayBean, and its pay value goes
                    // to PayUtil together with "2".
                    PayUtil.toPayPayPay(JYPayActivity.this, "2", new Gson().fromJson(body, PayPayBean.class).getPay());
                    return;
                }
                // For WeChat the body is parsed as PayPay2Bean, and each PayReq field below is
                // copied from it.
                WechatBean weChat = new Gson().fromJson(body, PayPay2Bean.class).getPay();
                IWXAPI api = WXAPIFactory.createWXAPI(JYPayActivity.this, weChat.getAppid());
                // The app id is registered before sendReq so WeChat accepts the request.
                api.registerApp(weChat.getAppid());
                PayReq req = new PayReq();
                req.appId = weChat.getAppid();
                req.partnerId = weChat.getPartnerid();
                // A fixed value, not taken from the server response.
                req.packageValue = "Sign=WXPay";
                req.prepayId = weChat.getPrepayid();
                req.nonceStr = weChat.getNoncestr();
                req.timeStamp = weChat.getTimestamp();
                req.sign = weChat.getSign();
                // sendReq returning false means WeChat could not be opened; the payment outcome
                // itself arrives later through the listener.
                if (!api.sendReq(req)) MyUtil.mytoast(JYPayActivity.this, "无法调起微信支付");
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                MyUtil.mytoast0(JYPayActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(JYPayActivity.this, code + "," + msg);
            }
        });
    }

    /**
     * Can be reached from the listener or the broadcast. Either path posts event code 1 before
     * setting the result and closing.
     */
    @Override
    public void onPaySuccess() {
        EventBus.getDefault().post(new EventMessage(1, "PaySuccess"));
        setResult(MyUrl.ResultCode_Pay_Success);
        finish();
    }

    @Override
    public void onPayError() {
        // On error or cancel the screen stays open so the user can pick a method again.
        MyUtil.mytoast(this, "支付失败");
    }

    @Override
    public void onPayCancel() {
        MyUtil.mytoast(this, "支付已取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(successReceiver);
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
