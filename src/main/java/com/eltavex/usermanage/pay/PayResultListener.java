/*
 * Receives one of three payment outcomes: success, error or cancellation.
 */
package com.eltavex.usermanage.pay;

public interface PayResultListener {

    /**
     * 支付成功
     */
    void onPaySuccess();
    /**
     * 支付失败
     */
    void onPayError();

    /**
     * 支付取消
     */
    void onPayCancel();

}
