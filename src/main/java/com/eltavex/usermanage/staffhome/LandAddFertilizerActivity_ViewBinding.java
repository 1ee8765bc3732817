/*
 * Binds LandAddFertilizerActivity to its layout. Nine views are looked up under source and
 * assigned to the activity's fields. Only the back icon and the send button get click listeners,
 * both calling onViewClicked. unbind clears those fields and listeners, and throws if called a
 * second time.
 */
package com.eltavex.usermanage.staffhome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class LandAddFertilizerActivity_ViewBinding implements Unbinder {
  private LandAddFertilizerActivity target;

  private View ivBackView;

  private View btnSendView;

  public LandAddFertilizerActivity_ViewBinding(LandAddFertilizerActivity target) {
    // Searches from the window's decor view, so setContentView has to come first; the activity
    // calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddFertilizerActivity_ViewBinding(final LandAddFertilizerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtPlantCrops = Utils.findRequiredViewAsType(source, R.id.edtPlantCrops, "field 'edtPlantCrops'", EditText.class);
    target.edtFertilization = Utils.findRequiredViewAsType(source, R.id.edtFertilization, "field 'edtFertilization'", EditText.class);
    target.edtTarget = Utils.findRequiredViewAsType(source, R.id.edtTarget, "field 'edtTarget'", EditText.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // Clicks go through a debouncing wrapper, so a tap that arrives before the previous one
    // finishes dispatching is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandAddFertilizerActivity target = this.target;
    // this.target is cleared before any field, so a later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.edtPlantCrops = null;
    target.edtFertilization = null;
    target.edtTarget = null;
    target.edtMoney = null;
    target.btnSend = null;

    // Detaching the listeners drops their captured reference to the activity, which the field
    // clearing above does not do.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
