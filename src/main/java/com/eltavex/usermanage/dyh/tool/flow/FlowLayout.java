/*
 * Lays out children left to right and wraps them onto new lines. onMeasure and onLayout run the
 * same place walk: it measures children in the first pass and positions them in the second.
 * Wrapping therefore matches between the passes as long as the width does not change. The returned
 * height is the sum of line heights plus vertical padding.
 */
package com.eltavex.usermanage.dyh.tool.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换行（计入子 View 的 margin）。
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken straight from the spec, so under wrap_content the view still takes
        // the whole offered width.
        int height = place(width, false);
        // resolveSize keeps the computed height within an AT_MOST limit and uses the given size
        // under EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reuses the sizes from the last onMeasure; lines break the same way only if r - l equals
        // the width measured then.
        place(r - l, true);
    }

    /** 逐个摆放子 View（layout 为 false 时只测量），返回总高度 */
    private int place(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                // The height spec is UNSPECIFIED, so each child reports its natural height
                // whatever limit the parent has.
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // With width 300, no padding and three 120-wide children, the third starts at x 240,
            // 240 + 120 exceeds 300, so it wraps; the x check keeps a child wider than a line on
            // its own line instead of wrapping again.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = x + lp.leftMargin, top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line's height is added here because the loop adds a height only when it wraps;
        // with no visible children the result is just the vertical padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Accepting only MarginLayoutParams protects the cast in place; addView converts other
        // params through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
