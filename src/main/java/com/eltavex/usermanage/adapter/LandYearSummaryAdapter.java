/*
 * Shows each year-end summary of a land detail: a year title, the date, total investment and total
 * output to two decimals, growth, feedback and next year's plan. The change button is routed to
 * the child click listener.
 */
package com.eltavex.usermanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class LandYearSummaryAdapter extends BaseQuickAdapter<LandDetialBean.NianZhongBean, BaseViewHolder> {

    public LandYearSummaryAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.NianZhongBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        helper.setText(R.id.txtTitle,item.getYear() + "年年终总结" ).setText(R.id.txtTime,createTime  )
                .setText(R.id.txtTotalInvestment,"总投资：¥" + String.format("%.2f", Double.parseDouble(item.getTouzi_total()))  )
                .setText(R.id.txtCropGrowth, "作物生长情况：" + item.getShengzhang())
                .setText(R.id.txtYearEndOutput,"年终产量：" + String.format("%.2f", Double.parseDouble(item.getChanliang_total()))  + "斤" )
                .setText(R.id.txtYearEndFeedback,"年终反馈：" + item.getFankui() )
                .setText(R.id.txtComingYearPlan,"来年方案：" + item.getFangan() )
                .addOnClickListener(R.id.txtChange);

    }
}
