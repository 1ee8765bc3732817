/*
 * Binds each LabelBean to a row by writing its title into the txtName view; the row layout id
 * comes from the constructor.
 */
package com.eltavex.usermanage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LabelBean;

public class TxtAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public TxtAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,LabelBean item) {

        int position = helper.getLayoutPosition();
        helper.setText(R.id.txtName, item.getTitle());

    }
}
