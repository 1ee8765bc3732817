/*
 * Binds order rows for a list of orders under cancellation. Each row gets the order number, the
 * item count and the first goods entry's name, spec and price, then a cancellation label styled
 * from qx_status. The four action buttons get click registration but are all hidden, and the
 * status text is fixed. The number of goods entries picks between a single large image and a strip
 * of up to three thumbnails, loaded through GlidePictureTool.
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
import com.eltavex.usermanage.bean.OrderItemBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

public class MyOrderCancelAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    public MyOrderCancelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        int positon = helper.getLayoutPosition();
        // Each goods field reads index 0, so every item needs at least one goods entry; an empty
        // list throws here, before the layout switching below runs. The spec shows blank when it
        // is empty or the literal "0".
        helper.setText(R.id.txtOrderNum, "订单编号：" + item.getOrder_id())
                .setText(R.id.txtGoodsNum, "共" + item.getAmount() + "件")
                .setText(R.id.txtGoodsName, item.getGoods().get(0).getTitle())
                .setText(R.id.txtGoodsGuiGe, !TextUtils.isEmpty(item.getGoods().get(0).getGuige()) && !"0".equals(item.getGoods().get(0).getGuige()) ? item.getGoods().get(0).getGuige() : "")
                .setText(R.id.txtGoodsPrice, "¥ " + item.getGoods().get(0).getPrice())
                //控制按钮状态和显示
                .addOnClickListener(R.id.txtOrderCancel)
                .addOnClickListener(R.id.txtOrderPay)
                .addOnClickListener(R.id.txtOrderReceived)
                .addOnClickListener(R.id.txtOrderPj);
        TextView txtOrderCancel = helper.getView(R.id.txtOrderCancel);
        TextView txtOrderPay = helper.getView(R.id.txtOrderPay);
        TextView txtOrderReceived = helper.getView(R.id.txtOrderReceived);
        TextView txtOrderPj = helper.getView(R.id.txtOrderPj);
        // Every row hides all four action buttons whatever its status, so the clicks registered
        // above can reach the listener only while a button is visible.
        txtOrderCancel.setVisibility(View.GONE);
        txtOrderPay.setVisibility(View.GONE);
        txtOrderReceived.setVisibility(View.GONE);
        txtOrderPj.setVisibility(View.GONE);
        TextView orderType = helper.getView(R.id.txtOrderType);
        orderType.setText("待发货");
        TextView cancelType = helper.getView(R.id.txtCancelType);
        cancelType.setVisibility(View.VISIBLE);
        // qx_status values 1, 2 and 3 each pick a text, a background drawable and a text colour;
        // any other value leaves whatever the recycled view last showed.
        if (item.getQx_status() == 1) {
            cancelType.setText("已申请取消订单");
            cancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_hui_5));
            cancelType.setTextColor(mContext.getResources().getColor(R.color.txt_black_66));
        } else if (item.getQx_status() == 2) {
            cancelType.setText("已同意取消订单");
            cancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_main_5));
            cancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.getQx_status() == 3) {
            cancelType.setText("已驳回取消订单");
            cancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_red_5));
            cancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        RelativeLayout rlOne = helper.getView(R.id.rlOne);
        LinearLayout llMore = helper.getView(R.id.llMore);
        // A single goods entry uses the large rlOne image. Two or more switch to llMore with
        // thumbnails for the first two entries: a size of 2 shows imgGoods1 and imgGoods2 and
        // hides imgGoods3.
        if (item.getGoods().size() == 1) {
            rlOne.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.GONE);
            GlidePictureTool.glideImage(mContext, item.getGoods().get(0).getImage(), (ImageView) helper.getView(R.id.imgGoods));
        } else if (item.getGoods().size() > 1) {
            rlOne.setVisibility(View.GONE);
            llMore.setVisibility(View.VISIBLE);
            GlidePictureTool.glideImage(mContext, item.getGoods().get(0).getImage(), (ImageView) helper.getView(R.id.imgGoods1));
            GlidePictureTool.glideImage(mContext, item.getGoods().get(1).getImage(), (ImageView) helper.getView(R.id.imgGoods2));
            ImageView imgGood3 = helper.getView(R.id.imgGoods3);
            // imgGoods3 is hidden first and shown again only when a third entry exists, so a
            // recycled row that once had three goods does not keep a stale thumbnail. Entries
            // beyond the third are never shown.
            imgGood3.setVisibility(View.GONE);
            if (item.getGoods().size() > 2) {
                imgGood3.setVisibility(View.VISIBLE);
                GlidePictureTool.glideImage(mContext, item.getGoods().get(2).getImage(), (ImageView) helper.getView(R.id.imgGoods3));
            }
        }
    }
}
