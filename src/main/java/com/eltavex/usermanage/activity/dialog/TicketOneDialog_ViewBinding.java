/*
 * Binds TicketOneDialog's list, close icon, OK button and tip text from the inflated layout, and
 * sends close and OK clicks to onViewClicked. unbind nulls those fields and removes both click
 * listeners, and a second call throws because target is cleared first.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class TicketOneDialog_ViewBinding implements Unbinder {
  private TicketOneDialog target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View closeIvView;
  private View okBtnView;

  public TicketOneDialog_ViewBinding(final TicketOneDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has the wrong type.
    target.tdRv = Utils.findRequiredViewAsType(source, R.id.td_rv, "field 'tdRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // Debounced, so a fast double tap on OK calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtQuanTip = Utils.findRequiredViewAsType(source, R.id.txtQuanTip, "field 'txtQuanTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdRv = null;
    target.closeIv = null;
    target.okBtn = null;
    target.txtQuanTip = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
