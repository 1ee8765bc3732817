/*
 * Connects MyShopCartActivity's view fields to the views in its layout and sends clicks from seven
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by id, type-checks it, assigns it to the activity and attaches a debounced listener where
 * needed. It also keeps the clickable views in its own fields, so unbind can later clear the
 * activity's fields and detach every listener. Bind once per layout and call unbind at most once,
 * since a second call throws.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class MyShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private MyShopCartActivity target;

  /**
   * These click views are held here, apart from the activity's fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View imgLeftBackClick;
  private View txtRightClick;
  private View txtEmptyClick;
  private View txtSelectAllClick;
  private View txtToPayClick;
  private View txtSelectDeleteClick;
  private View txtToDeleteClick;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the required lookups below fail.
   */
  public MyShopCartActivity_ViewBinding(MyShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopCartActivity_ViewBinding(final MyShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description string when the id is
    // absent, so a layout mismatch shows up at bind time rather than as a later null field.
    target.includeTitle = Utils.findRequiredView(source, R.id.includeTitle, "field 'includeTitle'");
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same kind of message on
    // a type mismatch.
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackClick = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener calls this same method, so onViewClicked has to tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRight, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txtRight, "field 'txtRight'", TextView.class);
    txtRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not always match layout ids: mRecyclerView comes from recyclerview and srlAll
    // from smartRefreshLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty' and method 'onViewClicked'");
    target.txtEmpty = Utils.castView(view, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    txtEmptyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlAll = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlAll'", SmartRefreshLayout.class);
    target.rlBottomPay = Utils.findRequiredViewAsType(source, R.id.rlBottomPay, "field 'rlBottomPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSelectAll, "field 'txtSelectAll' and method 'onViewClicked'");
    target.txtSelectAll = Utils.castView(view, R.id.txtSelectAll, "field 'txtSelectAll'", TextView.class);
    txtSelectAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectPrice = Utils.findRequiredViewAsType(source, R.id.txtSelectPrice, "field 'txtSelectPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtToPay, "field 'txtToPay' and method 'onViewClicked'");
    target.txtToPay = Utils.castView(view, R.id.txtToPay, "field 'txtToPay'", TextView.class);
    txtToPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete bar and the pay bar are both bound unconditionally, so both ids must exist in the
    // layout.
    target.rlBottomDelete = Utils.findRequiredViewAsType(source, R.id.rlBottomDelete, "field 'rlBottomDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSelectDelete, "field 'txtSelectDelete' and method 'onViewClicked'");
    target.txtSelectDelete = Utils.castView(view, R.id.txtSelectDelete, "field 'txtSelectDelete'", TextView.class);
    txtSelectDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDelete, "field 'txtToDelete' and method 'onViewClicked'");
    target.txtToDelete = Utils.castView(view, R.id.txtToDelete, "field 'txtToDelete'", TextView.class);
    txtToDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopCartActivity target = this.target;
    // A second unbind ends here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its view references once bindings are dropped.
    target.includeTitle = null;
    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.mRecyclerView = null;
    target.txtEmpty = null;
    target.srlAll = null;
    target.rlBottomPay = null;
    target.txtSelectAll = null;
    target.txtSelectPrice = null;
    target.txtToPay = null;
    target.rlBottomDelete = null;
    target.txtSelectDelete = null;
    target.txtToDelete = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    imgLeftBackClick.setOnClickListener(null);
    imgLeftBackClick = null;
    txtRightClick.setOnClickListener(null);
    txtRightClick = null;
    txtEmptyClick.setOnClickListener(null);
    txtEmptyClick = null;
    txtSelectAllClick.setOnClickListener(null);
    txtSelectAllClick = null;
    txtToPayClick.setOnClickListener(null);
    txtToPayClick = null;
    txtSelectDeleteClick.setOnClickListener(null);
    txtSelectDeleteClick = null;
    txtToDeleteClick.setOnClickListener(null);
    txtToDeleteClick = null;
  }
}
