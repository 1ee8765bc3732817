/*
 * Fills one row per peer base-fertilizer entry of a land detail: the crop as title, the creation
 * date, and labelled fertilization details, plan effect and pros-and-cons analysis. The change
 * button is routed to the child click listener.
 */
package com.eltavex.usermanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class LandTongHangAdapter extends BaseQuickAdapter<LandDetialBean.TongHangDiFeiBean, BaseViewHolder> {

    public LandTongHangAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.TongHangDiFeiBean item) {
        // Only the date part of createtime is shown, without the time of day.
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        helper.setText(R.id.txtTitle,item.getZuowu()).setText(R.id.txtTime,createTime  )
                .setText(R.id.txtFertilization, "施肥详情：" + item.getShifei())
                .setText(R.id.txtPlantCrops, "方案效果：" + item.getXiaoguo())
                .setText(R.id.txtPlantNum,"利弊分析：" + item.getLibi() )
                .addOnClickListener(R.id.txtChange);

    }
}
