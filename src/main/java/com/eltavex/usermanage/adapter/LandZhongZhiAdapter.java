/*
 * Renders each planting record of a land detail: the planting type as title, the date, soil
 * properties, crop, the repeated-planting count with "次", and the planted count with "株". The
 * change button is routed to the child click listener.
 */
package com.eltavex.usermanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class LandZhongZhiAdapter extends BaseQuickAdapter<LandDetialBean.ZhongzhiBean, BaseViewHolder> {

    public LandZhongZhiAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.ZhongzhiBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        helper.setText(R.id.txtTitle,item.getZhongzhi_type()).setText(R.id.txtTime,createTime  )
                .setText(R.id.txtSoilProperties, "土壤性质：" + item.getTurang())
                .setText(R.id.txtPlantCrops, "种植作物：" + item.getZuowu())
                .setText(R.id.txtPlantTimes,"重茬次数：" + item.getCishu() + "次" )
                .setText(R.id.txtPlantNum,"定植：" + item.getDingzhi() + "株" )
                .addOnClickListener(R.id.txtChange);

    }
}
