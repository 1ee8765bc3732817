// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder: caches child views by id, sets text, and
// registers child views whose clicks go to the adapter's OnItemChildClickListener. Only the members the app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        TextView tv = getView(viewId);
        tv.setText(strId);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int viewId) {
        View v = getView(viewId);
        v.setClickable(true);
        v.setOnClickListener(view -> {
            int p = getLayoutPosition();
            if (adapter != null && adapter.itemChildClick != null && p != RecyclerView.NO_POSITION)
                adapter.itemChildClick.onItemChildClick(adapter, view, p);
        });
        return this;
    }
}
