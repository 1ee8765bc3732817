/*
 * Adds divider spacing before every item except the first in a RecyclerView, and draws a supplied
 * drawable over the list. The offsets follow the chosen orientation, while onDrawOver draws a
 * horizontal strip above and a vertical strip left of each visible child whatever the orientation.
 * A null drawable turns both parts into no-ops.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可传图片的分割线，第一项前不留分割线间距。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable dividerDrawable;//分割线的样式
    /**
     * Any value other than VERTICAL or HORIZONTAL leaves every item without extra offset.
     */
    private int orientation = LinearLayoutManager.VERTICAL;//竖直方向的LinearLayoutManager

    public GridItemDecoration(Context context, int divider) {
        dividerDrawable = context.getResources().getDrawable(divider);
    }

    public GridItemDecoration(Context context, int divider, int orientation) {
        dividerDrawable = context.getResources().getDrawable(divider);
        this.orientation = orientation;
    }

    public GridItemDecoration(Drawable divider) {
        dividerDrawable = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
            int itemPosition = parent.getChildLayoutPosition(view);
            // This also skips NO_POSITION (-1), which is returned for a view that is no longer in
            // the layout.
            if (itemPosition < 1) {//第一行不绘制
                return;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Only the leading edge gets space, so the first item has no gap and the last item
                // has no trailing gap.
                outRect.top = dividerDrawable.getIntrinsicHeight();//分割线高度
            } else if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = dividerDrawable.getIntrinsicWidth();//分割线宽度
            }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int right = parent.getWidth();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //计算分割线位置
            int left = view.getPaddingLeft() + parent.getPaddingLeft();
            // The strip sits just above the child's top margin: for a child at top 200 with margin
            // 0 and a 2 px drawable, it covers y 198 to 200, from the padded left edge to the
            // parent's full width.
            int top = view.getTop() - params.topMargin;
            int bottom = top - dividerDrawable.getIntrinsicHeight();

            int right2 = view.getTop() + params.topMargin;
            int bottom2 = view.getBottom() + params.bottomMargin;
            // The vertical strip ends at the child's left margin edge and is as wide as the
            // drawable; it runs from the top plus the top margin down to the bottom plus the
            // bottom margin.
            int left2 = view.getLeft() - params.leftMargin;
            int right3 = left2 - dividerDrawable.getIntrinsicWidth();

            // Both strips are drawn for every child, including the first, and because this is
            // onDrawOver they paint on top of the items.
            dividerDrawable.setBounds(right3, right2, left2, bottom2);
            dividerDrawable.draw(c);

            dividerDrawable.setBounds(left, bottom, right, top);
            dividerDrawable.draw(c);
        }
    }

}
