/*
 * Shows one order line per JYSmallOrderBean: the shop nickname, the title, the price and quantity
 * with prefixes, and a logo image loaded with Glide.
 */
package com.eltavex.usermanage.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.JYSmallOrderBean;
import com.eltavex.usermanage.view.JYImageViewPlus;

import java.util.List;

public class JYSmallOrderAdapter extends BaseQuickAdapter<JYSmallOrderBean, BaseViewHolder> {
    public JYSmallOrderAdapter(int layoutResId, @Nullable List<JYSmallOrderBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JYSmallOrderBean item) {
        helper.setText(R.id.tv_order_shop, item.getNickname());
        helper.setText(R.id.tv_order_title,item.getTitle());
        // Price and amount are concatenated unparsed. A price of 12.5 and an amount of 3 read as
        // "¥ 12.5" and "x3".
        helper.setText(R.id.tv_order_price, "¥ " +item.getPrice());
        helper.setText(R.id.tv_shop_num, "x" + item.getAmount());
        // Glide is tied to mContext, the adapter's context. The cast requires iv_logo in the
        // layout to be a JYImageViewPlus.
        Glide.with(mContext)
                .load(item.getImage())
                .into((JYImageViewPlus) helper.getView(R.id.iv_logo));

    }
}
