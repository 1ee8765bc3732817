// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view. Pulling down at the top (or up at
// the bottom) drags the content, shows a text header (footer), and on release past the trigger height calls
// onRefresh (onLoadMore); finish* slides the content back. No styles, headers from XML, or auto-refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, dragging, busy;
    private float downX, downY;
    private final int slop, trigger;
    private View content;
    private TextView header, footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    private TextView indicator(int gravity) {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xff666666);
        t.setVisibility(INVISIBLE);
        addView(t, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trigger, gravity));
        return t;
    }

    private static boolean canScroll(View v, int dir, float x, float y) {
        if (v.canScrollVertically(dir)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, dir, cx, cy)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || busy) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY, x = downX - content.getLeft(), y = downY - content.getTop();
            if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                    && (dy > 0 ? enableRefresh && !canScroll(content, -1, x, y)
                    : enableLoadMore && !canScroll(content, 1, x, y))) {
                dragging = true;
                downY = ev.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (!dragging) {
                    if (Math.abs(dy) * 2 <= slop) return true;
                    dragging = true;
                }
                move(dy > 0 ? (enableRefresh ? dy : 0) : (enableLoadMore ? dy : 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float t = content.getTranslationY();
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(t) >= trigger) {
                    busy = true;
                    move(t > 0 ? trigger : -trigger);
                    if (t > 0 && refreshListener != null) refreshListener.onRefresh(this);
                    else if (t < 0 && loadMoreListener != null) loadMoreListener.onLoadMore(this);
                } else {
                    move(0);
                }
                return true;
        }
        return false;
    }

    private void move(float y) {
        content.setTranslationY(y);
        header.setTranslationY(y - trigger);
        footer.setTranslationY(y + trigger);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        header.setText(busy ? "正在刷新..." : y >= trigger ? "释放立即刷新" : "下拉刷新");
        footer.setText(busy ? "正在加载..." : -y >= trigger ? "释放立即加载" : "上拉加载更多");
    }

    private final Runnable reset = () -> {
        busy = false;
        if (content != null) move(0);
    };

    /**
     * The content and indicators jump straight back when the delay runs out, where the library
     * animates them. finishRefresh and finishLoadMore share this one reset, so either call ends
     * whichever refresh or load is running.
     */
    private RefreshLayout finish(int delayed) {
        removeCallbacks(reset);
        postDelayed(reset, delayed);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(delayed);
    }

    /**
     * The success flag is ignored and the reset is immediate. The library shows a failed state in
     * the footer when success is false.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finish(0);
    }
}
