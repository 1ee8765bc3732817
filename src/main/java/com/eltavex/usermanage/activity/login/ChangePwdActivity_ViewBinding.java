/*
 * Looks up ChangePwdActivity's annotated views from the activity's decor view and assigns them to
 * its fields. Clicks on back_iv, btnSure and txtGetCode go to onViewClicked through debouncing
 * listeners. The clickable views are held so unbind can remove their listeners. unbind also nulls
 * the bound fields and throws if called twice.
 */
package com.eltavex.usermanage.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View backIvView;

  private View btnSureView;

  private View txtGetCodeView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw; the string names the field and method for that
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edtPwdOld = Utils.findRequiredViewAsType(source, R.id.edtPwdOld, "field 'edtPwdOld'", EditText.class);
    target.edtPwdNew = Utils.findRequiredViewAsType(source, R.id.edtPwdNew, "field 'edtPwdNew'", EditText.class);
    target.edtPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.edtPwdNewAgain, "field 'edtPwdNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method is bound for txtGetCode: the view is required to exist but is never
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.txtGetCode, "method 'onViewClicked'");
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.edPhone = null;
    target.edtPwdOld = null;
    target.edtPwdNew = null;
    target.edtPwdNewAgain = null;
    target.btnSure = null;

    // Detaching listeners removes the anonymous classes' references back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
  }
}
