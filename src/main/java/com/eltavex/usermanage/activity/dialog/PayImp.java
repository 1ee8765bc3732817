package com.eltavex.usermanage.activity.dialog;

/**
 * Declares one callback for each payment option that PayDialog offers.
 */
public interface PayImp {
    void code();

    void aliPay();

    void wechatPay();
}
