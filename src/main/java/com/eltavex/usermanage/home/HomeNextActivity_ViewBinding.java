/*
 * Assigns the grid, empty-text and refresh-layout fields of a HomeNextActivity and routes clicks
 * on the imgLeftBack view to its no-argument onViewClicked. unbind clears these fields and
 * detaches that listener, and it throws if called twice.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class HomeNextActivity_ViewBinding implements Unbinder {
  private HomeNextActivity target;

  private View imgLeftBackView;

  public HomeNextActivity_ViewBinding(HomeNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeNextActivity_ViewBinding(final HomeNextActivity target, View source) {
    this.target = target;

    View view;
    target.recMain = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recMain'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.srlAll = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlAll'", SmartRefreshLayout.class);
    // No field receives this view; it is kept only so unbind can remove the listener, and the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "method 'onViewClicked'");
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMain = null;
    target.txtEmpty = null;
    target.srlAll = null;

    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
  }
}
