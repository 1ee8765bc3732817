/*
 * Fills each row of a goods parameter list through BaseQuickAdapter, using the row layout given to
 * the constructor: txtName shows the item's ctitle and txtCxt shows its cvalue.
 */
package com.eltavex.usermanage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.GoodsParamBean;

public class ParameterAdapter extends BaseQuickAdapter<GoodsParamBean, BaseViewHolder> {
    public ParameterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsParamBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.txtName, item.getCtitle())
                .setText(R.id.txtCxt, item.getCvalue());
    }
}
