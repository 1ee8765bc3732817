/*
 * Payment response holding one String field pay, unlike the structured WechatBean in PayPay2Bean.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:支付宝支付
 */
public class PayPayBean {

    private String pay;

    public String getPay() {
        return pay;
    }
}
