/*
 * Callback that SureCancleDialog runs after it closes on the confirm button.
 */
package com.eltavex.usermanage.dyh.myorder.dialog;

public interface IDialogListener {
    void onSure();
}
