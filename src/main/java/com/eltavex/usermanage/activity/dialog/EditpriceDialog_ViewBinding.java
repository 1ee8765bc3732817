/*
 * Binds an EditpriceDialog to its view: it fills etPrice and the two buttons by id and sends both
 * button clicks to onViewClicked, and unbind clears those fields and listeners again.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class EditpriceDialog_ViewBinding implements Unbinder {
  private EditpriceDialog target;

  private View tvCancelView;
  private View tvSureView;

  public EditpriceDialog_ViewBinding(final EditpriceDialog target, View source) {
    this.target = target;

    // Throws at bind time if et_price is missing from the layout or is not an EditText, rather
    // than leaving etPrice null.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debounced listener stops a fast double tap on confirm from calling the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditpriceDialog target = this.target;
    // After the first unbind, target is null, so a repeated call throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvCancel = null;
    target.tvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
