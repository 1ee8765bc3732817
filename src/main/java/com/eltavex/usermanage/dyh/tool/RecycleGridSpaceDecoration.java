/*
 * Splits each gap between columns across the two neighbouring cells, so every cell gives up the
 * same total width.
 */
package com.eltavex.usermanage.dyh.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：格子之间留 spacing，四周不留。
 */
public class RecycleGridSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public RecycleGridSpaceDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position (no adapter position) leaves the rect untouched rather than
        // computing a negative column.
        if (position < 0) return;
        int column = position % spanCount;
        // Spacing 12 with 3 columns gives left/right of 0/8, 4/4 and 8/0: each cell gives up 8,
        // and each gap between cells adds up to 12.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, so the first row sits flush with the top.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
