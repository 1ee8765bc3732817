/*
 * Connects MainStaffActivity to the same layout ids used by the other activity binding: frame_ly,
 * line_view, four bottom tabs, txtQuestion and txtPoint. It routes clicks on the tabs and the
 * question text to MainStaffActivity.onViewClicked. Construction finds, casts and assigns every
 * view. unbind undoes all of this exactly once. The two steps must come in that order, and the
 * target reference tells them apart.
 */
package com.eltavex.usermanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainStaffActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind. unbind uses null here as its "already
     * cleared" signal.
     */
    private MainStaffActivity target;

    /**
     * These duplicate the activity's clickable fields so that listeners can still be removed after
     * those fields are set to null.
     */
    private View btm0TvView;
    private View btm1TvView;
    private View btm2TvView;
    private View btm3TvView;
    private View txtQuestionView;

    public MainStaffActivity_ViewBinding(MainStaffActivity target) {
        // Binding against the decor view requires setContentView to have run first. Without it,
        // none of the required ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MainStaffActivity_ViewBinding(final MainStaffActivity target, View source) {
        this.target = target;

        View view;
        target.frameLy = Utils.findRequiredViewAsType(source, R.id.frame_ly, "field 'frameLy'", FrameLayout.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        // Throws at bind time, with this description in the message, if btm0_tv is missing from
        // the layout. A missing id is reported at once rather than on first use.
        view = Utils.findRequiredView(source, R.id.btm0_tv, "field 'btm0Tv' and method 'onViewClicked'");
        target.btm0Tv = Utils.castView(view, R.id.btm0_tv, "field 'btm0Tv'", TextView.class);
        btm0TvView = view;
        // The listener captures the final target parameter and calls the activity directly. Its
        // debouncing base ignores clicks that arrive before the previous one has been handled on
        // the main thread.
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
        // txtPoint is only looked up and cast, with no listener. Any id lookup failure is still
        // fatal.
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    }

    @Override
    public void unbind() {
        MainStaffActivity target = this.target;
        // Catches a second unbind on the same binding object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Field clearing happens through the local copy, because this.target has already been set
        // to null.
        target.frameLy = null;
        target.lineView = null;
        target.btm0Tv = null;
        target.btm1Tv = null;
        target.btm2Tv = null;
        target.btm3Tv = null;
        target.txtQuestion = null;
        target.txtPoint = null;

        // Each clickable view loses its listener and then its saved reference. This releases the
        // captured activity.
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
