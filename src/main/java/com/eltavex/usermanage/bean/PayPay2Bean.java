/*
 * Wraps the WechatBean payment parameters under the single field pay.
 */
package com.eltavex.usermanage.bean;

import com.oylib.pay.WechatBean;

/**
 * Describe:微信支付
 */
public class PayPay2Bean {

    private WechatBean pay;

    public WechatBean getPay() {
        return pay;
    }
}
