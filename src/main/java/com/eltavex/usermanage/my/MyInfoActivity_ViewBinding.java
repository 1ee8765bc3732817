/*
 * Links MyInfoActivity's annotated fields to views in its layout and sends taps on seven views to
 * onViewClicked. The one-argument constructor looks views up under the activity window's decor
 * view, while the two-argument one searches any given root. Each clickable view is kept in its own
 * field so unbind can remove its listener later. unbind clears the target's fields and those
 * listeners, and it may run only once.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.view.JYImageViewPlus;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private MyInfoActivity target;

  /**
   * These seven fields hold the clickable views so unbind can remove their listeners. The btnSave
   * view is held only here, because the activity has no field for it.
   */
  private View view2131296428;

  private View view2131296872;

  private View view2131296896;

  private View view2131296968;

  private View view2131296989;

  private View view2131297526;

  private View view2131297672;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296896 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked, so a
    // double tap does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no field here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_tou, "field 'imgTou' and method 'onViewClicked'");
    target.imgTou = Utils.castView(view, R.id.img_tou, "field 'imgTou'", JYImageViewPlus.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickname, "field 'edtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'txtSex'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtJobNum = Utils.findRequiredViewAsType(source, R.id.txtJobNum, "field 'txtJobNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = Utils.castView(view, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSave is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.imgTou = null;
    target.edtNickname = null;
    target.llSex = null;
    target.txtSex = null;
    target.tvMobile = null;
    target.txtAddress = null;
    target.txtJobNum = null;
    target.llMobile = null;

    // The listeners are removed so the views no longer call into the released target.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
