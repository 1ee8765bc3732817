/*
 * Looks up the login screen's views by id inside a source view, stores them in the fields of a
 * LoginActivity, and sends clicks on seven of them to that activity's onViewClicked. The
 * constructor does every lookup and listener wiring at once, so the layout must already be present
 * in the source. unbind reverses this by clearing the activity's fields and detaching each
 * listener, and it may run only once per instance.
 */
package com.eltavex.usermanage.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is also the marker that the bindings
   * are already gone.
   */
  private LoginActivity target;

  /**
   * Each View field of this kind keeps a clickable view so unbind can still detach its listener
   * after the activity's own field for it has been nulled.
   */
  private View btnLoginView;

  private View txtToRegisterView;

  private View txtForgetPwdView;

  private View txAlipayView;

  private View txtWechatView;

  private View txtQqView;

  private View txtStaffView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set; before
   * that, the first required lookup finds no matching id and throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the named type, and the
    // quoted field name goes into the message; these three views get no listener.
    target.lgLogoCiv = Utils.findRequiredViewAsType(source, R.id.lg_logo_civ, "field 'lgLogoCiv'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtLogin = Utils.findRequiredViewAsType(source, R.id.edtLogin, "field 'edtLogin'", EditText.class);
    // Clickable views are first found as plain Views so the same reference can be cast into the
    // activity field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The library's debouncing listener drops clicks that arrive too close together; all seven
    // views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToRegister, "field 'txtToRegister' and method 'onViewClicked'");
    target.txtToRegister = Utils.castView(view, R.id.txtToRegister, "field 'txtToRegister'", TextView.class);
    txtToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgetPwd, "field 'txtForgetPwd' and method 'onViewClicked'");
    target.txtForgetPwd = Utils.castView(view, R.id.txtForgetPwd, "field 'txtForgetPwd'", TextView.class);
    txtForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txAlipay, "field 'txAlipay' and method 'onViewClicked'");
    target.txAlipay = Utils.castView(view, R.id.txAlipay, "field 'txAlipay'", TextView.class);
    txAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWechat, "field 'txtWechat' and method 'onViewClicked'");
    target.txtWechat = Utils.castView(view, R.id.txtWechat, "field 'txtWechat'", TextView.class);
    txtWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtQq, "field 'txtQq' and method 'onViewClicked'");
    target.txtQq = Utils.castView(view, R.id.txtQq, "field 'txtQq'", TextView.class);
    txtQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtStaff, "field 'txtStaff' and method 'onViewClicked'");
    target.txtStaff = Utils.castView(view, R.id.txtStaff, "field 'txtStaff'", TextView.class);
    txtStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling lets the rest of the method clear fields while this.target
    // is already null, so a second call finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lgLogoCiv = null;
    target.edtPwd = null;
    target.edtLogin = null;
    target.btnLogin = null;
    target.txtToRegister = null;
    target.txtForgetPwd = null;
    target.txAlipay = null;
    target.txtWechat = null;
    target.txtQq = null;
    target.txtStaff = null;

    // Listeners are removed through the kept View references, so the views stop holding an inner
    // listener that points back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtToRegisterView.setOnClickListener(null);
    txtToRegisterView = null;
    txtForgetPwdView.setOnClickListener(null);
    txtForgetPwdView = null;
    txAlipayView.setOnClickListener(null);
    txAlipayView = null;
    txtWechatView.setOnClickListener(null);
    txtWechatView = null;
    txtQqView.setOnClickListener(null);
    txtQqView = null;
    txtStaffView.setOnClickListener(null);
    txtStaffView = null;
  }
}
