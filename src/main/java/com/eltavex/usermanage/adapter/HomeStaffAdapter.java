/*
 * Binds each customer row: name, phone and type texts, the head image through GlidePictureTool,
 * and child click listeners for the call and group buttons.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.KeHuBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

import java.util.List;

/**
 * 业务员首页-客户列表。txtCall 拨打电话、txtInQun 拉入群，由 HomeStaffFragment 处理。
 */
public class HomeStaffAdapter extends BaseQuickAdapter<KeHuBean, BaseViewHolder> {

    public HomeStaffAdapter(int layoutResId, List<KeHuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeHuBean item) {
        // addOnClickListener registers the child views with BaseQuickAdapter, which passes their
        // clicks to its item child click listener, not to the row click listener.
        helper.setText(R.id.txtName, item.getName())
                .setText(R.id.txtPhone, item.getMobile())
                .setText(R.id.txtType, item.getKehu_type())
                .addOnClickListener(R.id.txtCall)
                .addOnClickListener(R.id.txtInQun);
        GlidePictureTool.glideImageHead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgHead));
    }
}
