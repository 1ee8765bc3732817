/*
 * Binds each goods line of an order detail to a list row, showing the product image, name, price,
 * quantity and spec text, through BaseQuickAdapter's per-item convert callback. The row's comment,
 * return/exchange and finish buttons are registered as child click targets for the hosting screen,
 * but they are hidden on every bind.
 */
package com.eltavex.usermanage.dyh.myorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oylib.install.GlideApp;
import com.eltavex.usermanage.R;

public class OrderDetialAdapter extends BaseQuickAdapter<BeanOrderDetial.GoodsBean, BaseViewHolder> {


    public OrderDetialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BeanOrderDetial.GoodsBean item) {

        ImageView imgPic = helper.getView(R.id.imgPic);
        String picUrl = item.getImage();
        // relative image paths are resolved against the server host
        if (!TextUtils.isEmpty(picUrl) && !picUrl.contains("http"))
            picUrl = "http://shop.example/" + picUrl;
        // Glide shows the default icon while the image loads and again if loading fails.
        GlideApp.with(mContext).load(picUrl).placeholder(R.mipmap.iocn_default).error(R.mipmap.iocn_default).into((ImageView) helper.getView(R.id.imgPic));

        TextView txtGoodsNum = (TextView) helper.getView(R.id.txtGoodsNum);
        txtGoodsNum.setVisibility(View.VISIBLE);

        helper.setText(R.id.txtName, item.getTitle())
                .setText(R.id.txtPrice, "¥" + item.getPrice())
                .setText(R.id.txtGoodsNum, "x " + (item.getAmount()))
                .setText(R.id.txtType, TextUtils.isEmpty(item.getGuige()) || "0".equals(item.getGuige()) ? "" : "规格：" + item.getGuige())
                .addOnClickListener(R.id.txtGoodsPl)
                .addOnClickListener(R.id.txtGoodsReturnChange)
                .addOnClickListener(R.id.txtEnd);


        TextView txtGoodsPl = (TextView) helper.getView(R.id.txtGoodsPl),//评论
                txtGoodsReturnChange = (TextView) helper.getView(R.id.txtGoodsReturnChange),//退换
                txtEnd = (TextView) helper.getView(R.id.txtEnd);//完成

        // All three buttons are hidden on every bind, so a recycled row never keeps one visible.
        txtGoodsPl.setVisibility(View.GONE);
        txtGoodsReturnChange.setVisibility(View.GONE);
        txtEnd.setVisibility(View.GONE);
    }
}
