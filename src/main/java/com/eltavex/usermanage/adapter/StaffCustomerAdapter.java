/*
 * Shows each StaffCustomerBean as a read-only row. The row has a numbered relative title plus the
 * bean's name and mobile number.
 */
package com.eltavex.usermanage.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.StaffCustomerBean;

import java.util.List;

public class StaffCustomerAdapter extends BaseQuickAdapter<StaffCustomerBean, BaseViewHolder> {
    public StaffCustomerAdapter(int layoutResId, @Nullable List<StaffCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffCustomerBean item) {

        TextView txtTitle = helper.getView(R.id.txtTitle);
        // The title number comes from the row's layout position plus one, so the row at position 0
        // reads "客户亲属1" and the one at position 2 reads "客户亲属3".
        txtTitle.setText("客户亲属" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.txtName, item.getName())
                .setText(R.id.txtPhone, item.getMobile());
    }
}
