/*
 * Binds the views of SendExperimentActivity's layout to its fields and sends the clicks of the
 * back icon, the crops-name row and the send button to target.onViewClicked. The constructor looks
 * up every view by id. unbind() undoes both the field assignments and the click listeners. The
 * three View fields keep the clickable views so that unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.eltavex.usermanage.experiment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.eltavex.usermanage.R;

public class SendExperimentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and the null value is how a second unbind call
   * is detected.
   */
  private SendExperimentActivity target;

  /**
   * Holds the back icon only so that unbind can clear its listener; the same role applies to the
   * two fields below for the crops row and the send button.
   */
  private View view7f090280;

  private View view7f0902bc;

  private View view7f0900ae;

  public SendExperimentActivity_ViewBinding(SendExperimentActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SendExperimentActivity_ViewBinding(final SendExperimentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // for that error; the view is kept in a local so it can be both cast and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090280 = view;
    // The debouncing listener filters a rapid repeat tap, so one double-tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it in a single step; a view of the wrong class fails with the
    // quoted field name.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llCropsName, "field 'llCropsName' and method 'onViewClicked'");
    target.llCropsName = Utils.castView(view, R.id.llCropsName, "field 'llCropsName'", LinearLayout.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
    target.edtBefore = Utils.findRequiredViewAsType(source, R.id.edtBefore, "field 'edtBefore'", EditText.class);
    target.bgaNinePhotoBefore = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoBefore, "field 'bgaNinePhotoBefore'", BGASortableNinePhotoLayout.class);
    target.edtTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.edtTreatmentPlan, "field 'edtTreatmentPlan'", EditText.class);
    target.edtAfter = Utils.findRequiredViewAsType(source, R.id.edtAfter, "field 'edtAfter'", EditText.class);
    target.bgaNinePhotoAfter = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoAfter, "field 'bgaNinePhotoAfter'", BGASortableNinePhotoLayout.class);
    target.bgaNinePhotoCover = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoCover, "field 'bgaNinePhotoCover'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendExperimentActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer reaches the activity.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.edtTitle = null;
    target.llCropsName = null;
    target.txtCropsName = null;
    target.edtBefore = null;
    target.bgaNinePhotoBefore = null;
    target.edtTreatmentPlan = null;
    target.edtAfter = null;
    target.bgaNinePhotoAfter = null;
    target.bgaNinePhotoCover = null;
    target.btnSend = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
