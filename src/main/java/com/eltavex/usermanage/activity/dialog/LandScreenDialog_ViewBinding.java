/*
 * Binds LandScreenDialog's views to the inflated layout by resource id and routes five of them to
 * its onViewClicked. The constructor looks up each required view and assigns the dialog's field
 * where one exists. It attaches a debouncing click listener to each of the five and keeps its own
 * reference to every clicked view. unbind clears the dialog's fields and detaches those listeners,
 * and it can run only once.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class LandScreenDialog_ViewBinding implements Unbinder {
  private LandScreenDialog target;

  private View viewNullClick;
  private View txtCreateBeginClick;
  private View txtCreateEndClick;
  private View txtClearClick;
  private View txtSureClick;

  @UiThread
  public LandScreenDialog_ViewBinding(LandScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the message text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.viewNull, "field 'viewNull' and method 'onViewClicked'");
    target.viewNull = view;
    viewNullClick = view;
    // The debouncing listener suppresses a rapid repeat click before it forwards the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreateBegin, "field 'txtCreateBegin' and method 'onViewClicked'");
    target.txtCreateBegin = Utils.castView(view, R.id.txtCreateBegin, "field 'txtCreateBegin'", TextView.class);
    txtCreateBeginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreateEnd, "field 'txtCreateEnd' and method 'onViewClicked'");
    target.txtCreateEnd = Utils.castView(view, R.id.txtCreateEnd, "field 'txtCreateEnd'", TextView.class);
    txtCreateEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two text fields are bound as EditText and get no click handler.
    target.edtMin = Utils.findRequiredViewAsType(source, R.id.edtMin, "field 'edtMin'", EditText.class);
    target.edtMax = Utils.findRequiredViewAsType(source, R.id.edtMax, "field 'edtMax'", EditText.class);
    // txtClear and txtSure have no field on the dialog, so only this binding's own reference lets
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.txtClear, "method 'onViewClicked'");
    txtClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSure, "method 'onViewClicked'");
    txtSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandScreenDialog target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNull = null;
    target.txtCreateBegin = null;
    target.txtCreateEnd = null;
    target.edtMin = null;
    target.edtMax = null;

    // Detaching each listener drops the anonymous listener's reference to the dialog held by the
    // view.
    viewNullClick.setOnClickListener(null);
    viewNullClick = null;
    txtCreateBeginClick.setOnClickListener(null);
    txtCreateBeginClick = null;
    txtCreateEndClick.setOnClickListener(null);
    txtCreateEndClick = null;
    txtClearClick.setOnClickListener(null);
    txtClearClick = null;
    txtSureClick.setOnClickListener(null);
    txtSureClick = null;
  }
}
