/*
 * Binds one order into each list row: its number, item count, first item's title and spec, paid
 * total, a status label, the action buttons that status allows, a cancellation badge, and one or
 * up to three item thumbnails. All four action buttons are registered as child click targets, so
 * the hosting screen gets their taps through the adapter's child-click listener, and visibility
 * alone decides which of them a user can reach. Every toggled view is set to a default before
 * branching, because RecyclerView reuses holders and would otherwise keep the previous order's
 * state.
 */
package com.eltavex.usermanage.dyh.myorder.order_new;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.BeanMyOrder;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

public class MyOrderAdapter extends BaseQuickAdapter<BeanMyOrder.OrderBean, BaseViewHolder> {

    private int activityType=-1;

    /**
     * layoutResId is the row layout, and it must contain every view id looked up in convert;
     * status is stored in activityType.
     */
    public MyOrderAdapter(int layoutResId, int status,int type) {
        super(layoutResId);
        activityType=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BeanMyOrder.OrderBean item) {
        helper.getLayoutPosition();
        // Reads goods index 0 for the title and spec, so each order needs at least one goods
        // entry. A spec that is empty or exactly "0" is shown as blank text.
        helper.setText(R.id.txtOrderNum,"订单编号："+item.getOrder_id())
                .setText(R.id.txtGoodsNum,"共"+item.getAmount()+"件")
                .setText(R.id.txtGoodsName,item.getGoods().get(0).getTitle())
                .setText(R.id.txtGoodsGuiGe,TextUtils.isEmpty(item.getGoods().get(0).getGuige())||"0".equals(item.getGoods().get(0).getGuige())?""
                        :item.getGoods().get(0).getGuige())
                .setText(R.id.txtGoodsPrice,"¥ "+item.getPay_total())
                .addOnClickListener(R.id.txtOrderCancel)
                .addOnClickListener(R.id.txtOrderPay)
                .addOnClickListener(R.id.txtOrderReceived)
                .addOnClickListener(R.id.txtOrderPj);

        //订单状态
        TextView txtOrderType = (TextView) helper.getView(R.id.txtOrderType);
        TextView txtOrderCancel = (TextView) helper.getView(R.id.txtOrderCancel);
        TextView txtOrderPay = (TextView) helper.getView(R.id.txtOrderPay);
        TextView txtOrderReceived = (TextView) helper.getView(R.id.txtOrderReceived);
        TextView txtOrderPj = (TextView) helper.getView(R.id.txtOrderPj);
        // Hide all four buttons first so that a recycled row from, say, an unpaid order does not
        // keep its Pay button when rebound to a completed one.
        txtOrderCancel.setVisibility(View.GONE);
        txtOrderPay.setVisibility(View.GONE);
        txtOrderReceived.setVisibility(View.GONE);
        txtOrderPj.setVisibility(View.GONE);
        // Status codes: 0 awaiting payment shows Pay; 1 awaiting shipment shows no button here; 2
        // awaiting receipt shows Received; 3 completed shows the review button only when is_pj is
        // not 1; -1 is cancelled. Any other code sets no label and shows no button.
        if(item.getStatus()==0){
            txtOrderType.setText("待付款");
            txtOrderPay.setVisibility(View.VISIBLE);
        }else if(item.getStatus()==1){
            txtOrderType.setText("待发货");
        }else if(item.getStatus()==2){
            txtOrderReceived.setVisibility(View.VISIBLE);
            txtOrderType.setText("待收货");
            txtOrderReceived.setVisibility(View.VISIBLE);
        }else if(item.getStatus()==3){
            txtOrderType.setText("已完成");
            if(item.getIs_pj() != 1){
                txtOrderPj.setText("评价");
                txtOrderPj.setVisibility(View.VISIBLE);
            }
        }else if(item.getStatus()==-1){
            txtOrderType.setText("已取消");
        }

        //取消订单状态
        TextView txtCancelType = (TextView)helper.getView(R.id.txtCancelType);
        // The badge starts hidden and appears only for qx_status 1 (cancel requested, grey), 2
        // (cancel agreed, main colour) or 3 (cancel rejected, red).
        txtCancelType.setVisibility(View.GONE);
        if(item.getQx_status() == 1){
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已申请取消订单");
            txtCancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_hui_5));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.txt_black_66));
        }else if(item.getQx_status() == 2){
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已同意取消订单");
            txtCancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_main_5));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(item.getQx_status() == 3){
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已驳回取消订单");
            txtCancelType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_red_5));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if((item.getStatus()==1 && item.getIs_qx()==1)||item.getStatus()==0){
            txtOrderCancel.setVisibility(View.VISIBLE);
        }

        //是否显示图片
        RelativeLayout rlOne = (RelativeLayout)helper.getView(R.id.rlOne);
        LinearLayout llMore = (LinearLayout)helper.getView(R.id.llMore);
        // One item uses the single-image block. Two or more use the multi-image strip with the
        // first two images, plus a third when there are more than two, so an order with five items
        // still shows three thumbnails.
        if(item.getGoods().size()==1){
            rlOne.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.GONE);
            GlidePictureTool.glideImage(mContext,item.getGoods().get(0).getImage(),(ImageView) helper.getView(R.id.imgGoods));
        }else if(item.getGoods().size()>1){
            rlOne.setVisibility(View.GONE);
            llMore.setVisibility(View.VISIBLE);
            GlidePictureTool.glideImage(mContext,item.getGoods().get(0).getImage(),(ImageView) helper.getView(R.id.imgGoods1));
            GlidePictureTool.glideImage(mContext,item.getGoods().get(1).getImage(),(ImageView) helper.getView(R.id.imgGoods2));
            ImageView imgGoods3 = (ImageView) helper.getView(R.id.imgGoods3);
            // Hidden first so that a recycled row that showed three images does not keep the third
            // one for a two-item order.
            imgGoods3.setVisibility(View.GONE);
            if(item.getGoods().size()>2){
                imgGoods3.setVisibility(View.VISIBLE);
                GlidePictureTool.glideImage(mContext,item.getGoods().get(2).getImage(),(ImageView) helper.getView(R.id.imgGoods3));
            }
        }
    }

}
