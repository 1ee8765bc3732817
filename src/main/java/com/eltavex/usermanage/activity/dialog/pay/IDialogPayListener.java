/*
 * Callback for DialogPay: onOne to onFour answer the txtAlipay, txtWechat, txtBank and txtWallet
 * rows.
 */
package com.eltavex.usermanage.activity.dialog.pay;

public interface IDialogPayListener {
    void onOne();
    void onTwo();
    void onThree();
    void onFour();
}
