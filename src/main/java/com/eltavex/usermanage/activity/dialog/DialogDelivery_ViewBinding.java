/*
 * Connects a DialogDelivery to its inflated view. The constructor looks up the two edit fields and
 * the two buttons by id, stores them in the fragment's fields and routes both buttons' clicks to
 * onViewClicked; unbind later reverses all of this.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class DialogDelivery_ViewBinding implements Unbinder {
  private DialogDelivery target;

  private View tvCancelView;
  private View tvSureView;

  public DialogDelivery_ViewBinding(final DialogDelivery target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText, so a layout mismatch fails at bind time rather than at first use.
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edtCompany, "field 'edtCompany'", EditText.class);
    target.edtDeliveryNum = Utils.findRequiredViewAsType(source, R.id.edtDeliveryNum, "field 'edtDeliveryNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener keeps a rapid double tap from invoking onViewClicked twice before
    // the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogDelivery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.edtCompany = null;
    target.edtDeliveryNum = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
