/*
 * Renders each top-dressing record of a land detail: the round number as title, then the date,
 * fertilization, last yield, investment, feedback, and pesticide investment and details. The
 * change button is routed to the child click listener.
 */
package com.eltavex.usermanage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class LandZhuiFeiAdapter extends BaseQuickAdapter<LandDetialBean.ZhuiFeiBean, BaseViewHolder> {

    public LandZhuiFeiAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.ZhuiFeiBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        String sf_time = TimeUtils.transForDate1(item.getSf_time(), "yyyy-MM-dd");
        String zf_time = TimeUtils.transForDate1(item.getZf_time(), "yyyy-MM-dd");
        // The title wraps zf_count, so a count of 3 reads "第3次追肥", the third top-dressing.
        helper.setText(R.id.txtTitle,"第" + item.getZf_count() + "次追肥").setText(R.id.txtTime,createTime  )
                .setText(R.id.txtFertilization, "施肥详情：" + item.getShifei())
                .setText(R.id.txtLastQuantity, "上次量产：" + item.getChanliang()  + "斤")
                .setText(R.id.txtThisInvestment, "本次投资：¥" + item.getTouzi())
                .setText(R.id.txtFeedback,"本次反馈：" + item.getFankui() )
                .setText(R.id.txtDrugMoney,"用药投资：¥" + item.getYy_money() )
                .setText(R.id.txtDrugDetial,"用药详情：" + (TextUtils.isEmpty(item.getYy_content())?"":item.getYy_content() ))
                .addOnClickListener(R.id.txtChange);

    }
}
