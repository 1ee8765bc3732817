/*
 * Wraps one WeiXinBean in the field pay, exposed through a plain getter and setter.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:鉴园-微信支付返回数据
 */
public class JyWXPayBean {
    private WeiXinBean pay;

    public WeiXinBean getPay() {
        return pay;
    }

    public void setPay(WeiXinBean pay) {
        this.pay = pay;
    }
}
