/*
 * Lists score log entries, each with its memo, a time to the minute, and the score colored by its
 * sign. The type passed to the constructor is only stored.
 */
package com.eltavex.usermanage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.MyJiFenRecordBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class MyJiFernRecordAdapter extends BaseQuickAdapter<MyJiFenRecordBean.LogBean, BaseViewHolder> {
    String type;

    public MyJiFernRecordAdapter(int layoutResId,String type ) {
        super(layoutResId);
        this.type = type;

    }


    @Override
    protected void convert(BaseViewHolder helper, MyJiFenRecordBean.LogBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.txtType,item.getMemo()).setText(R.id.txtTime, createTime);
        TextView txtJiFen = helper.getView(R.id.txtJiFen);

        // The score string is parsed only to test its sign. "5" shows as "+5" in red, while "0"
        // and "-3" show unchanged in dark text. Both branches set the color, which recycled rows
        // need. A non-numeric score makes parseDouble throw.
        if ( Double.parseDouble(item.getScore()) > 0 ){
            txtJiFen.setText("+" + item.getScore() );
            txtJiFen.setTextColor(mContext.getResources().getColor(R.color.red_EC4747));
        }else {
            txtJiFen.setText(  item.getScore() );
            txtJiFen.setTextColor(mContext.getResources().getColor(R.color.txt_black_33));
        }
    }
}
