/*
 * Lists record entries with their title and a creation time to the second. llShowView and llRight
 * are exposed as child-click views so the owner handles those taps. The constructor's type is only
 * stored.
 */
package com.eltavex.usermanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.MyMemoryRecordBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class MyMemoryRecordAdapter extends BaseQuickAdapter<MyMemoryRecordBean.LogBean, BaseViewHolder> {
    String type;

    public MyMemoryRecordAdapter(int layoutResId,String type ) {
        super(layoutResId);
        this.type = type;

    }


    @Override
    protected void convert(BaseViewHolder helper, MyMemoryRecordBean.LogBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.txtTitle,item.getTitle()).setText(R.id.txtTime, createTime)
                .addOnClickListener(R.id.llShowView)
                .addOnClickListener(R.id.llRight);
    }
}
