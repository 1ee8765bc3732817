/*
 * Binds comment rows under a question: time, nickname, text and a reply button registered for
 * child clicks. A reply shows an llBefore block with the name it answers. Every row gets a role
 * label styled from the comment's type.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.QuestionPlBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.List;

public class QuestionPlAdapter extends BaseQuickAdapter<QuestionPlBean.TeamBean, BaseViewHolder> {

    public QuestionPlAdapter(int layoutResId, List<QuestionPlBean.TeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionPlBean.TeamBean item) {
        String content = item.getContent();
        String time = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.txtTime, time)
                .setText(R.id.txtName, item.getNickname())
                .setText(R.id.txtCxt, content)
                .addOnClickListener(R.id.txtReply);
        LinearLayout llBefore = helper.getView(R.id.llBefore);
        TextView txtBeforeName = helper.getView(R.id.txtBeforeName);
        TextView txtUseType = helper.getView(R.id.txtUseType);
        TextView txtBeforeType = helper.getView(R.id.txtBeforeUseType);
        int positon = helper.getLayoutPosition();
        // An is_hf of 1 shows the block with hf_nickname; any other value hides it, so a recycled
        // row drops an earlier reply target.
        if (item.getIs_hf() == 1) {
            llBefore.setVisibility(View.VISIBLE);
            txtBeforeName.setText(item.getHf_nickname());
            txtUseType.setVisibility(View.GONE);
        } else {
            llBefore.setVisibility(View.GONE);
        }
        txtUseType.setVisibility(View.VISIBLE);
        // A type of 1 gives the "用户" label in the main colour and drawable; every other value
        // gives "业务员" in blue.
        if (item.getType() == 1) {
            txtUseType.setText("用户");
            txtUseType.setTextColor(mContext.getResources().getColor(R.color.main));
            txtUseType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_main_solid_stroke_3));
        } else {
            txtUseType.setText("业务员");
            txtUseType.setTextColor(mContext.getResources().getColor(R.color.blue_5D71FF));
            txtUseType.setBackground(mContext.getResources().getDrawable(R.drawable.draw_blue_solid_stroke_3));
        }
    }
}
