/*
 * Binds each goods line of an order into a row showing its picture, title, unit price and
 * quantity. The return-or-exchange and end buttons are registered as child click targets, but both
 * are hidden in every row this adapter binds.
 */
package com.eltavex.usermanage.dyh.myorder.return_money;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oylib.install.GlideApp;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;

public class OrderReturnMoneyAdapter extends BaseQuickAdapter<BeanOrderDetial.GoodsBean, BaseViewHolder> {

    public OrderReturnMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BeanOrderDetial.GoodsBean item) {

        ImageView imgPic = (ImageView)helper.getView(R.id.imgPic);
        String imgUrl = item.getImage();
        // A non-empty path without "http" is treated as relative and gets the shop base address
        // prefixed. Empty or absolute values pass through unchanged, and the default icon covers
        // both loading and load failure.
        if(!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")){
            imgUrl = "http://shop.example/"+imgUrl;
        }
        GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.iocn_default).error(R.mipmap.iocn_default).into((ImageView) helper.getView(R.id.imgPic));

        TextView txtGoodsNum = (TextView)helper.getView(R.id.txtGoodsNum);
        txtGoodsNum.setVisibility(View.VISIBLE);
        helper.setText(R.id.txtName,item.getTitle())
                .setText(R.id.txtPrice,"¥"+item.getPrice())
                .setText(R.id.txtGoodsNum,"x "+item.getAmount())
                .addOnClickListener(R.id.txtGoodsReturnChange)
                .addOnClickListener(R.id.txtEnd);

        TextView txtGoodsReturnChange = (TextView)helper.getView(R.id.txtGoodsReturnChange);
        TextView txtEnd = (TextView)helper.getView(R.id.txtEnd);
        // Both buttons are hidden on every bind, so their registered child clicks cannot be
        // triggered from rows of this adapter.
        txtGoodsReturnChange.setVisibility(View.GONE);
        txtEnd.setVisibility(View.GONE);

    }


}
