/*
 * Renders ExperimrntBean items from a list passed in at construction. Each row shows the title,
 * the nongzuowu_type value and the formatted creation time, and loads the item's image into
 * imgGoods through GlidePictureTool.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.ExperimentListBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.List;

public class ExperimentAdapter extends BaseQuickAdapter<ExperimentListBean.ExperimrntBean , BaseViewHolder> {
    public ExperimentAdapter(int layoutResId, List<ExperimentListBean.ExperimrntBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperimentListBean.ExperimrntBean item) {
        // getCreatetime is passed straight to transForDate1, which formats it with a 24-hour
        // date-time pattern before it is shown in txtTime.
        String transfersTime = TimeUtils.transForDate1(item.getCreatetime(),"yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.txtTitle,item.getTitle());
        helper.setText(R.id.txtName,item.getNongzuowu_type());
        helper.setText(R.id.txtTime,transfersTime);
        GlidePictureTool.glideImage(mContext,item.getImage(),(ImageView) helper.getView(R.id.imgGoods));
    }
}
