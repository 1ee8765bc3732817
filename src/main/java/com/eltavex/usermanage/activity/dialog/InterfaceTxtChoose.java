/*
 * Callback that reports a chosen item by its position.
 */
package com.eltavex.usermanage.activity.dialog;

public interface InterfaceTxtChoose {
    public void choosetxt(int position);
}
