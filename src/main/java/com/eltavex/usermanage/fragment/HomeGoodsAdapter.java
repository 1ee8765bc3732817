/*
 * Fills a product cell with title, price, sales count and an image loaded through
 * GlidePictureTool. The type string passed to the constructor decides whether the original price
 * is shown.
 */
package com.eltavex.usermanage.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

/**
 * 首页/列表的商品格子。type 为 "miaosha" 时（秒杀专区）价格后带原价。
 */
public class HomeGoodsAdapter extends BaseQuickAdapter<HomeShopBean, BaseViewHolder> {
    private String type;

    public HomeGoodsAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopBean item) {
        // For example, price 19.9 and old price 29.9 with type "miaosha" give "¥19.9  原价¥29.9".
        // Any other type gives "¥19.9".
        String price = "¥" + item.getPrice();
        // The constant is on the left, so a null type just means the plain price.
        if ("miaosha".equals(type)) {
            price = price + "  原价¥" + item.getOld_price();
        }
        helper.setText(R.id.txtGoodsName, item.getTitle())
                .setText(R.id.txtGoodsPrice, price)
                .setText(R.id.txtSaleNum, "已售" + item.getSales());
        GlidePictureTool.glideImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.imgGoods));
    }
}
