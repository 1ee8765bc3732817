/*
 * Shows coupon tickets from OyAdapter's datalist in item_coupon rows: amount, expiry date,
 * minimum-spend text and a claim button. A full bind sets every field. A partial bind with the
 * payload "get" changes only the claim button and the bean's is_lq flag. Claim taps are passed to
 * the inherited onOneClick callback with the row position.
 */
package com.eltavex.usermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oylib.adapter.OyAdapter;
import com.oylib.utils.TimeUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.OyTicketBean;

import java.util.List;

public class OyTicketAdapter extends OyAdapter<OyTicketBean> {
    public OyTicketAdapter(Context Context) {
        super(Context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_coupon, parent, false);
        return new OyTicketHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // No payload means a full rebind. Otherwise only the first payload is read and cast to
        // String, and any value other than "get" changes nothing.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            OyTicketHolder oyTickholder = (OyTicketHolder) holder;
            final OyTicketBean OyTicketBean = datalist.get(position);
            String payloadType = (String) payloads.get(0);
            if ("get".equals(payloadType)) {
                // Setting is_lq on the bean keeps the claimed state when the row is later fully
                // rebound, because the full bind reads the flag again.
                OyTicketBean.setIs_lq(1);
                oyTickholder.txtGet.setText("已领取");
                oyTickholder.txtGet.setEnabled(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OyTicketHolder oyTickholder = (OyTicketHolder) holder;
        final OyTicketBean ticketBean = datalist.get(position);
        oyTickholder.txtQuanMoney.setText(ticketBean.getMoney());
        String date = "有效期至：" + TimeUtil.getLongToDatePHP(ticketBean.getEtime(), "yyyy-MM-dd");
        oyTickholder.txtEndTime.setText(date);
        // The minimum-spend label wraps total between the two fixed strings: a total of 100 gives
        // 满100可使用.
        oyTickholder.txtName.setText("满" + ticketBean.getTotal() + "可使用");
        // An is_lq of 1 disables the button and shows the claimed text; anything else enables it,
        // which resets recycled rows.
        if (ticketBean.getIs_lq() == 1) {
            oyTickholder.txtGet.setText("已领取");
            oyTickholder.txtGet.setEnabled(false);
        } else {
            oyTickholder.txtGet.setText("领取");
            oyTickholder.txtGet.setEnabled(true);
        }
        oyTickholder.txtType.setVisibility(View.GONE);
        // The lambda captures the position at bind time, so the callback receives the index the
        // row had when it was last bound.
        oyTickholder.txtGet.setOnClickListener(view -> {
            onOneClick.oneClick(position);
        });
    }

    class OyTicketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtQuanMoney)
        TextView txtQuanMoney;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtEndTime)
        TextView txtEndTime;
        @BindView(R.id.llQuanFull)
        LinearLayout llQuanFull;
        @BindView(R.id.txtGet)
        TextView txtGet;
        @BindView(R.id.rlParent)
        RelativeLayout rlParent;

        OyTicketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
