/*
 * Renders each land record as a row with title, creation date, area with "亩" appended, crop type
 * and address. Taps on the address are reported through BaseQuickAdapter's child click listener.
 */
package com.eltavex.usermanage.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandListBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.List;

public class LandAdapter extends BaseQuickAdapter<LandListBean.LandBean, BaseViewHolder> {

    public LandAdapter(int layoutResId, @Nullable List<LandListBean.LandBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandListBean.LandBean item) {
        // The pattern ends with a space, so the date text carries a trailing space.
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd ");
        helper.setText(R.id.txtLandName,item.getTitle() )
        .setText(R.id.txtTime,createTime )
                .setText(R.id.txtLandArea,item.getTd_amount() + "亩" )
                .setText(R.id.txtCropsName,item.getNongzuowu_type() )
                .setText(R.id.txtAddress,item.getAddress() )
                .addOnClickListener(R.id.txtAddress)
        ;

    }
}
