/*
 * Connects ExperimentDetialActivity's annotated fields to views found under a source view, and
 * wires the back button's click to onViewClicked. Each lookup uses ButterKnife's required-view
 * helpers, which throw if an id is missing or the view has the wrong type. unbind reverses the
 * work: it nulls every field, detaches the click listener and refuses a second call.
 */
package com.eltavex.usermanage.experiment;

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

public class ExperimentDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to detect a repeated
   * call.
   */
  private ExperimentDetialActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view7f090280;

  public ExperimentDetialActivity_ViewBinding(ExperimentDetialActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ExperimentDetialActivity_ViewBinding(final ExperimentDetialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090280 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.llBefore = Utils.findRequiredViewAsType(source, R.id.llBefore, "field 'llBefore'", LinearLayout.class);
    target.txtBefore = Utils.findRequiredViewAsType(source, R.id.txtBefore, "field 'txtBefore'", TextView.class);
    target.photoNineBefore = Utils.findRequiredViewAsType(source, R.id.photoNineBefore, "field 'photoNineBefore'", BGANinePhotoLayout.class);
    target.llTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.llTreatmentPlan, "field 'llTreatmentPlan'", LinearLayout.class);
    target.txtTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.txtTreatmentPlan, "field 'txtTreatmentPlan'", TextView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.llAfter, "field 'llAfter'", LinearLayout.class);
    target.txtAfter = Utils.findRequiredViewAsType(source, R.id.txtAfter, "field 'txtAfter'", TextView.class);
    target.photoNineAfter = Utils.findRequiredViewAsType(source, R.id.photoNineAfter, "field 'photoNineAfter'", BGANinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    ExperimentDetialActivity target = this.target;
    // A second unbind fails fast rather than nulling fields on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.txtCropsName = null;
    target.txtTime = null;
    target.llBefore = null;
    target.txtBefore = null;
    target.photoNineBefore = null;
    target.llTreatmentPlan = null;
    target.txtTreatmentPlan = null;
    target.llAfter = null;
    target.txtAfter = null;
    target.photoNineAfter = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
  }
}
