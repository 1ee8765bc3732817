/*
 * Binds ProductParametersDialog's cancel text and parameter list to the inflated layout by
 * resource id. The cancel view also gets a debouncing click listener that calls onViewClicked.
 * unbind clears both fields, detaches that listener, and throws if it is called a second time.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class ProductParametersDialog_ViewBinding implements Unbinder {
  private ProductParametersDialog target;

  private View txtCancelClick;

  @UiThread
  public ProductParametersDialog_ViewBinding(ProductParametersDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is bound as a RecyclerView with no click handler, and the dialog sets its adapter
    // later in initRv.
    target.rvPintTuan = Utils.findRequiredViewAsType(source, R.id.rvPintTuan, "field 'rvPintTuan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParametersDialog target = this.target;
    // target is set to null just below, which makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.rvPintTuan = null;

    // Detaching the listener drops the anonymous listener's reference to the dialog held by the
    // view.
    txtCancelClick.setOnClickListener(null);
    txtCancelClick = null;
  }
}
