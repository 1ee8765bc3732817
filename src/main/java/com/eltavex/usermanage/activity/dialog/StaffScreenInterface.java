/*
 * Callback through which StaffScreenDialog reports the chosen label ids and four date strings.
 */
package com.eltavex.usermanage.activity.dialog;

public interface StaffScreenInterface {

    /**
     * 筛选回调
     */
    void screenInfer(String chooseLabelId, String getCreateBegin, String getCreateEnd, String getOrderBegin, String getOrderEnd);

}
