/*
 * Connects StaffDetialEdtActivity's view fields to the views in its layout. Taps on ten of those
 * views go to the activity's single onViewClicked handler, which has to tell them apart by the
 * view it receives. The constructor does every lookup and wires every listener at once. unbind
 * undoes this by nulling the activity's fields and removing the listeners, and it may run only
 * once per binding.
 */
package com.eltavex.usermanage.staffhome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

/** Butter Knife binding for StaffDetialEdtActivity: looks up its views and sends their clicks to onViewClicked. */
public class StaffDetialEdtActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StaffDetialEdtActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields. This lets unbind remove
   * their listeners even after it has nulled the activity's references.
   */
  private View btnSureView;

  private View imgHeadView;

  private View ivBackView;

  private View txtAddView;

  private View txtAddressView;

  private View txtBirthdayView;

  private View txtSexView;

  private View txtTimeView;

  private View txtUserTypeView;

  private View toolbarMenuView;

  public StaffDetialEdtActivity_ViewBinding(StaffDetialEdtActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first. If a
    // required view is not found, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A required id that is missing, or a view of the
   * wrong type, throws an error that includes the quoted description.
   */
  public StaffDetialEdtActivity_ViewBinding(final StaffDetialEdtActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message points to both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    // castView checks the found view against TextView. Changing this view's type in the layout
    // breaks binding when the screen opens.
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    toolbarMenuView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler and passes itself as p0, so the activity
        // branches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast. No copy of them is kept in this
    // class, because there is no listener to remove later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtWechat = Utils.findRequiredViewAsType(source, R.id.edtWechat, "field 'edtWechat'", EditText.class);
    target.edtFixedTelephone = Utils.findRequiredViewAsType(source, R.id.edtFixedTelephone, "field 'edtFixedTelephone'", EditText.class);
    // txtTime, like the other pickers below, is both a field and a click source, so it is found,
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.txtTime, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txtTime, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.imgHead, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is only bound here. The activity sets its layout manager and fills it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.edtPersonCharge = Utils.findRequiredViewAsType(source, R.id.edtPersonCharge, "field 'edtPersonCharge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtAdd, "field 'txtAdd' and method 'onViewClicked'");
    target.txtAdd = Utils.castView(view, R.id.txtAdd, "field 'txtAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBirthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = Utils.castView(view, R.id.txtBirthday, "field 'txtBirthday'", TextView.class);
    txtBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUserType, "field 'txtUserType' and method 'onViewClicked'");
    target.txtUserType = Utils.castView(view, R.id.txtUserType, "field 'txtUserType'", TextView.class);
    txtUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txtSex, "field 'txtSex'", TextView.class);
    txtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once, which makes any repeated call fail
    // the check below.
    StaffDetialEdtActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later use of these fields gets
    // null.
    target.toolbarMenu = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtWechat = null;
    target.edtFixedTelephone = null;
    target.txtTime = null;
    target.txtAddress = null;
    target.btnSure = null;
    target.imgHead = null;
    target.mRecyclerView = null;
    target.edtPersonCharge = null;
    target.txtAdd = null;
    target.txtBirthday = null;
    target.txtUserType = null;
    target.txtSex = null;

    // Each listener is removed before its reference is dropped, so a view that is still on screen
    // stops calling the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    txtBirthdayView.setOnClickListener(null);
    txtBirthdayView = null;
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    txtUserTypeView.setOnClickListener(null);
    txtUserTypeView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
