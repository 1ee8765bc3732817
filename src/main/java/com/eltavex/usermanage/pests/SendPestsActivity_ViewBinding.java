/*
 * Construction looks up twenty-three views from the root and stores them in fields of
 * SendPestsActivity. It also attaches a debounced listener to four of them: back, pest type row,
 * crop name row and send button. Each listener forwards the click, with the clicked view, to the
 * activity's single onViewClicked. unbind nulls all twenty-three fields, detaches the four
 * listeners and rejects any second call.
 */
package com.eltavex.usermanage.pests;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

/** Butter Knife binding for SendPestsActivity: looks up its views and sends their clicks to onViewClicked. */
public class SendPestsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which checks it to refuse a second release.
   */
  private SendPestsActivity target;

  /**
   * The four View fields keep the clickable views apart from the target's own fields, so unbind
   * can still reach them to remove listeners after nulling the target's references.
   */
  private View btnSendView;

  private View llPestsTypeView;

  private View ivBackView;

  private View llCropsNameView;

  public SendPestsActivity_ViewBinding(SendPestsActivity target) {
    // Binds against the window's decor view, so the activity must have set its content before this
    // constructor runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SendPestsActivity_ViewBinding(final SendPestsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. A missing id or a view of
    // another type fails here, with the quoted field name in the message.
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are split, so the plain View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before the first is processed, so
    // one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edtPestsName = Utils.findRequiredViewAsType(source, R.id.edtPestsName, "field 'edtPestsName'", EditText.class);
    target.txtPestsType = Utils.findRequiredViewAsType(source, R.id.txtPestsType, "field 'txtPestsType'", TextView.class);
    // The whole pest type row receives clicks, while txtPestsType, bound just above it, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.llPestsType, "field 'llPestsType' and method 'onViewClicked'");
    target.llPestsType = Utils.castView(view, R.id.llPestsType, "field 'llPestsType'", LinearLayout.class);
    llPestsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
    // Same split as the pest type row: the LinearLayout is clickable and txtCropsName has no
    // listener.
    view = Utils.findRequiredView(source, R.id.llCropsName, "field 'llCropsName' and method 'onViewClicked'");
    target.llCropsName = Utils.castView(view, R.id.llCropsName, "field 'llCropsName'", LinearLayout.class);
    llCropsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtWeather = Utils.findRequiredViewAsType(source, R.id.edtWeather, "field 'edtWeather'", EditText.class);
    target.edtTemperature = Utils.findRequiredViewAsType(source, R.id.edtTemperature, "field 'edtTemperature'", EditText.class);
    target.edtHumidity = Utils.findRequiredViewAsType(source, R.id.edtHumidity, "field 'edtHumidity'", EditText.class);
    target.edtSymptoms = Utils.findRequiredViewAsType(source, R.id.edtSymptoms, "field 'edtSymptoms'", EditText.class);
    // This binding attaches no listener to any of the five photo grids; it only finds and stores
    // them.
    target.bgaNinePhotoSymptoms = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoSymptoms, "field 'bgaNinePhotoSymptoms'", BGASortableNinePhotoLayout.class);
    target.edtHarm = Utils.findRequiredViewAsType(source, R.id.edtHarm, "field 'edtHarm'", EditText.class);
    target.bgaNinePhotoHarm = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoHarm, "field 'bgaNinePhotoHarm'", BGASortableNinePhotoLayout.class);
    target.edtLastPlan = Utils.findRequiredViewAsType(source, R.id.edtLastPlan, "field 'edtLastPlan'", EditText.class);
    target.edtTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.edtTreatmentPlan, "field 'edtTreatmentPlan'", EditText.class);
    target.edtTreatmentResults = Utils.findRequiredViewAsType(source, R.id.edtTreatmentResults, "field 'edtTreatmentResults'", EditText.class);
    target.bgaNinePhotoBefore = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoBefore, "field 'bgaNinePhotoBefore'", BGASortableNinePhotoLayout.class);
    target.bgaNinePhotoAfter = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoAfter, "field 'bgaNinePhotoAfter'", BGASortableNinePhotoLayout.class);
    target.bgaNinePhotoCover = Utils.findRequiredViewAsType(source, R.id.bgaNinePhotoCover, "field 'bgaNinePhotoCover'", BGASortableNinePhotoLayout.class);
    // The send button is bound last and gets the same debounced forwarding as the other three
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw.
    this.target = null;

    target.toolbarMenu = null;
    target.toolbar = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.edtPestsName = null;
    target.txtPestsType = null;
    target.llPestsType = null;
    target.txtCropsName = null;
    target.llCropsName = null;
    target.edtWeather = null;
    target.edtTemperature = null;
    target.edtHumidity = null;
    target.edtSymptoms = null;
    target.bgaNinePhotoSymptoms = null;
    target.edtHarm = null;
    target.bgaNinePhotoHarm = null;
    target.edtLastPlan = null;
    target.edtTreatmentPlan = null;
    target.edtTreatmentResults = null;
    target.bgaNinePhotoBefore = null;
    target.bgaNinePhotoAfter = null;
    target.bgaNinePhotoCover = null;
    target.btnSend = null;

    // Removing each listener lets the view drop the anonymous listener, which holds the target
    // activity through its captured reference.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    llPestsTypeView.setOnClickListener(null);
    llPestsTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCropsNameView.setOnClickListener(null);
    llCropsNameView = null;
  }
}
