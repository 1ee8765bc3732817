/*
 * Lists messages in a RecyclerView built on OyAdapter. onCreateViewHolder inflates
 * item_message_one into a MessageHolder, whose fields ButterKnife fills. onBindViewHolder copies
 * the title, time and description from datalist and uses the status string to set the unread dot.
 * A row tap passes the row position to the onOneClick callback.
 */
package com.eltavex.usermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oylib.adapter.OyAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.MessageBean;

/**
 * 消息 adapter
 */
public class MessageAdapter extends OyAdapter<MessageBean> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_one, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder myholde = (MessageHolder) holder;

        MessageBean messageBean = datalist.get(position);
        myholde.imTitleTv.setText(messageBean.getTitle());
        myholde.imTimeTv.setText(messageBean.getCreatetime());
        myholde.imContentTv.setText(messageBean.getMiaoshu());
        // Status is compared as a string: "1" hides the dot and "0" shows it. Null or any other
        // value leaves whatever visibility the recycled view already had.
        String status = messageBean.getStatus();
        if ("1".equals(status)){
            //已读
            myholde.imDot.setVisibility(View.GONE);
        }else if ("0".equals(status)){
            //未读
            myholde.imDot.setVisibility(View.VISIBLE);

        }
        // The lambda captures the position at bind time, so oneClick receives the index the row
        // had when it was last bound.
        myholde.itemCl.setOnClickListener(v -> {
            onOneClick.oneClick(position);
        });


    }

    /**
     * Non-static inner holder. Its fields are filled by MessageAdapter$MessageHolder_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_dot)
        View imDot;
        @BindView(R.id.im_title_tv)
        TextView imTitleTv;
        @BindView(R.id.im_time_tv)
        TextView imTimeTv;
        @BindView(R.id.im_content_tv)
        TextView imContentTv;
        @BindView(R.id.item_cl)
        ConstraintLayout itemCl;

        MessageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
