package com.eltavex.usermanage.activity.dialog;

/**
 * Declares no fields or methods.
 */
public class PayPayPay {
}
