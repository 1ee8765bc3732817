/*
 * Binds each SelfGoodsBean to one row of a BaseQuickAdapter list. The image path gets a fixed
 * prefix when it lacks "http", and Glide loads it with a default image for both the loading and
 * the failure state. The title, sales count and point price are written to the row's text views.
 */
package com.eltavex.usermanage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oylib.install.GlideApp;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.SelfGoodsBean;

public class ScoreAdapter extends BaseQuickAdapter<SelfGoodsBean, BaseViewHolder> {
    public ScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfGoodsBean item) {
        ImageView imageView = helper.getView(R.id.imgGoods);
        //商品图片
        String img = item.getImage();
        // A null or empty path skips the prefix and reaches Glide unchanged. A path containing
        // "http" anywhere, not only at the start, is also kept as it is.
        if (!TextUtils.isEmpty(img) && !img.contains("http")) {
            img = "http://files.example/" + img;
        }

        GlideApp.with(mContext).load(img)
                .placeholder(R.mipmap.iocn_default)
                .error(R.mipmap.iocn_default).into((ImageView) helper.getView(R.id.imgGoods));
        //名称
        helper.setText(R.id.txtGoodsName, item.getTitle());
        //数量
        helper.setText(R.id.txtSaleNum, "兑换量：" + item.getSales());
        //金额
        helper.setText(R.id.txtPrice,"积分："+item.getPrice());
    }
}
