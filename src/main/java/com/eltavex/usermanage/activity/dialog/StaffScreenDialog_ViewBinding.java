/*
 * Finds StaffScreenDialog's views and assigns them to its fields. Clicks on the close area, the
 * four date fields, Clear and Confirm go to its onViewClicked, which tells them apart by id. The
 * tag layout is bound as a field only and gets no listener. Each required lookup throws, naming
 * the field or method, if the layout lacks that id, and unbind reverses every assignment and
 * listener.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

public class StaffScreenDialog_ViewBinding implements Unbinder {
  private StaffScreenDialog target;

  /**
   * One reference is kept per clicked view, so unbind can remove its listener, including for views
   * the dialog holds no field for.
   */
  private View viewNullView;

  private View txtCreateBeginView;

  private View txtCreateEndView;

  private View txtOrderBeginView;

  private View txtOrderEndView;

  private View txtClearView;

  private View txtSureView;

  public StaffScreenDialog_ViewBinding(StaffScreenDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNull, "field 'viewNull' and method 'onViewClicked'");
    target.viewNull = view;
    viewNullView = view;
    // The listener is debounced: taps that come before the next frame after a handled click are
    // dropped, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tag layout is looked up and cast in one step; it gets no click listener.
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flowLabel, "field 'flowLabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.txtCreateBegin, "field 'txtCreateBegin' and method 'onViewClicked'");
    target.txtCreateBegin = Utils.castView(view, R.id.txtCreateBegin, "field 'txtCreateBegin'", TextView.class);
    txtCreateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreateEnd, "field 'txtCreateEnd' and method 'onViewClicked'");
    target.txtCreateEnd = Utils.castView(view, R.id.txtCreateEnd, "field 'txtCreateEnd'", TextView.class);
    txtCreateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOrderBegin, "field 'txtOrderBegin' and method 'onViewClicked'");
    target.txtOrderBegin = Utils.castView(view, R.id.txtOrderBegin, "field 'txtOrderBegin'", TextView.class);
    txtOrderBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOrderEnd, "field 'txtOrderEnd' and method 'onViewClicked'");
    target.txtOrderEnd = Utils.castView(view, R.id.txtOrderEnd, "field 'txtOrderEnd'", TextView.class);
    txtOrderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clear and Confirm are looked up only for their listeners, because the dialog has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.txtClear, "method 'onViewClicked'");
    txtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSure, "method 'onViewClicked'");
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffScreenDialog target = this.target;
    // A second unbind fails here, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the dialog's references to the old view tree, so any later access through these
    // fields sees null.
    target.viewNull = null;
    target.flowLabel = null;
    target.txtCreateBegin = null;
    target.txtCreateEnd = null;
    target.txtOrderBegin = null;
    target.txtOrderEnd = null;

    // Listeners are removed because each anonymous listener captures the dialog.
    viewNullView.setOnClickListener(null);
    viewNullView = null;
    txtCreateBeginView.setOnClickListener(null);
    txtCreateBeginView = null;
    txtCreateEndView.setOnClickListener(null);
    txtCreateEndView = null;
    txtOrderBeginView.setOnClickListener(null);
    txtOrderBeginView = null;
    txtOrderEndView.setOnClickListener(null);
    txtOrderEndView = null;
    txtClearView.setOnClickListener(null);
    txtClearView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
  }
}
