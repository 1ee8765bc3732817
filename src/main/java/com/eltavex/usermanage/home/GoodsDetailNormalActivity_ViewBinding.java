/*
 * Binds GoodsDetailNormalActivity's views and click handling through Butter Knife's helper calls.
 * The constructor looks up each required id under `source` and writes the view into the activity's
 * matching field. For views that take clicks, it also keeps the view in a private field and
 * attaches a debouncing listener that forwards to `target.onViewClicked`. `unbind()` reverses all
 * of this by clearing the activity's fields, detaching every listener and dropping the stored
 * views. It is meant to run once after binding, since a second call throws.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;
import com.youth.banner.Banner;

public class GoodsDetailNormalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`; `unbind()` sets it to null, which is how a
   * repeated call is detected.
   */
  private GoodsDetailNormalActivity target;

  /**
   * Each of these view fields is kept only so `unbind()` can remove the click listener that was
   * attached to it.
   */
  private View backIvView;
  private View txtGetQuanView;
  private View imgShareView;
  private View clGuiGeView;
  private View txtGoodsParameterView;
  private View gdLookmoreTvView;
  private View gdTocartTvView;
  private View txtAddShopCartView;
  private View txtToBuyView;
  private View txtServerView;

  public GoodsDetailNormalActivity_ViewBinding(GoodsDetailNormalActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found. The content view must already be set when this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailNormalActivity_ViewBinding(final GoodsDetailNormalActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent under `source`. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler, so the activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // `findRequiredViewAsType` does the lookup and the cast in one step; a view of the wrong class
    // fails with an error naming the field.
    target.gdBanner = Utils.findRequiredViewAsType(source, R.id.gd_banner, "field 'gdBanner'", Banner.class);
    target.txtPriceUnit = Utils.findRequiredViewAsType(source, R.id.txtPriceUnit, "field 'txtPriceUnit'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txtOriginalPrice, "field 'txtOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtGetQuan, "field 'txtGetQuan' and method 'onViewClicked'");
    target.txtGetQuan = Utils.castView(view, R.id.txtGetQuan, "field 'txtGetQuan'", TextView.class);
    txtGetQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txtGoodsName, "field 'txtGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddressSend = Utils.findRequiredViewAsType(source, R.id.txtAddressSend, "field 'txtAddressSend'", TextView.class);
    target.txtStockNum = Utils.findRequiredViewAsType(source, R.id.txtStockNum, "field 'txtStockNum'", TextView.class);
    target.txtSaleNum = Utils.findRequiredViewAsType(source, R.id.txtSaleNum, "field 'txtSaleNum'", TextView.class);
    target.constraintPl = Utils.findRequiredViewAsType(source, R.id.constraintPl, "field 'constraintPl'", ConstraintLayout.class);
    target.llGuoGe = Utils.findRequiredViewAsType(source, R.id.llGuoGe, "field 'llGuoGe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clGuiGe, "field 'clGuiGe' and method 'onViewClicked'");
    target.clGuiGe = Utils.castView(view, R.id.clGuiGe, "field 'clGuiGe'", ConstraintLayout.class);
    clGuiGeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGuiGe = Utils.findRequiredViewAsType(source, R.id.txtGuiGe, "field 'txtGuiGe'", TextView.class);
    target.gdCommentnumTv = Utils.findRequiredViewAsType(source, R.id.gd_commentnum_tv, "field 'gdCommentnumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtGoodsParameter, "field 'txtGoodsParameter' and method 'onViewClicked'");
    target.txtGoodsParameter = Utils.castView(view, R.id.txtGoodsParameter, "field 'txtGoodsParameter'", TextView.class);
    txtGoodsParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_lookmore_tv, "field 'gdLookmoreTv' and method 'onViewClicked'");
    target.gdLookmoreTv = Utils.castView(view, R.id.gd_lookmore_tv, "field 'gdLookmoreTv'", TextView.class);
    gdLookmoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gdCommentRv = Utils.findRequiredViewAsType(source, R.id.gd_comment_rv, "field 'gdCommentRv'", RecyclerView.class);
    target.gdWeb = Utils.findRequiredViewAsType(source, R.id.gd_web, "field 'gdWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.gd_tocart_tv, "field 'gdTocartTv' and method 'onViewClicked'");
    target.gdTocartTv = Utils.castView(view, R.id.gd_tocart_tv, "field 'gdTocartTv'", TextView.class);
    gdTocartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddShopCart, "field 'txtAddShopCart' and method 'onViewClicked'");
    target.txtAddShopCart = Utils.castView(view, R.id.txtAddShopCart, "field 'txtAddShopCart'", TextView.class);
    txtAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToBuy, "field 'txtToBuy' and method 'onViewClicked'");
    target.txtToBuy = Utils.castView(view, R.id.txtToBuy, "field 'txtToBuy'", TextView.class);
    txtToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `txtServer` is bound only for clicks, so there is no activity field to assign and none to
    // clear in `unbind()`.
    view = Utils.findRequiredView(source, R.id.txtServer, "method 'onViewClicked'");
    txtServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailNormalActivity target = this.target;
    // Makes a second `unbind()` fail loudly instead of calling `setOnClickListener` on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views that belong to a torn-down layout.
    target.backIv = null;
    target.gdBanner = null;
    target.txtPriceUnit = null;
    target.txtPrice = null;
    target.txtOriginalPrice = null;
    target.txtGetQuan = null;
    target.txtGoodsName = null;
    target.imgShare = null;
    target.txtAddressSend = null;
    target.txtStockNum = null;
    target.txtSaleNum = null;
    target.constraintPl = null;
    target.llGuoGe = null;
    target.clGuiGe = null;
    target.txtGuiGe = null;
    target.gdCommentnumTv = null;
    target.txtGoodsParameter = null;
    target.gdLookmoreTv = null;
    target.gdCommentRv = null;
    target.gdWeb = null;
    target.gdTocartTv = null;
    target.txtPoint = null;
    target.txtAddShopCart = null;
    target.txtToBuy = null;

    // The anonymous listeners capture `target`, so removing them keeps the views from holding the
    // activity after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    txtGetQuanView.setOnClickListener(null);
    txtGetQuanView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    clGuiGeView.setOnClickListener(null);
    clGuiGeView = null;
    txtGoodsParameterView.setOnClickListener(null);
    txtGoodsParameterView = null;
    gdLookmoreTvView.setOnClickListener(null);
    gdLookmoreTvView = null;
    gdTocartTvView.setOnClickListener(null);
    gdTocartTvView = null;
    txtAddShopCartView.setOnClickListener(null);
    txtAddShopCartView = null;
    txtToBuyView.setOnClickListener(null);
    txtToBuyView = null;
    txtServerView.setOnClickListener(null);
    txtServerView = null;
  }
}
