/*
 * Binds MyQuestionActivity's annotated fields by looking up each id in a source view and casting
 * it to the field's type, and routes clicks on the back icon and toolbar menu to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls every bound field and detaches both listeners.
 */
package com.eltavex.usermanage.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
    private MyQuestionActivity target;

    /**
     * Holds the two clickable views so that unbind can remove the listeners set on them.
     */
    private View view7f0904f6;
    private View view7f090280;

    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the source view; the description
        // string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
        target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
        view7f0904f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_main, "field 'mRecyclerView'", RecyclerView.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", ImageView.class);
        // The refresh layout is bound last, and only with a type check, since no click handler is
        // attached to it.
        target.srlAll = Utils.findRequiredViewAsType(source, R.id.srl_all, "field 'srlAll'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyQuestionActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.none = null;
        target.srlAll = null;

        ((View) view7f090280).setOnClickListener(null);
        view7f090280 = null;
        ((View) view7f0904f6).setOnClickListener(null);
        view7f0904f6 = null;
    }
}
