/*
 * Finds the three views of SignUpDialog and assigns them to its fields. Clicks on the sign-in text
 * and the close icon go to its onViewClicked, which tells them apart by id. unbind undoes all of
 * this. Each required lookup throws, naming the field, if the layout lacks the id.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class SignUpDialog_ViewBinding implements Unbinder {
  private SignUpDialog target;

  /**
   * These references are kept so unbind can remove the listeners after the dialog's own fields
   * have been cleared.
   */
  private View tosignTvView;

  private View closeIvView;

  public SignUpDialog_ViewBinding(SignUpDialog target, View source) {
    this.target = target;

    View view;
    target.signIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'signIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tosign_tv, "field 'tosignTv' and method 'onViewClicked'");
    target.tosignTv = Utils.castView(view, R.id.tosign_tv, "field 'tosignTv'", TextView.class);
    tosignTvView = view;
    // The listener is debounced, so taps that come before the next frame after a handled click are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpDialog target = this.target;
    // A second call fails here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIv = null;
    target.tosignTv = null;
    target.closeIv = null;

    tosignTvView.setOnClickListener(null);
    tosignTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
