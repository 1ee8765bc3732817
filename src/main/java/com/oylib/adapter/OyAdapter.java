/*
 * Owns the row list. addData appends rows and clearData empties the list, and each of them redraws
 * the whole list. getItemCount follows the list's size. onOneClick is only stored here for
 * subclasses to call.
 */
package com.oylib.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base holding the rows in datalist; subclasses make and bind the holders.
 */
public abstract class OyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Never null; it starts empty.
     */
    protected List<T> datalist = new ArrayList<>();
    protected OnOneClick onOneClick;

    public interface OnOneClick {
        void oneClick(int position);
    }

    public OyAdapter(Context context) {
        this.context = context;
    }

    public void setOnOneClick(OnOneClick onOneClick) {
        this.onOneClick = onOneClick;
    }

    /** Appends list (null adds nothing). */
    public void addData(List<T> list) {
        if (list == null) return;
        // The rows are copied into datalist rather than the list being kept, so later changes to
        // the caller's list do not appear.
        datalist.addAll(list);
        // A full refresh instead of a range insert, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public void clearData() {
        datalist.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A position outside 0..size−1 throws.
        return datalist.get(position);
    }

    public List<T> getData() {
        // Returns the live list itself, so any change made through it needs a notify call before
        // it shows.
        return datalist;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
}
