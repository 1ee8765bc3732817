/*
 * Construction fills five fields of the target and attaches debounced click listeners to two
 * views, keeping those two views for later. unbind can run only once: it throws after target has
 * been cleared.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

/** Butter Knife binding for MyMemoryAddActivity: looks up its views and sends their clicks to onViewClicked. */
public class MyMemoryAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyMemoryAddActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View toolbarMenuView;

  public MyMemoryAddActivity_ViewBinding(MyMemoryAddActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyMemoryAddActivity_ViewBinding(final MyMemoryAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks iv_back; the quoted description is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread has moved
    // on, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtCxt = Utils.findRequiredViewAsType(source, R.id.edtCxt, "field 'edtCxt'", EditText.class);
  }

  @Override
  public void unbind() {
    MyMemoryAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // again.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.edtTitle = null;
    target.edtCxt = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
