/*
 * Connects each view field of LandAddTopdressingActivity to the view with the matching id under a
 * root view. The four clickable views also get a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it clears every field and listener and can run only once.
 * Each lookup gets a description that names the field, and for the clickable views also the
 * method, so a missing or wrongly typed view produces an error that points to them.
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

public class LandAddTopdressingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private LandAddTopdressingActivity target;

  /**
   * Separate references to the clickable views, kept so that unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View ivBackView;

  private View txtTimeFertilizerView;

  private View txtTimeTopdressingView;

  private View btnSendView;

  public LandAddTopdressingActivity_ViewBinding(LandAddTopdressingActivity target) {
    // With only the activity given, the lookups start from its window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddTopdressingActivity_ViewBinding(final LandAddTopdressingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so the layout must contain every id bound
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener holds back quick repeat clicks, so a double tap on
    // send normally triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtFertilization = Utils.findRequiredViewAsType(source, R.id.edtFertilization, "field 'edtFertilization'", EditText.class);
    target.edtLastQuantity = Utils.findRequiredViewAsType(source, R.id.edtLastQuantity, "field 'edtLastQuantity'", EditText.class);
    target.edtThisInvestment = Utils.findRequiredViewAsType(source, R.id.edtThisInvestment, "field 'edtThisInvestment'", EditText.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    target.edtDrugMoney = Utils.findRequiredViewAsType(source, R.id.edtDrugMoney, "field 'edtDrugMoney'", EditText.class);
    target.edtDrugDetial = Utils.findRequiredViewAsType(source, R.id.edtDrugDetial, "field 'edtDrugDetial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtTimeFertilizer, "field 'txtTimeFertilizer' and method 'onViewClicked'");
    target.txtTimeFertilizer = Utils.castView(view, R.id.txtTimeFertilizer, "field 'txtTimeFertilizer'", TextView.class);
    txtTimeFertilizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTimeTopdressing, "field 'txtTimeTopdressing' and method 'onViewClicked'");
    target.txtTimeTopdressing = Utils.castView(view, R.id.txtTimeTopdressing, "field 'txtTimeTopdressing'", TextView.class);
    txtTimeTopdressingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    LandAddTopdressingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.edtTitle = null;
    target.edtFertilization = null;
    target.edtLastQuantity = null;
    target.edtThisInvestment = null;
    target.edtFeedback = null;
    target.edtDrugMoney = null;
    target.edtDrugDetial = null;
    target.txtTimeFertilizer = null;
    target.txtTimeTopdressing = null;
    target.btnSend = null;

    // Removing each listener drops the anonymous listener's hold on the target before the stored
    // view reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtTimeFertilizerView.setOnClickListener(null);
    txtTimeFertilizerView = null;
    txtTimeTopdressingView.setOnClickListener(null);
    txtTimeTopdressingView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
