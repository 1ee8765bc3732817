/*
 * Connects PestsDetialActivity's annotated fields and its back-button handler to views in the
 * activity's layout. The constructor looks up each id in the source view, casts the view to the
 * field's type and assigns it. The back button also gets a click listener that forwards to
 * onViewClicked. unbind reverses this: it nulls every field and detaches that listener. It may run
 * only once per binding object.
 */
package com.eltavex.usermanage.pests;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.eltavex.usermanage.R;

/**
 * 病虫害详情
 */
public class PestsDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the bindings as cleared.
   */
  private PestsDetialActivity target;

  /**
   * Kept so unbind can remove the listener from the same back-button view it was set on.
   */
  private View ivBackView;

  public PestsDetialActivity_ViewBinding(PestsDetialActivity target) {
    // Binds against the window's decor view, so setContentView must already have run for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PestsDetialActivity_ViewBinding(final PestsDetialActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the message names the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining view is found and cast in one step, so a missing id or a wrong view type
    // fails during binding rather than on first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.txtPestsName = Utils.findRequiredViewAsType(source, R.id.txtPestsName, "field 'txtPestsName'", TextView.class);
    target.txtPestsType = Utils.findRequiredViewAsType(source, R.id.txtPestsType, "field 'txtPestsType'", TextView.class);
    target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
    target.txtWeather = Utils.findRequiredViewAsType(source, R.id.txtWeather, "field 'txtWeather'", TextView.class);
    target.llSymptoms = Utils.findRequiredViewAsType(source, R.id.llSymptoms, "field 'llSymptoms'", LinearLayout.class);
    target.txtSymptoms = Utils.findRequiredViewAsType(source, R.id.txtSymptoms, "field 'txtSymptoms'", TextView.class);
    target.photoNineSymptoms = Utils.findRequiredViewAsType(source, R.id.photoNineSymptoms, "field 'photoNineSymptoms'", BGANinePhotoLayout.class);
    target.llHarm = Utils.findRequiredViewAsType(source, R.id.llHarm, "field 'llHarm'", LinearLayout.class);
    target.txtHarm = Utils.findRequiredViewAsType(source, R.id.txtHarm, "field 'txtHarm'", TextView.class);
    target.photoNineHarm = Utils.findRequiredViewAsType(source, R.id.photoNineHarm, "field 'photoNineHarm'", BGANinePhotoLayout.class);
    target.llLastPlan = Utils.findRequiredViewAsType(source, R.id.llLastPlan, "field 'llLastPlan'", LinearLayout.class);
    target.txtLastPlan = Utils.findRequiredViewAsType(source, R.id.txtLastPlan, "field 'txtLastPlan'", TextView.class);
    target.llTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.llTreatmentPlan, "field 'llTreatmentPlan'", LinearLayout.class);
    target.txtTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.txtTreatmentPlan, "field 'txtTreatmentPlan'", TextView.class);
    target.llTreatmentResults = Utils.findRequiredViewAsType(source, R.id.llTreatmentResults, "field 'llTreatmentResults'", LinearLayout.class);
    target.txtTreatmentResults = Utils.findRequiredViewAsType(source, R.id.txtTreatmentResults, "field 'txtTreatmentResults'", TextView.class);
    target.txtBefore = Utils.findRequiredViewAsType(source, R.id.txtBefore, "field 'txtBefore'", TextView.class);
    target.photoNineBefore = Utils.findRequiredViewAsType(source, R.id.photoNineBefore, "field 'photoNineBefore'", BGANinePhotoLayout.class);
    target.txtAfter = Utils.findRequiredViewAsType(source, R.id.txtAfter, "field 'txtAfter'", TextView.class);
    target.photoNineAfter = Utils.findRequiredViewAsType(source, R.id.photoNineAfter, "field 'photoNineAfter'", BGANinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    PestsDetialActivity target = this.target;
    // A second unbind on the same binding throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so any later use of them,
    // such as a late setData, would fail with a NullPointerException.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgCover = null;
    target.txtPestsName = null;
    target.txtPestsType = null;
    target.txtCropsName = null;
    target.txtWeather = null;
    target.llSymptoms = null;
    target.txtSymptoms = null;
    target.photoNineSymptoms = null;
    target.llHarm = null;
    target.txtHarm = null;
    target.photoNineHarm = null;
    target.llLastPlan = null;
    target.txtLastPlan = null;
    target.llTreatmentPlan = null;
    target.txtTreatmentPlan = null;
    target.llTreatmentResults = null;
    target.txtTreatmentResults = null;
    target.txtBefore = null;
    target.photoNineBefore = null;
    target.txtAfter = null;
    target.photoNineAfter = null;

    // Removing the listener drops the back-button view's reference to the activity held by the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
