/*
 * Binds each goods entry of the order to a product row showing its name, spec, price, quantity and
 * image. The image view is registered as a clickable child, so its clicks go to the adapter's
 * child-click listener, apart from the row click CreateOrderActivity handles.
 */
package com.eltavex.usermanage.dyh.shopping.order;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartOrderBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

public class CreateOrderAdapter extends BaseQuickAdapter<ShoppingCartOrderBean.GoodsBean, BaseViewHolder> {
    public CreateOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartOrderBean.GoodsBean bean) {
        // The spec shows blank when it is empty or "0".
        helper.setText(R.id.txtGoodsName, bean.getTitle())
                .setText(R.id.txtGuige, (!TextUtils.isEmpty(bean.getGuige()) && !"0".equals(bean.getGuige())) ? bean.getGuige() : "")
                .setText(R.id.txtGoodsPrice, "¥" + bean.getPrice())
                .setText(R.id.txtGoodsNum, "x " + bean.getAmount())
                .addOnClickListener(R.id.imgGoods);
        GlidePictureTool.glideImageHead(mContext, bean.getImage(), (ImageView) helper.getView(R.id.imgGoods));
    }
}
