/*
 * Callback through which StyleDialog reports the confirm type, quantity and spec string.
 */
package com.eltavex.usermanage.activity.dialog;

public interface StyleImp {
    void stybtn( int typePos ,int num , String styleStr);
}
