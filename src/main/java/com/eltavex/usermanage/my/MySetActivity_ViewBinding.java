/*
 * Connects MySetActivity's layout views to its fields and sends clicks on six of them to
 * onViewClicked. The two-argument constructor finds each required view under the given root and
 * casts it. Clickable views also get a debouncing listener and are remembered in a private field.
 * unbind nulls the activity's fields and detaches those listeners, and a second call throws.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class MySetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as already cleared.
   */
  private MySetActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these six views.
   */
  private View ivBackView;

  private View txtChangePwdView;

  private View tvAboutUsView;

  private View tvUserXyView;

  private View tvYsView;

  private View tvExitView;

  /**
   * Uses the window's decor view as the search root, covering the whole activity layout.
   */
  public MySetActivity_ViewBinding(MySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySetActivity_ViewBinding(final MySetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with an error built from this description, so
    // layout mismatches surface as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so one quick double tap cannot open two screens or two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These toolbar views get field access only; the menu view is bound but has no click handling
    // here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txtChangePwd, "field 'txtChangePwd' and method 'onViewClicked'");
    target.txtChangePwd = Utils.castView(view, R.id.txtChangePwd, "field 'txtChangePwd'", TextView.class);
    txtChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_xy, "field 'tvUserXy' and method 'onViewClicked'");
    target.tvUserXy = Utils.castView(view, R.id.tv_user_xy, "field 'tvUserXy'", TextView.class);
    tvUserXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvVersion is display-only, so it is cast directly and gets no listener or stored View.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The logout row is bound last; its click reaches the confirmation dialog in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MySetActivity target = this.target;
    // Guards against running unbind twice, which would otherwise fail on the already-nulled View
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.txtChangePwd = null;
    target.tvAboutUs = null;
    target.tvUserXy = null;
    target.tvYs = null;
    target.tvVersion = null;
    target.tvExit = null;

    // Clearing each listener breaks the link from the views back to the activity that the
    // anonymous listeners hold through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtChangePwdView.setOnClickListener(null);
    txtChangePwdView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvUserXyView.setOnClickListener(null);
    tvUserXyView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
