/*
 * A NestedScrollView that shows an attached image once the view is scrolled past a threshold and
 * jumps back to the top when that image is clicked.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

public class GoTopScrollview extends NestedScrollView implements View.OnClickListener {
    /**
     * Threshold in pixels of vertical scroll offset; setting it to 0 turns off the show/hide
     * toggling.
     */
    private int height = 300;
    private ImageView iv;

    public GoTopScrollview(Context context) {
        super(context);
    }

    public GoTopScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoTopScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Call this before the view can scroll while the threshold is non-zero, because
     * onScrollChanged uses iv without a null check.
     */
    public void setImgeViewOnClickListener(ImageView iv) {
        this.iv = iv;
        iv.setOnClickListener(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (height != 0) {
            // The comparison is strict, so at exactly 300 px of offset the image stays hidden.
            if (t > height) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Jumps straight to the top without animating.
        scrollTo(0, 0);
    }
}
