/*
 * Builds one child view per adapter item and tracks which item positions are selected, as a sorted
 * set of indices. setAdapter registers changeAdapter as the adapter's data-changed callback and
 * runs it once. Each rebuild removes all children, clears the selection and re-applies the
 * adapter's pre-checked positions. A tap goes through doSelect, which toggles or swaps the
 * selection within the limit and then notifies the select listener. The tag-click listener runs
 * after that. setChecked keeps the view's selected state, the set and the adapter's
 * onSelected/unSelected hooks in step.
 */
package com.eltavex.usermanage.dyh.tool.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.eltavex.usermanage.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * 标签流式布局：按 TagAdapter 生成标签，点击切换选中（最多 maxSelectCount 个，-1 不限，
 * 为 1 时点击新标签会替换旧选择，也可在布局里用 max_select 设置），再回调 OnSelectListener 与 OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * Positions are child indices, so they stay valid only until the next rebuild. TreeSet keeps
     * them ascending.
     */
    private final Set<Integer> mSelectedView = new TreeSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // A missing attribute, or null attrs from the one-argument constructor, gives -1, which
        // doSelect treats as no limit.
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter is dereferenced at once, so null is not accepted. Later data changes on the
        // adapter trigger a full rebuild.
        mTagAdapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so listeners and callers cannot change the internal selection.
        return new TreeSet<>(mSelectedView);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Old selections are dropped without calling unSelected, because their views are removed along
     * with them.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            // Pre-checked positions are applied without checking mSelectedMax, so they can exceed
            // the limit.
            if (preChecked.contains(i)) {
                setChecked(position, tagView, true);
            }
            // The tag-click listener fires even when doSelect ignored the tap at the limit, and
            // its boolean result is not used.
            tagView.setOnClickListener(v -> {
                doSelect(v, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }

    private void doSelect(View view, int position) {
        if (mSelectedView.contains(position)) {
            setChecked(position, view, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // Single-select swap, e.g. max 1 with {2} selected and position 5 tapped: 2 is
            // unchecked through getChildAt(2), then 5 is checked, leaving {5}. This relies on
            // child index equal to position, as changeAdapter adds the children in order.
            int old = mSelectedView.iterator().next();
            setChecked(old, getChildAt(old), false);
            setChecked(position, view, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            setChecked(position, view, true);
        } else {
            // At the limit nothing changes, and the select listener is not called.
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    private void setChecked(int position, View view, boolean checked) {
        view.setSelected(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
