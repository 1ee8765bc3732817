/*
 * Connects a TxtListDialog to its layout. The constructor finds txtTitle, txtCancel and rvPintTuan
 * by id in the source view and routes txtCancel clicks to the dialog's onViewClicked, while unbind
 * nulls those fields and removes the listener.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class TxtListDialog_ViewBinding implements Unbinder {
  private TxtListDialog target;

  private View txtCancelClick;

  public TxtListDialog_ViewBinding(TxtListDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPintTuan = Utils.findRequiredViewAsType(source, R.id.rvPintTuan, "field 'rvPintTuan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TxtListDialog target = this.target;
    // The target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCancel = null;
    target.rvPintTuan = null;

    // txtCancelClick keeps the view so its listener can be removed even after the dialog's field
    // is nulled.
    txtCancelClick.setOnClickListener(null);
    txtCancelClick = null;
  }
}
