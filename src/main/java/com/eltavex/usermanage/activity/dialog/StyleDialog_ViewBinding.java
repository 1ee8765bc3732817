/*
 * Binds the views of StyleDialog's layout to its fields and sends clicks on the close, minus, plus
 * and confirm views to onViewClicked; unbind reverses this. The constructor looks up each view by
 * id in the inflated root and keeps the four clickable views so their listeners can be removed
 * later. StyleDialog gets an instance from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class StyleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private StyleDialog target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View imgCloseView;
  private View txtCartReduceView;
  private View txtCartAddView;
  private View txtSureView;

  public StyleDialog_ViewBinding(final StyleDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if the id is missing or the view has another type.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtStock = Utils.findRequiredViewAsType(source, R.id.txtStock, "field 'txtStock'", TextView.class);
    target.dgtTv3 = Utils.findRequiredViewAsType(source, R.id.dgt_tv3, "field 'dgtTv3'", TextView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.dgtTv0 = Utils.findRequiredViewAsType(source, R.id.dgt_tv0, "field 'dgtTv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCartReduce, "field 'txtCartReduce' and method 'onViewClicked'");
    target.txtCartReduce = Utils.castView(view, R.id.txtCartReduce, "field 'txtCartReduce'", TextView.class);
    txtCartReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txtCartCount, "field 'txtCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCartAdd, "field 'txtCartAdd' and method 'onViewClicked'");
    target.txtCartAdd = Utils.castView(view, R.id.txtCartAdd, "field 'txtCartAdd'", TextView.class);
    txtCartAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'onViewClicked'");
    target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleDialog target = this.target;
    // Clearing target first makes unbind single-use: a repeated call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.txtPrice = null;
    target.txtStock = null;
    target.dgtTv3 = null;
    target.txtSelect = null;
    target.imgClose = null;
    target.typeRv = null;
    target.view0 = null;
    target.dgtTv0 = null;
    target.txtCartReduce = null;
    target.txtCartCount = null;
    target.txtCartAdd = null;
    target.txtSure = null;

    // Removing the listeners drops the views' references back to the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtCartReduceView.setOnClickListener(null);
    txtCartReduceView = null;
    txtCartAddView.setOnClickListener(null);
    txtCartAddView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
  }
}
