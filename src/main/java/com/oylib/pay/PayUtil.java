package com.oylib.pay;

import android.content.Context;

import com.oylib.utils.MyUtil;

/**
 * Alipay payment. The Alipay SDK is not part of this build, so no payment can be made: the user is
 * told so and the "Success" broadcast the callers wait for is never sent.
 */
public class PayUtil {

    public static void toPayPayPay(Context context, String payType, String payInfo) {
        MyUtil.mytoast(context, "支付宝支付不可用，支付未完成");
    }
}
