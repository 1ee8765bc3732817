/*
 * Binds a review row with the reviewer's avatar, nickname and time, and the single reviewed goods
 * entry's name, spec, price and image. A read-only star rating is parsed from the review's xingji
 * string. The row always uses the single-image layout and hides the item count.
 */
package com.eltavex.usermanage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.OrderPjListBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyOrderPjAdapter extends BaseQuickAdapter<OrderPjListBean.CommentsBean, BaseViewHolder> {

    public MyOrderPjAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPjListBean.CommentsBean item) {
        int positon = helper.getLayoutPosition();
        GlidePictureTool.glideImageHead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgHead));
        String time = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        // goods is one object here rather than a list, so the row never uses the multi-image
        // llMore layout. Five views get click registration and go to the adapter's child click
        // listener.
        helper.setText(R.id.txtName, item.getNickname())
                .setText(R.id.txtTime, time)
                .setText(R.id.txtGoodsName, item.getGoods().getTitle())
                .setText(R.id.txtGoodsGuiGe, !TextUtils.isEmpty(item.getGoods().getGuige()) && !"0".equals(item.getGoods().getGuige()) ? item.getGoods().getGuige() : "")
                .setText(R.id.txtGoodsPrice, "¥ " + item.getGoods().getPrice())
                //控制按钮状态和显示
                .addOnClickListener(R.id.txtOrderCancel)
                .addOnClickListener(R.id.txtOrderPay)
                .addOnClickListener(R.id.txtOrderReceived)
                .addOnClickListener(R.id.txtOrderPj)
                .addOnClickListener(R.id.txtCancelType);
        TextView txtGoodsNum = helper.getView(R.id.txtGoodsNum);
        txtGoodsNum.setVisibility(View.GONE);
        RelativeLayout rlOne = helper.getView(R.id.rlOne);
        LinearLayout llMore = helper.getView(R.id.llMore);
        rlOne.setVisibility(View.VISIBLE);
        llMore.setVisibility(View.GONE);
        GlidePictureTool.glideImage(mContext, item.getGoods().getImage(), (ImageView) helper.getView(R.id.imgGoods));
        MaterialRatingBar ratingBar = helper.getView(R.id.ratingbar);
        // Indicator mode makes the bar display-only, so the user cannot change the stars.
        ratingBar.setIsIndicator(true);
        // xingji must be a numeric string: "4.5" sets 4.5 stars, while a non-numeric or null value
        // makes parseFloat throw.
        float xingji = Float.parseFloat(item.getXingji());
        ratingBar.setRating(xingji);
    }
}
