/*
 * Binds each system message to a list row: its title, its creation time formatted as
 * year-month-day hour:minute, and a marker view whose visibility follows the message status.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.MySystemMesBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class MyMesAdapter extends BaseQuickAdapter<MySystemMesBean.NewsBean, BaseViewHolder> {

    public MyMesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMesBean.NewsBean item) {
        String time = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm");

        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvTime, time);
        TextView text = helper.getView(R.id.txtPoint);
        // Status 0 shows the txtPoint marker and any other value hides it; both branches set
        // visibility because a recycled row keeps its previous state.
        if (item.getStatus() == 0) {
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }
}
