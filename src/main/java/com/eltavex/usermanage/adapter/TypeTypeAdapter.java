/*
 * Lists StyleTypeBean groups, each row showing the group title and the group's gg_value children
 * as tags in a TagFlowLayout. Tags start selected from each child's check flag. Selecting or
 * clearing a tag restyles it and writes the new flag back into the child bean, so the beans
 * themselves carry the selection. Each tag tap is also reported through OnThreeClick as a group
 * and child position pair.
 */
package com.eltavex.usermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oylib.adapter.OyAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.StyleTypeBean;
import com.eltavex.usermanage.dyh.tool.flow.FlowLayout;
import com.eltavex.usermanage.dyh.tool.flow.TagAdapter;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TypeTypeAdapter extends OyAdapter<StyleTypeBean> {

    /**
     * Receives the group (row) position, the child (tag) position inside that group, and a type
     * code, which this adapter always passes as 0.
     */
    public interface OnThreeClick {
        void threeClick(int groupPosition, int childPosition, int type);
    }

    public TypeTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_rv, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TypeHolder mHolder = (TypeHolder) holder;
        StyleTypeBean parentBean = datalist.get(position);
        mHolder.trTitleTv.setText(parentBean.getTitle());

        // The children list must not be null. An empty list gives an empty flow layout.
        final List<StyleTypeBean> data = parentBean.getGg_value();
        List<String> name = new ArrayList<>();
        Set<Integer> checked = new HashSet<>();
        // Tag index i is child i, because name.size() read before the add equals that child's
        // index. Children [A unchecked, B checked] give name [A, B] and checked {1}.
        for (StyleTypeBean bean : data) {
            if (bean.getCheck()) {
                checked.add(name.size());
            }
            name.add(bean.getTitle());
        }
        TagAdapter tagAdapter = new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_flow_sign, mHolder.idFlowlayout, false)
                ;
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_main_5);
                tv.setTextColor(context.getResources().getColor(R.color.white));
                // The check flag is stored on the bean so the selection survives a rebind, which
                // rebuilds the tag adapter from these flags.
                data.get(position).setCheck(true);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_gray_all5);
                tv.setTextColor(context.getResources().getColor(R.color.txt_black_33));
                data.get(position).setCheck(false);
            }
        };
        tagAdapter.setSelectedList(checked);
        mHolder.idFlowlayout.setAdapter(tagAdapter);

        mHolder.idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        mHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                // The click listener must be set through setOnThreeClick before any tag is tapped,
                // since the field is used without a null check. The position here is the row
                // position captured when this row was bound.
                onThreeClick.threeClick(position, position1, 0);
                return false;
            }
        });
    }

    public TypeTypeAdapter.OnThreeClick getOnThreeClick() {
        return onThreeClick;
    }

    public void setOnThreeClick(TypeTypeAdapter.OnThreeClick onThreeClick) {
        this.onThreeClick = onThreeClick;
    }

    public TypeTypeAdapter.OnThreeClick onThreeClick;
    /**
     * Its two views are filled by ButterKnife.bind in the constructor, through
     * TypeTypeAdapter$TypeHolder_ViewBinding.
     */
    class TypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tr_title_tv)
        TextView trTitleTv;
        @BindView(R.id.id_flowlayout)
        TagFlowLayout idFlowlayout;

        TypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
