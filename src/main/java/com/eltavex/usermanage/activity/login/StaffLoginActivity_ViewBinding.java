/*
 * Looks up StaffLoginActivity's logo, job number, password and login button by id and assigns them
 * to its fields. Login button clicks are routed to onViewClicked, and unbind undoes both. The
 * one-argument constructor searches from the window's decor view. Each lookup throws if the id is
 * missing or has the wrong type, naming the field.
 */
package com.eltavex.usermanage.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class StaffLoginActivity_ViewBinding implements Unbinder {
  private StaffLoginActivity target;

  private View btnLoginView;

  public StaffLoginActivity_ViewBinding(StaffLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffLoginActivity_ViewBinding(final StaffLoginActivity target, View source) {
    this.target = target;

    View view;
    target.lgLogoCiv = Utils.findRequiredViewAsType(source, R.id.lg_logo_civ, "field 'lgLogoCiv'", ImageView.class);
    target.edtJobNumber = Utils.findRequiredViewAsType(source, R.id.edtJobNumber, "field 'edtJobNumber'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StaffLoginActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lgLogoCiv = null;
    target.edtJobNumber = null;
    target.edtPwd = null;
    target.btnLogin = null;

    // Clearing the listener drops the view's last reference to the activity held by this binding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
