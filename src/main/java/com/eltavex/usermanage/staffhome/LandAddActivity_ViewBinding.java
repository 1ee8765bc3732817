/*
 * Connects LandAddActivity to its layout. The constructor looks up nine views by resource id and
 * stores them in the activity's fields. It also sends clicks on the back icon, the crops text, the
 * address text and the send button to the activity's onViewClicked. unbind undoes both steps and
 * may run only once per binding.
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

public class LandAddActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's view fields. The first unbind sets it to null,
   * which makes a second call fail.
   */
  private LandAddActivity target;

  /**
   * Each of these four fields keeps a clickable view, so unbind can still remove its listener
   * after the matching activity field has been cleared.
   */
  private View ivBackView;

  private View txtLandCropsView;

  private View txtAddressView;

  private View btnSendView;

  public LandAddActivity_ViewBinding(LandAddActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandAddActivity_ViewBinding(final LandAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not an ImageView, so a layout mismatch fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper ignores a click that arrives while an earlier one is still being
    // dispatched. Otherwise it forwards the click to onViewClicked, which uses the view's id to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtLandName = Utils.findRequiredViewAsType(source, R.id.edtLandName, "field 'edtLandName'", EditText.class);
    target.edtLandArea = Utils.findRequiredViewAsType(source, R.id.edtLandArea, "field 'edtLandArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtLandCrops, "field 'txtLandCrops' and method 'onViewClicked'");
    target.txtLandCrops = Utils.castView(view, R.id.txtLandCrops, "field 'txtLandCrops'", TextView.class);
    txtLandCropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.edtLandName = null;
    target.edtLandArea = null;
    target.txtLandCrops = null;
    target.txtAddress = null;
    target.btnSend = null;

    // Listeners are removed, not just fields cleared, because each anonymous listener captures
    // target; a view that outlives the activity would otherwise keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtLandCropsView.setOnClickListener(null);
    txtLandCropsView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
