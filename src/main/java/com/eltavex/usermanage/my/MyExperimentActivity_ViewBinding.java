/*
 * Connects MyExperimentActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view under the given root, which is the window's decor
 * view by default, stores it on the activity, and routes clicks on the back and menu views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * removing both listeners, and it may be called only once.
 */
package com.eltavex.usermanage.my;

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

public class MyExperimentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and cleared by unbind, which is how a second unbind call is detected.
   */
  private MyExperimentActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the activity
   * fields are set to null.
   */
  private View ivBackView;

  private View toolbarMenuView;

  public MyExperimentActivity_ViewBinding(MyExperimentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExperimentActivity_ViewBinding(final MyExperimentActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView throws, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_main, "field 'mRecyclerView'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", ImageView.class);
    target.srlAll = Utils.findRequiredViewAsType(source, R.id.srl_all, "field 'srlAll'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExperimentActivity target = this.target;
    // A second call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.none = null;
    target.srlAll = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
