/*
 * Connects MyServerActivity's layout views to its fields and routes clicks on five of them to
 * onViewClicked. A constructor looks up each required view under a root view and casts it to the
 * field's type, and it attaches a debouncing listener to each clickable view. unbind then clears
 * the fields and listeners, and it may run only once per instance.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class MyServerActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null to detect a second call.
   */
  private MyServerActivity target;

  /**
   * References to the clickable views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View txtNumPhoneView;

  private View txtCopyPhoneView;

  private View txtCopyWechatView;

  private View txtCopyQQView;

  /**
   * With no explicit root, the window's decor view is searched, so views anywhere in the
   * activity's layout are found.
   */
  public MyServerActivity_ViewBinding(MyServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServerActivity_ViewBinding(final MyServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout missing any bound view breaks at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset from the
    // previous click has run on the main thread, which keeps a double tap from, for example,
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound for field access only and get no listener, so no View reference is
    // stored for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgTypePhone = Utils.findRequiredViewAsType(source, R.id.imgTypePhone, "field 'imgTypePhone'", ImageView.class);
    // The phone number view is both a field and a click target, matching its place in the
    // activity's @OnClick list so that tapping it dials.
    view = Utils.findRequiredView(source, R.id.txtNumPhone, "field 'txtNumPhone' and method 'onViewClicked'");
    target.txtNumPhone = Utils.castView(view, R.id.txtNumPhone, "field 'txtNumPhone'", TextView.class);
    txtNumPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCopyPhone, "field 'txtCopyPhone' and method 'onViewClicked'");
    target.txtCopyPhone = Utils.castView(view, R.id.txtCopyPhone, "field 'txtCopyPhone'", TextView.class);
    txtCopyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WeChat and QQ number views are display-only; only their copy buttons are bound to
    // clicks.
    target.txtNumWechat = Utils.findRequiredViewAsType(source, R.id.txtNumWechat, "field 'txtNumWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCopyWechat, "field 'txtCopyWechat' and method 'onViewClicked'");
    target.txtCopyWechat = Utils.castView(view, R.id.txtCopyWechat, "field 'txtCopyWechat'", TextView.class);
    txtCopyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtNumQQ = Utils.findRequiredViewAsType(source, R.id.txtNumQQ, "field 'txtNumQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCopyQQ, "field 'txtCopyQQ' and method 'onViewClicked'");
    target.txtCopyQQ = Utils.castView(view, R.id.txtCopyQQ, "field 'txtCopyQQ'", TextView.class);
    txtCopyQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyServerActivity target = this.target;
    // A second unbind throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.imgTypePhone = null;
    target.txtNumPhone = null;
    target.txtCopyPhone = null;
    target.txtNumWechat = null;
    target.txtCopyWechat = null;
    target.txtNumQQ = null;
    target.txtCopyQQ = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners, which capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtNumPhoneView.setOnClickListener(null);
    txtNumPhoneView = null;
    txtCopyPhoneView.setOnClickListener(null);
    txtCopyPhoneView = null;
    txtCopyWechatView.setOnClickListener(null);
    txtCopyWechatView = null;
    txtCopyQQView.setOnClickListener(null);
    txtCopyQQView = null;
  }
}
