/*
 * Connects LandActivity's view fields and click handler to its layout; ButterKnife.bind(this) in
 * that activity uses this class. The constructor finds each required view under the given root and
 * casts it into the matching field. On the four clickable views it installs a debouncing listener
 * that forwards to onViewClicked, and it keeps those four views in its own fields. unbind reverses
 * all of this and throws if the bindings were already cleared.
 */
package com.eltavex.usermanage.staffhome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavex.usermanage.R;

public class LandActivity_ViewBinding implements Unbinder {
  private LandActivity target;

  /**
   * These four fields hold the clickable views so that unbind can detach their listeners.
   */
  private View view7f090280;

  private View view7f0904f6;

  private View view7f0903fb;

  private View view7f090254;

  /**
   * With no root given, the window's decor view is used as the search root.
   */
  public LandActivity_ViewBinding(LandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandActivity_ViewBinding(final LandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not present in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090280 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlClean, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = Utils.castView(view, R.id.rlClean, "field 'rlClean'", RelativeLayout.class);
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgScreen, "field 'imgScreen' and method 'onViewClicked'");
    target.imgScreen = Utils.castView(view, R.id.imgScreen, "field 'imgScreen'", ImageView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingTablayoutTwo = Utils.findRequiredViewAsType(source, R.id.slidingTablayoutTwo, "field 'slidingTablayoutTwo'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LandActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.edtSearch = null;
    target.rlClean = null;
    target.imgScreen = null;
    target.slidingTablayoutTwo = null;
    target.viewPager = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
