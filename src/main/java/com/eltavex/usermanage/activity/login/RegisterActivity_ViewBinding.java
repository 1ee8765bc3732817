/*
 * Finds the registration screen's nine views inside a source view, assigns them to the matching
 * fields of a RegisterActivity, and routes clicks on four of them to its onViewClicked. The
 * constructor does every lookup and all the wiring. unbind undoes this once, clearing the fields
 * and detaching the listeners, and it throws on a second call.
 */
package com.eltavex.usermanage.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four View fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View txtBackView;

  private View txtGetCodeView;

  private View btnRegisterView;

  private View txtXieYiView;

  /**
   * Searches the window's decor view, so it works only after the activity's layout is in place;
   * any required id that is absent makes the lookup throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are wired as they are found, while plain inputs are only assigned.
    view = Utils.findRequiredView(source, R.id.txtBack, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txtBack, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtGetCode, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txtGetCode, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtJobNumber = Utils.findRequiredViewAsType(source, R.id.edtJobNumber, "field 'edtJobNumber'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box is only assigned; the activity reads its state when register is clicked.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtXieYi, "field 'txtXieYi' and method 'onViewClicked'");
    target.txtXieYi = Utils.castView(view, R.id.txtXieYi, "field 'txtXieYi'", TextView.class);
    txtXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // makes a repeated call throw.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.edPhone = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.edtJobNumber = null;
    target.edtPwd = null;
    target.btnRegister = null;
    target.checkBox = null;
    target.txtXieYi = null;

    // Detaching the listeners drops the inner listener objects that still reference the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    txtXieYiView.setOnClickListener(null);
    txtXieYiView = null;
  }
}
