// Stand-in for com.xiaosu.view.text VerticalRollingTextView: a one-line TextSwitcher that, once run() is called,
// rolls upward to the next text of its DataSetAdapter every 3 seconds, looping.
package com.xiaosu.view.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

public class VerticalRollingTextView extends TextSwitcher {
    private DataSetAdapter<?> adapter;
    private int index, color = 0xff333333;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            int n = adapter == null ? 0 : adapter.size();
            if (n == 0) return;
            index = (index + 1) % n;
            // the child not shown takes the text: TextSwitcher.setText's getNextView() reads a field that
            // Robolectric's ViewAnimator shadow never moves, so it would always fill the same child
            ((TextView) getChildAt(1 - getDisplayedChild())).setText(adapter.textAt(index));
            showNext();
            if (n > 1) postDelayed(this, 3000);
        }
    };

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setSingleLine();
            t.setEllipsize(TextUtils.TruncateAt.END);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setTextColor(color);
            return t;
        });
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(400);
        return a;
    }

    public void setTextColor(int textColor) {
        color = textColor;
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(textColor);
    }

    public void setDataSetAdapter(DataSetAdapter<?> dataSetAdapter) {
        adapter = dataSetAdapter;
    }

    public void run() {
        removeCallbacks(roll);
        index = -1;
        roll.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(roll);
        if (adapter != null && adapter.size() > 1) postDelayed(roll, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
