/*
 * Callback for BottomHandlerActivity, one method per option row: txtOne, txtTwo and txtThree.
 */
package com.eltavex.usermanage.activity.dialog.dialog_bottom;

public interface IDialogBottomListener {
    void onOne();
    void onTwo();
    void onThree();
}
