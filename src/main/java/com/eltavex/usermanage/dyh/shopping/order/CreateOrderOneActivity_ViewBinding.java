/*
 * Looks up the views of the activity's layout inside a given root view, stores them in the
 * activity's fields and attaches click handlers, then reverses all of it in unbind. The
 * constructor does every lookup and listener setup at once, so the layout must already be inflated
 * when it runs. Four views (back_iv, acd_cl, rlYunFei and co_sure_tv) all route to the activity's
 * single onViewClicked, which has to tell them apart by the clicked view. unbind nulls each
 * activity field, detaches those four listeners, and may run only once per binding.
 */
package com.eltavex.usermanage.dyh.shopping.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class CreateOrderOneActivity_ViewBinding implements Unbinder {
  private CreateOrderOneActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields have been set to null.
   */
  private View backIvClickView;

  private View acdClClickView;

  private View rlYunFeiClickView;

  private View coSureTvClickView;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's whole view tree; the content view must already be set when this runs.
   */
  public CreateOrderOneActivity_ViewBinding(CreateOrderOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderOneActivity_ViewBinding(final CreateOrderOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles its
    // next message, so taps in very quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; if the view is of a different
    // class than the one named, this throws.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.acdNameTv = Utils.findRequiredViewAsType(source, R.id.acd_name_tv, "field 'acdNameTv'", TextView.class);
    target.acdPhoneTv = Utils.findRequiredViewAsType(source, R.id.acd_phone_tv, "field 'acdPhoneTv'", TextView.class);
    target.acdAddressTv = Utils.findRequiredViewAsType(source, R.id.acd_address_tv, "field 'acdAddressTv'", TextView.class);
    target.acdNoaddressTv = Utils.findRequiredViewAsType(source, R.id.acd_noaddress_tv, "field 'acdNoaddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acd_cl, "field 'acdCl' and method 'onViewClicked'");
    target.acdCl = Utils.castView(view, R.id.acd_cl, "field 'acdCl'", ConstraintLayout.class);
    acdClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cogIv = Utils.findRequiredViewAsType(source, R.id.cog_iv, "field 'cogIv'", ImageView.class);
    target.cogNameTv = Utils.findRequiredViewAsType(source, R.id.cog_name_tv, "field 'cogNameTv'", TextView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txtGuige, "field 'txtGuige'", TextView.class);
    target.cogPriceTv = Utils.findRequiredViewAsType(source, R.id.cog_price_tv, "field 'cogPriceTv'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    // cogView is kept as a plain View, so any view class is accepted for this id.
    target.cogView = Utils.findRequiredView(source, R.id.cog_view, "field 'cogView'");
    target.cogTv10 = Utils.findRequiredViewAsType(source, R.id.cog_tv10, "field 'cogTv10'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.icaNumcheckLlt = Utils.findRequiredViewAsType(source, R.id.ica_numcheck_llt, "field 'icaNumcheckLlt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlYunFei, "field 'rlYunFei' and method 'onViewClicked'");
    target.rlYunFei = Utils.castView(view, R.id.rlYunFei, "field 'rlYunFei'", RelativeLayout.class);
    rlYunFeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaoJi = Utils.findRequiredViewAsType(source, R.id.tvXiaoJi, "field 'tvXiaoJi'", TextView.class);
    target.price01Tv = Utils.findRequiredViewAsType(source, R.id.price01_tv, "field 'price01Tv'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.co_sure_tv, "field 'coSureTv' and method 'onViewClicked'");
    target.coSureTv = Utils.castView(view, R.id.co_sure_tv, "field 'coSureTv'", TextView.class);
    coSureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderOneActivity target = this.target;
    // A second call finds target already null and throws, so the listener views below are never
    // detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; code that reads
    // them afterwards gets null.
    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.acdNameTv = null;
    target.acdPhoneTv = null;
    target.acdAddressTv = null;
    target.acdNoaddressTv = null;
    target.acdCl = null;
    target.cogIv = null;
    target.cogNameTv = null;
    target.txtGuige = null;
    target.cogPriceTv = null;
    target.txtNum = null;
    target.cogView = null;
    target.cogTv10 = null;
    target.tvNum = null;
    target.icaNumcheckLlt = null;
    target.rlYunFei = null;
    target.tvXiaoJi = null;
    target.price01Tv = null;
    target.tvTotalCount = null;
    target.tvPriceTotal = null;
    target.coSureTv = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds the activity, so
    // the views no longer keep it reachable.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    acdClClickView.setOnClickListener(null);
    acdClClickView = null;
    rlYunFeiClickView.setOnClickListener(null);
    rlYunFeiClickView = null;
    coSureTvClickView.setOnClickListener(null);
    coSureTvClickView = null;
  }
}
