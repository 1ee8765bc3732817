/*
 * Binds views from MainActivity's layout into the activity's fields and sends clicks on four
 * bottom tab texts and the question text to the activity's onViewClicked method. The constructor
 * looks up each view by id under a root view, casts it, and stores it on the activity. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * unbind clears every field and listener that the constructor set, and a second call to it throws.
 */
package com.eltavex.usermanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A later unbind finds it null and throws.
     */
    private MainActivity target;

    /**
     * These are held separately from the activity's fields because unbind nulls those fields
     * before it removes the listeners through these references.
     */
    private View btm0TvView;
    private View btm1TvView;
    private View btm2TvView;
    private View btm3TvView;
    private View txtQuestionView;

    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.frameLy = Utils.findRequiredViewAsType(source, R.id.frame_ly, "field 'frameLy'", FrameLayout.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        // A required lookup throws, naming this description, if the id is not found. The one view
        // it returns is both cast into btm0Tv and given the click listener.
        view = Utils.findRequiredView(source, R.id.btm0_tv, "field 'btm0Tv' and method 'onViewClicked'");
        target.btm0Tv = Utils.castView(view, R.id.btm0_tv, "field 'btm0Tv'", TextView.class);
        btm0TvView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btm1_tv, "field 'btm1Tv' and method 'onViewClicked'");
        target.btm1Tv = Utils.castView(view, R.id.btm1_tv, "field 'btm1Tv'", TextView.class);
        btm1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btm2_tv, "field 'btm2Tv' and method 'onViewClicked'");
        target.btm2Tv = Utils.castView(view, R.id.btm2_tv, "field 'btm2Tv'", TextView.class);
        btm2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btm3_tv, "field 'btm3Tv' and method 'onViewClicked'");
        target.btm3Tv = Utils.castView(view, R.id.btm3_tv, "field 'btm3Tv'", TextView.class);
        btm3TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtQuestion, "field 'txtQuestion' and method 'onViewClicked'");
        target.txtQuestion = Utils.castView(view, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
        txtQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // txtPoint gets no listener, so no separate reference is kept for it and unbind only nulls
        // the field.
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released so that a repeat call hits the check above.
        this.target = null;

        target.frameLy = null;
        target.lineView = null;
        target.btm0Tv = null;
        target.btm1Tv = null;
        target.btm2Tv = null;
        target.btm3Tv = null;
        target.txtQuestion = null;
        target.txtPoint = null;

        // Removing each listener drops the anonymous class's hold on the activity. Without this,
        // the views would keep the activity reachable.
        btm0TvView.setOnClickListener(null);
        btm0TvView = null;
        btm1TvView.setOnClickListener(null);
        btm1TvView = null;
        btm2TvView.setOnClickListener(null);
        btm2TvView = null;
        btm3TvView.setOnClickListener(null);
        btm3TvView = null;
        txtQuestionView.setOnClickListener(null);
        txtQuestionView = null;
    }
}
