/*
 * Renders each answer row as a pair. The first half shows nickname, time, content and avatar. The
 * second half, in the Send views, shows the same four values from the wd_ getters. Both times are
 * formatted down to the minute.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.MyAnswerListBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerListBean.HuidaListBean, BaseViewHolder> {
    public MyAnswerAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAnswerListBean.HuidaListBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm");
        String wdCreateTime = TimeUtils.transForDate1(item.getWd_createtime(), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.txtName, item.getNickname())
                .setText(R.id.txtTime, createTime)
                .setText(R.id.txtCxt,item.getContent())
                .setText(R.id.txtNameSend, item.getWd_nickname())
                .setText(R.id.txtTimeSend,wdCreateTime)
                .setText(R.id.txtCxtSend,item.getWd_content());
        // Avatars are loaded through GlidePictureTool.glideImageHead with the adapter's context.
        // imgHead and imgHeadSend must be ImageViews in the layout.
        GlidePictureTool.glideImageHead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgHead));
        GlidePictureTool.glideImageHead(mContext, item.getWd_avatar(), (ImageView) helper.getView(R.id.imgHeadSend));

    }
}
