/*
 * Binds views for SearchShopActivity. The constructor looks up each view by id under a root view,
 * casts it into the activity's field, and gives the five tappable views a click listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fields and removing the
 * listeners. It can run only once, after construction.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.GoTopScrollview;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  /**
   * The views that received click listeners, kept so unbind can remove those listeners.
   */
  private View backIvView;
  private View txtSureView;
  private View txtSaleNumView;
  private View txtPriceView;
  private View txtTimeView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set;
   * SearchShopActivity calls setContentView before ButterKnife.bind.
   */
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an IllegalStateException when an id is absent under source, and
   * castView throws when the view has another type; the description strings name the field in
   * those messages. Each listener is a DebouncingOnClickListener, which drops repeated clicks that
   * arrive in quick succession.
   */
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'onViewClicked'");
    target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSaleNum, "field 'txtSaleNum' and method 'onViewClicked'");
    target.txtSaleNum = Utils.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'", TextView.class);
    txtSaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constrainRank = Utils.findRequiredViewAsType(source, R.id.constrainRank, "field 'constrainRank'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.txtPrice, "field 'txtPrice' and method 'onViewClicked'");
    target.txtPrice = Utils.castView(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    txtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTime, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txtTime, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.recycleRecommend = Utils.findRequiredViewAsType(source, R.id.recycleRecommend, "field 'recycleRecommend'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", GoTopScrollview.class);
    target.floatingBtn = Utils.findRequiredViewAsType(source, R.id.floatingBtn, "field 'floatingBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // target is cleared first, so a second unbind fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchEt = null;
    target.txtSure = null;
    target.titleLlt = null;
    target.txtSaleNum = null;
    target.constrainRank = null;
    target.txtPrice = null;
    target.txtTime = null;
    target.smartRefreshLayout = null;
    target.mRecycleview = null;
    target.imgEmpty = null;
    target.llRecommend = null;
    target.recycleRecommend = null;
    target.nestedScrollView = null;
    target.floatingBtn = null;

    // Removing each listener drops its reference to the activity held by the view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
    txtSaleNumView.setOnClickListener(null);
    txtSaleNumView = null;
    txtPriceView.setOnClickListener(null);
    txtPriceView = null;
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
  }
}
