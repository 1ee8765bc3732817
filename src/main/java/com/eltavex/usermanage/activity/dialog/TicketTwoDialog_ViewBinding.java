/*
 * Connects a TicketTwoDialog to the views of its layout. The constructor finds each required view
 * by id in the source view and stores it in the dialog's field. It also routes clicks on view0 and
 * close_iv to the dialog's onViewClicked. unbind later clears those fields and listeners, and it
 * may run only once per binding.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltavex.usermanage.R;

public class TicketTwoDialog_ViewBinding implements Unbinder {
  private TicketTwoDialog target;

  /**
   * Kept so unbind can detach the click listener set on view0; closeIvClick does the same for
   * close_iv.
   */
  private View view0Click;

  private View closeIvClick;

  public TicketTwoDialog_ViewBinding(TicketTwoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view0, "field 'view0' and method 'onViewClicked'");
    target.view0 = view;
    view0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttTab = Utils.findRequiredViewAsType(source, R.id.tt_tab, "field 'ttTab'", TabLayout.class);
    target.ttVp = Utils.findRequiredViewAsType(source, R.id.tt_vp, "field 'ttVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TicketTwoDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view0 = null;
    target.closeIv = null;
    target.ttTab = null;
    target.ttVp = null;

    view0Click.setOnClickListener(null);
    view0Click = null;
    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
  }
}
