/*
 * Fills one row per company base-fertilizer entry of a land detail: the crop as title, the
 * creation date, and labelled fertilization details, plan goal and investment amount. The
 * constructor takes only the layout, so data is supplied later. Taps on the change button go to
 * the child click listener.
 */
package com.eltavex.usermanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class LandGongSiAdapter extends BaseQuickAdapter<LandDetialBean.GongSiDiFeiBean, BaseViewHolder> {

    public LandGongSiAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.GongSiDiFeiBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        helper.setText(R.id.txtTitle,item.getZuowu()).setText(R.id.txtTime,createTime  )
                .setText(R.id.txtFertilization, "施肥详情：" + item.getShifei())
                .setText(R.id.txtPlantCrops, "方案目标：" + item.getMubiao())
                .setText(R.id.txtPlantNum,"底肥投资金额：¥" + item.getMoney() )
                .addOnClickListener(R.id.txtChange);

    }
}
