/*
 * setData stores the list and collapses the grid. flushItems then rebuilds one child cell per
 * shown image and wires each cell's click. onMeasure sizes every cell to a third of the inner
 * width, and onLayout places the cells by index. The last tapped index is kept so callers can read
 * it after a Delegate callback. Changes to mMaxItemDisplayedBeforeExpand or to the expand flag
 * show only after the next flushItems.
 */
package com.eltavex.usermanage.util.bga;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片展示：三列方格，Glide 加载图片路径或网址。
 * 图片多于 mMaxItemDisplayedBeforeExpand 且未展开时，最后一格显示"+剩余数"，点击回调 onClickExpand。
 */
public class BGANinePhotoLayout extends ViewGroup {
    /**
     * Gap between cells in pixels, used both across and down.
     */
    private static final int GAP = 6;
    /**
     * Public and mutable. With the default of 9 and 12 photos collapsed, nine cells show and the
     * ninth reads "+3".
     */
    public int mMaxItemDisplayedBeforeExpand = 9;
    private boolean mIsExpand;
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    /**
     * Starts at 0. getCurrentClickItem indexes mData with it, so calling that on an empty list
     * throws.
     */
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        // A null list becomes an empty one. Otherwise the caller's own list is kept, so later
        // changes to it show only after flushItems.
        mData = photos == null ? new ArrayList<String>() : photos;
        // New data always starts collapsed.
        mIsExpand = false;
        flushItems();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public void setIsExpand(boolean isExpand) {
        // Only stores the flag. flushItems must be called for the grid to change.
        mIsExpand = isExpand;
    }

    public void flushItems() {
        // Every call rebuilds all the cells from scratch and starts a new Glide load for each
        // shown image.
        removeAllViews();
        // Collapsed: with 4 photos all 4 show; with 12, only 9 show.
        int shown = mIsExpand ? mData.size() : Math.min(mData.size(), mMaxItemDisplayedBeforeExpand);
        for (int i = 0; i < shown; i++) {
            final int position = i;
            // True only for the last shown cell when some photos are hidden. For 12 photos
            // collapsed, shown is 9 and cell 8 gets the overlay. When expanded, shown equals the
            // size, so no cell gets the overlay.
            final boolean expand = i == shown - 1 && shown < mData.size();
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.LTGRAY);
            cell.addView(iv);
            Glide.with(getContext()).load(mData.get(i)).into(iv);
            if (expand) {
                TextView more = new TextView(getContext());
                // The hidden count, for example 12 − 9 gives "+3".
                more.setText("+" + (mData.size() - shown));
                more.setTextColor(Color.WHITE);
                more.setTextSize(20);
                more.setGravity(Gravity.CENTER);
                more.setBackgroundColor(0x88000000);
                cell.addView(more);
            }
            cell.setOnClickListener(v -> {
                // Recorded before the delegate check, so the position updates even when no
                // delegate is set.
                mCurrentClickItemPosition = position;
                if (mDelegate == null) return;
                // The overlay cell reports onClickExpand instead of an item click. The layout does
                // not expand itself; the delegate decides what happens.
                if (expand) {
                    mDelegate.onClickExpand(this, v, position, mData.get(position), mData);
                } else {
                    mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each cell is a third of the inner width minus two gaps. For example, width 330 with no
        // padding gives (330 − 12) / 3 = 106, and the integer division can leave a few pixels
        // unused on the right.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * GAP) / 3;
        // Rounds up, so 7 children need 3 rows.
        int rows = (getChildCount() + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Three rows of 106 give 3·106 + 2·6 = 330 plus the vertical padding. An empty grid
        // measures 0 tall, with no padding added.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * GAP + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // The column is the index mod 3 and the row is the index divided by 3, so child 4 sits
            // at column 1, row 1.
            int left = getPaddingLeft() + (i % 3) * (size + GAP);
            int top = getPaddingTop() + (i / 3) * (size + GAP);
            child.layout(left, top, left + size, top + size);
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
