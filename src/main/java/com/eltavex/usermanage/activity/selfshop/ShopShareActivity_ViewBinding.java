/*
 * Connects ShopShareActivity's annotated fields to views in its layout and routes taps on the
 * back, save and share views to onViewClicked. The constructor looks up each required view by id,
 * casting it where a type is declared. It keeps the three clickable views so unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package com.eltavex.usermanage.activity.selfshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ShopShareActivity target;

  private View backIvView;

  private View ascSaveTvView;

  private View ascShareTvView;

  @UiThread
  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    // With only the activity given, the window's decor view is the search root, so views anywhere
    // in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareActivity_ViewBinding(final ShopShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error raised if the
    // id is not found under source.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Each of the three click listeners forwards to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    // ascView is looked up without a cast because the field is declared as a plain View.
    target.ascView = Utils.findRequiredView(source, R.id.asc_view, "field 'ascView'");
    target.ascCiv = Utils.findRequiredViewAsType(source, R.id.asc_civ, "field 'ascCiv'", CircleImageView.class);
    target.ascNameTv = Utils.findRequiredViewAsType(source, R.id.asc_name_tv, "field 'ascNameTv'", TextView.class);
    target.ascQrIv = Utils.findRequiredViewAsType(source, R.id.asc_qr_iv, "field 'ascQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.asc_save_tv, "field 'ascSaveTv' and method 'onViewClicked'");
    target.ascSaveTv = Utils.castView(view, R.id.asc_save_tv, "field 'ascSaveTv'", TextView.class);
    ascSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asc_share_tv, "field 'ascShareTv' and method 'onViewClicked'");
    target.ascShareTv = Utils.castView(view, R.id.asc_share_tv, "field 'ascShareTv'", TextView.class);
    ascShareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCl = Utils.findRequiredViewAsType(source, R.id.ll_cl, "field 'llCl'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.ascView = null;
    target.ascCiv = null;
    target.ascNameTv = null;
    target.ascQrIv = null;
    target.ascSaveTv = null;
    target.ascShareTv = null;
    target.llCl = null;

    // The listeners are removed so these views no longer hold a path back to the activity through
    // the binding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ascSaveTvView.setOnClickListener(null);
    ascSaveTvView = null;
    ascShareTvView.setOnClickListener(null);
    ascShareTvView = null;
  }
}
