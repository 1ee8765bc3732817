/*
 * Binds shopping-cart entries to rows showing name, spec, price, quantity and a selection
 * checkbox. The checkbox, the quantity minus and plus views and llRight are registered for child
 * clicks, so the host screen handles selection and count changes.
 */
package com.eltavex.usermanage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

public class MyShopCartAdapter extends BaseQuickAdapter<ShoppingCartBean.CartBean, BaseViewHolder> {

    public MyShopCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.CartBean item) {
        // A spec that is empty or exactly "0" shows as blank.
        helper.setText(R.id.txtGoodsName, item.getTitle())
                .setText(R.id.txtGoodsType, !TextUtils.isEmpty(item.getGuige()) && !"0".equals(item.getGuige()) ? item.getGuige() : "")
                .setText(R.id.txtGoodsPrice, "¥" + item.getPrice())
                .setText(R.id.txtCartCount, item.getAmount() + "")
                .addOnClickListener(R.id.imgCheckBox)
                .addOnClickListener(R.id.txtCartReduce)
                .addOnClickListener(R.id.txtCartAdd)
                .addOnClickListener(R.id.llRight);
        GlidePictureTool.glideImageHead(mContext, item.getImage(), (ImageView) helper.getView(R.id.imgGoods));
        ImageView checkBox = helper.getView(R.id.imgCheckBox);
        // Only a haveSelect of "1" shows the checkbox selected; null or any other string shows it
        // cleared.
        if ("1".equals(item.getHaveSelect())) {
            checkBox.setSelected(true);
        } else {
            checkBox.setSelected(false);
        }
    }
}
