/*
 * Binds LandAddFertilizerSameActivity to its layout by assigning nine views found under source to
 * the activity's fields. Only the back icon and the send button get click listeners, both
 * forwarding to onViewClicked. unbind clears the fields and listeners and works only once.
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

public class LandAddFertilizerSameActivity_ViewBinding implements Unbinder {
  private LandAddFertilizerSameActivity target;

  private View ivBackView;

  private View btnSendView;

  public LandAddFertilizerSameActivity_ViewBinding(LandAddFertilizerSameActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddFertilizerSameActivity_ViewBinding(final LandAddFertilizerSameActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if iv_back is missing or is not an ImageView, and the quoted text names
    // the field in that error.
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
    // These two inputs are what distinguish this layout from the company-plan form, which binds
    // edtTarget and edtMoney instead.
    target.edtEffect = Utils.findRequiredViewAsType(source, R.id.edtEffect, "field 'edtEffect'", EditText.class);
    target.edtGoodBad = Utils.findRequiredViewAsType(source, R.id.edtGoodBad, "field 'edtGoodBad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The debouncing wrapper drops a tap that arrives before the previous one has finished
    // dispatching, which limits accidental double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandAddFertilizerSameActivity target = this.target;
    // A second unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.edtPlantCrops = null;
    target.edtFertilization = null;
    target.edtEffect = null;
    target.edtGoodBad = null;
    target.btnSend = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Removing the listeners releases the activity that each anonymous listener captured.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
