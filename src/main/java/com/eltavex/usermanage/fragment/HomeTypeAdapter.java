/*
 * Shows each category's title in the layout's txtName view and binds nothing else.
 */
package com.eltavex.usermanage.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.jinhuo.GoodsOneBean;

/**
 * 商品分类格子（二级分类名称）。
 */
public class HomeTypeAdapter extends BaseQuickAdapter<GoodsOneBean.CateBean, BaseViewHolder> {

    /**
     * The layout must contain an R.id.txtName view.
     */
    public HomeTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOneBean.CateBean item) {
        helper.setText(R.id.txtName, item.getTitle());
    }
}
