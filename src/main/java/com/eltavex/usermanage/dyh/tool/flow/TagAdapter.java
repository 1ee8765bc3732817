/*
 * Holds tag data plus a set of preselected positions, and reports changes through one
 * package-private listener. setSelectedList clears the set, adds the new positions and then runs
 * the listener. The owning layout installs that listener through setOnDataChanged; until then
 * notifyDataChanged does nothing.
 */
package com.eltavex.usermanage.dyh.tool.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器：每个数据项由 getView 生成一个标签 View。
 * onSelected / unSelected 在标签选中状态变化时回调，子类可覆写改变样式。
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * A HashSet, so duplicates collapse: setSelectedList(1, 1, 3) stores two entries; positions
     * are not checked against getCount.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    /** 设置预选中的位置，并刷新布局 */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> poses) {
        mCheckedPosList.clear();
        mCheckedPosList.addAll(poses);
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy, so a caller's edits change the adapter's state without
        // triggering a refresh.
        return mCheckedPosList;
    }

    public int getCount() {
        // A null data list counts as zero tags; getItem does not share this null check.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
