/*
 * Connects the views of the fragment's "me" screen to the fields of MeStaffFragment and sends
 * their clicks to it. The constructor looks up sixteen views in the inflated layout by id and
 * writes each one into the fragment's matching field. Twelve of those views also get a click
 * listener, and every listener calls the same target.onViewClicked(View), so the fragment must
 * tell the taps apart by the view it receives. unbind() undoes both steps once: it nulls every
 * field it set and detaches every listener it added.
 */
package com.eltavex.usermanage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeStaffFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private MeStaffFragment target;

    /**
     * Each clickable view is kept here only so that unbind() can remove its listener. The
     * fragment's own fields are nulled before that step, so it cannot reach these views through
     * them.
     */
    private View rlInfoClick;
    private View imgSetClick;
    private View txtQuestionClick;
    private View txtOrderClick;
    private View txtAnswerClick;
    private View txtExperimentClick;
    private View txtPestsClick;
    private View txtMemoryClick;
    private View txtSystemMesClick;
    private View txtServerClick;
    private View llToLoginClick;
    private View tvToLoginClick;

    /**
     * Must be given the root view that the fragment inflated. Each lookup below is required: a
     * missing id or a view of the wrong class throws, and the description string names the field
     * in the exception message. Views after the failing one are left unbound.
     */
    public MeStaffFragment_ViewBinding(final MeStaffFragment target, View source) {
        this.target = target;

        // Views without a click handler are found and cast in one call.
        target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
        View view;
        // For clickable views, the lookup and the cast are separate steps because the found View
        // is needed both for the field and as the listener holder. The description therefore names
        // both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.rlInfo, "field 'rlInfo' and method 'onViewClicked'");
        target.rlInfo = Utils.castView(view, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
        rlInfoClick = view;
        // The debouncing base class drops a repeated tap that arrives before the earlier click has
        // been dispatched, so a quick double tap opens one screen instead of two. The anonymous
        // listener holds the final target, which is why it must be removed in unbind().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views only display data and have no click handler.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtIdentifyState = Utils.findRequiredViewAsType(source, R.id.txtIdentifyState, "field 'txtIdentifyState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgSet, "field 'imgSet' and method 'onViewClicked'");
        target.imgSet = Utils.castView(view, R.id.imgSet, "field 'imgSet'", ImageView.class);
        imgSetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtQuestion, "field 'txtQuestion' and method 'onViewClicked'");
        target.txtQuestion = Utils.castView(view, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
        txtQuestionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOrder, "field 'txtOrder' and method 'onViewClicked'");
        target.txtOrder = Utils.castView(view, R.id.txtOrder, "field 'txtOrder'", TextView.class);
        txtOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAnswer, "field 'txtAnswer' and method 'onViewClicked'");
        target.txtAnswer = Utils.castView(view, R.id.txtAnswer, "field 'txtAnswer'", TextView.class);
        txtAnswerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtExperiment, "field 'txtExperiment' and method 'onViewClicked'");
        target.txtExperiment = Utils.castView(view, R.id.txtExperiment, "field 'txtExperiment'", TextView.class);
        txtExperimentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPests, "field 'txtPests' and method 'onViewClicked'");
        target.txtPests = Utils.castView(view, R.id.txtPests, "field 'txtPests'", TextView.class);
        txtPestsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMemory, "field 'txtMemory' and method 'onViewClicked'");
        target.txtMemory = Utils.castView(view, R.id.txtMemory, "field 'txtMemory'", TextView.class);
        txtMemoryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSystemMes, "field 'txtSystemMes' and method 'onViewClicked'");
        target.txtSystemMes = Utils.castView(view, R.id.txtSystemMes, "field 'txtSystemMes'", TextView.class);
        txtSystemMesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtServer, "field 'txtServer' and method 'onViewClicked'");
        target.txtServer = Utils.castView(view, R.id.txtServer, "field 'txtServer'", TextView.class);
        txtServerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llToLogin, "field 'llToLogin' and method 'onViewClicked'");
        target.llToLogin = Utils.castView(view, R.id.llToLogin, "field 'llToLogin'", LinearLayout.class);
        llToLoginClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the twelve views that route to onViewClicked. If a clickable view is
        // added, it also needs a field and a matching detach step in unbind().
        view = Utils.findRequiredView(source, R.id.tvToLogin, "field 'tvToLogin' and method 'onViewClicked'");
        target.tvToLogin = Utils.castView(view, R.id.tvToLogin, "field 'tvToLogin'", TextView.class);
        tvToLoginClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeStaffFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the destroyed view hierarchy be collected while the
        // fragment itself lives on, for example on the back stack.
        target.titleLlt = null;
        target.rlInfo = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtIdentifyState = null;
        target.imgSet = null;
        target.txtQuestion = null;
        target.txtOrder = null;
        target.txtAnswer = null;
        target.txtExperiment = null;
        target.txtPests = null;
        target.txtMemory = null;
        target.txtSystemMes = null;
        target.txtServer = null;
        target.llToLogin = null;
        target.tvToLogin = null;

        // Each listener is cleared before its holder field is dropped, so no view keeps a
        // reference to the fragment through its anonymous listener.
        rlInfoClick.setOnClickListener(null);
        rlInfoClick = null;
        imgSetClick.setOnClickListener(null);
        imgSetClick = null;
        txtQuestionClick.setOnClickListener(null);
        txtQuestionClick = null;
        txtOrderClick.setOnClickListener(null);
        txtOrderClick = null;
        txtAnswerClick.setOnClickListener(null);
        txtAnswerClick = null;
        txtExperimentClick.setOnClickListener(null);
        txtExperimentClick = null;
        txtPestsClick.setOnClickListener(null);
        txtPestsClick = null;
        txtMemoryClick.setOnClickListener(null);
        txtMemoryClick = null;
        txtSystemMesClick.setOnClickListener(null);
        txtSystemMesClick = null;
        txtServerClick.setOnClickListener(null);
        txtServerClick = null;
        llToLoginClick.setOnClickListener(null);
        llToLoginClick = null;
        tvToLoginClick.setOnClickListener(null);
        tvToLoginClick = null;
    }
}
