/*
 * Inflates item_normal rows for a list of BaseBean items. Binding a row only attaches a click
 * handler to its itemCl container, which reports the row position through the inherited onOneClick
 * listener. The holder's title, time and content views are bound but never given text here.
 */
package com.eltavex.usermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oylib.adapter.OyAdapter;
import com.oylib.bean.BaseBean;
import com.eltavex.usermanage.R;

public class ZZOneAdapter extends OyAdapter<BaseBean> {
    public ZZOneAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_normal, parent, false);
        return new NorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NorHolder mHolder = (NorHolder) holder;
        // The lambda captures the position at bind time. onOneClick must be set before the first
        // tap, because it is called without a null check.
        mHolder.itemCl.setOnClickListener(v -> onOneClick.oneClick(position));
    }

    /**
     * ButterKnife.bind in the constructor fills all four views through
     * ZZOneAdapter$NorHolder_ViewBinding.
     */
    class NorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noi_title_tv)
        TextView noiTitleTv;
        @BindView(R.id.noi_time_tv)
        TextView noiTimeTv;
        @BindView(R.id.noi_content_tv)
        TextView noiContentTv;
        @BindView(R.id.item_cl)
        LinearLayout itemCl;

        NorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
