/*
 * Receives the begin date, end date, minimum and maximum strings from LandScreenDialog.
 */
package com.eltavex.usermanage.activity.dialog;

public interface LandScreenInterface {
    public void screenInfer(String getCreateBegin, String getCreateEnd, String getMin, String getMax);
}
