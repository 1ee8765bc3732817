/*
 * Binds pest entries to rows with a combined title, the crop type, the creation time to the second
 * and an image loaded through GlidePictureTool.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.PestsListBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.List;

public class PestsAdapter extends BaseQuickAdapter<PestsListBean.PestsBean, BaseViewHolder> {

    public PestsAdapter(int layoutResId, List<PestsListBean.PestsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PestsListBean.PestsBean item) {
        String time = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        // The title and pest type join as title(type): a title "Aphid" with type "Leaf" gives
        // "Aphid(Leaf)".
        String titleString = item.getTitle() + "(" + item.getBingchonghai_type() + ")";
        helper.setText(R.id.txtTitle, titleString)
                .setText(R.id.txtName, item.getNongzuowu_type())
                .setText(R.id.txtTime, time);
        GlidePictureTool.glideImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.imgGoods));
    }
}
