/*
 * Connects LandAddPlantSituationActivity's fields to the views of its layout and routes clicks on
 * the back icon, the crop-type text and the send button to onViewClicked, which picks the action
 * by view id. The three clickable views are also held here so that unbind, allowed only once, can
 * detach their listeners after the activity's fields are nulled.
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

public class LandAddPlantSituationActivity_ViewBinding implements Unbinder {
  private LandAddPlantSituationActivity target;

  private View view2131296432;

  private View view2131296947;

  private View view2131296424;

  public LandAddPlantSituationActivity_ViewBinding(LandAddPlantSituationActivity target) {
    // Searches from the window's decor view, so this constructor needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddPlantSituationActivity_ViewBinding(final LandAddPlantSituationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The crop-type text is bound both as a field and as a click source; tapping it opens the type
    // dialog in the activity.
    view = Utils.findRequiredView(source, R.id.txtLandCrops, "field 'txtLandCrops' and method 'onViewClicked'");
    target.txtLandCrops = Utils.castView(view, R.id.txtLandCrops, "field 'txtLandCrops'", TextView.class);
    view2131296947 = view;
    // Debounced like the other two listeners, so repeated quick taps do not each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws when the id is missing or the view has a different type, and the
    // message names the field.
    target.edtSoilProperties = Utils.findRequiredViewAsType(source, R.id.edtSoilProperties, "field 'edtSoilProperties'", EditText.class);
    target.edtPlantCrops = Utils.findRequiredViewAsType(source, R.id.edtPlantCrops, "field 'edtPlantCrops'", EditText.class);
    target.edtPlantTimes = Utils.findRequiredViewAsType(source, R.id.edtPlantTimes, "field 'edtPlantTimes'", EditText.class);
    target.edtPlantNum = Utils.findRequiredViewAsType(source, R.id.edtPlantNum, "field 'edtPlantNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandAddPlantSituationActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.txtLandCrops = null;
    target.edtSoilProperties = null;
    target.edtPlantCrops = null;
    target.edtPlantTimes = null;
    target.edtPlantNum = null;
    target.btnSend = null;

    // The retained views are needed here because the activity's fields were nulled just above;
    // clearing the listeners drops their reference to the activity.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
