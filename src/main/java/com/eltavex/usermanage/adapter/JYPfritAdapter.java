/*
 * Binds each money-list entry of JYSmallProfirBean to a list row. convert shows the row in one of
 * two forms depending on the item type. Type 1 hides the name label and shows only the time and
 * the amount. Any other type shows a status label chosen by getStatus, then the time.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.JYSmallProfirBean;

import java.util.List;

public class JYPfritAdapter extends BaseQuickAdapter<JYSmallProfirBean.MoneyListBean, BaseViewHolder> {
    public JYPfritAdapter(int layoutResId, @Nullable List<JYSmallProfirBean.MoneyListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JYSmallProfirBean.MoneyListBean item) {


        // Type 1 rows hide tv_name. Because rows are recycled, the else branch has to make it
        // VISIBLE again.
        if (item.getType() == 1) {
            helper.getView(R.id.tv_name).setVisibility(View.GONE);
            helper.setText(R.id.tv_time, item.getCreatetime());
            helper.setText(R.id.tv_score, item.getMoney());

        } else {
            helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            // Status 3 ("未通过", not approved) puts the cause into tv_score instead of the amount.
            // Statuses 1, 2 and 4 show the amount. A status outside 1 to 4 sets neither tv_name
            // nor tv_score.
            switch (item.getStatus()) {
                case 1:
                    helper.setText(R.id.tv_name, "待审核");
                    helper.setText(R.id.tv_score, item.getMoney());
                    break;
                case 2:
                    helper.setText(R.id.tv_name, "审核通过");
                    helper.setText(R.id.tv_score,  item.getMoney());

                    break;
                case 3:
                    helper.setText(R.id.tv_name, "未通过");
                    helper.setText(R.id.tv_score, item.getCause());

                    break;
                case 4:
                    helper.setText(R.id.tv_name, "提现成功");
                    helper.setText(R.id.tv_score,  item.getMoney());
                    break;
            }
            helper.setText(R.id.tv_time, item.getCreatetime());

        }

    }
}
