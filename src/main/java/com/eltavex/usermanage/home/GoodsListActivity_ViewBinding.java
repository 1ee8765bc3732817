/*
 * Binds the views of a GoodsListActivity layout to its fields with ButterKnife, wires five of them
 * to the activity's onViewClicked(View), and undoes both in unbind. The constructor looks up each
 * id under the source view and assigns the typed field. For clickable views it also keeps the raw
 * View, so unbind can later remove that view's listener. The binding holds the target reference;
 * once unbind clears it, a second unbind throws.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private GoodsListActivity target;

  /**
   * Held only so unbind can detach the click listener; the typed field on the target is cleared
   * separately.
   */
  private View imgLeftBackView;

  private View txtDefaultView;

  private View txtSaleNumView;

  private View txtPriceHightView;

  private View txtPriceLowView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * content.
   */
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.includeTitle = Utils.findRequiredView(source, R.id.includeTitle, "field 'includeTitle'");
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. castView then checks that the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackView = view;
    // Every clickable view passes itself to the same onViewClicked, so the activity must tell the
    // buttons apart by the view it receives. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtDefault, "field 'txtDefault' and method 'onViewClicked'");
    target.txtDefault = Utils.castView(view, R.id.txtDefault, "field 'txtDefault'", TextView.class);
    txtDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaleNum, "field 'txtSaleNum' and method 'onViewClicked'");
    target.txtSaleNum = Utils.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'", TextView.class);
    txtSaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.constrainRank = Utils.findRequiredViewAsType(source, R.id.constrainRank, "field 'constrainRank'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.txtPriceHight, "field 'txtPriceHight' and method 'onViewClicked'");
    target.txtPriceHight = Utils.castView(view, R.id.txtPriceHight, "field 'txtPriceHight'", TextView.class);
    txtPriceHightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPriceLow, "field 'txtPriceLow' and method 'onViewClicked'");
    target.txtPriceLow = Utils.castView(view, R.id.txtPriceLow, "field 'txtPriceLow'", TextView.class);
    txtPriceLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // Clearing the target before touching any field makes a second unbind fail at this check
    // instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitle = null;
    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtDefault = null;
    target.txtSaleNum = null;
    target.constrainRank = null;
    target.txtPriceHight = null;
    target.txtPriceLow = null;
    target.smartRefreshLayout = null;
    target.mRecycleview = null;
    target.imgEmpty = null;

    // Listeners are removed through the stored views because the target fields are already null at
    // this point.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    txtDefaultView.setOnClickListener(null);
    txtDefaultView = null;
    txtSaleNumView.setOnClickListener(null);
    txtSaleNumView = null;
    txtPriceHightView.setOnClickListener(null);
    txtPriceHightView = null;
    txtPriceLowView.setOnClickListener(null);
    txtPriceLowView = null;
  }
}
