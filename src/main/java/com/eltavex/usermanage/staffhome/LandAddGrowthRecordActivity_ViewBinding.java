/*
 * Wires the views of LandAddGrowthRecordActivity's content to its fields and sends clicks on the
 * back icon, the growth-period row and the send button to its onViewClicked. The constructor must
 * run after the activity's layout is set, because every lookup is required. unbind may run only
 * once: it nulls the fields and then removes the three click listeners through the views kept in
 * this object's own fields.
 */
package com.eltavex.usermanage.staffhome;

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

public class LandAddGrowthRecordActivity_ViewBinding implements Unbinder {
  private LandAddGrowthRecordActivity target;

  /**
   * Kept so unbind can still reach this clickable view after the activity's field has been nulled;
   * the two view fields below serve the same purpose.
   */
  private View view2131296432;

  private View view2131297039;

  private View view2131296424;

  public LandAddGrowthRecordActivity_ViewBinding(LandAddGrowthRecordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddGrowthRecordActivity_ViewBinding(final LandAddGrowthRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is absent, so a layout
    // missing any of these views fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296432 = view;
    // The debouncing listener ignores further clicks until its pending re-enable step has run, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llGrowthPeriod, "field 'llGrowthPeriod' and method 'onViewClicked'");
    target.llGrowthPeriod = Utils.castView(view, R.id.llGrowthPeriod, "field 'llGrowthPeriod'", LinearLayout.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGrowthPeriod = Utils.findRequiredViewAsType(source, R.id.txtGrowthPeriod, "field 'txtGrowthPeriod'", TextView.class);
    target.edtCxt = Utils.findRequiredViewAsType(source, R.id.edtCxt, "field 'edtCxt'", EditText.class);
    target.bgaNinePhoto = Utils.findRequiredViewAsType(source, R.id.bgaNinePhoto, "field 'bgaNinePhoto'", BGASortableNinePhotoLayout.class);
    target.edtSummary = Utils.findRequiredViewAsType(source, R.id.edtSummary, "field 'edtSummary'", EditText.class);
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
    LandAddGrowthRecordActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.llGrowthPeriod = null;
    target.txtGrowthPeriod = null;
    target.edtCxt = null;
    target.bgaNinePhoto = null;
    target.edtSummary = null;
    target.btnSend = null;

    // Listeners are removed through the retained views after the fields are cleared, so the views
    // no longer hold the activity through the anonymous listeners.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
