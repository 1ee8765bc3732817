/*
 * Connects MyMemorandumActivity's annotated fields to views looked up in a source view, and routes
 * clicks on imgLeftBack and rlRight to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. Each lookup throws if the view is missing or has the wrong
 * type. unbind undoes all of this once: it clears the target, nulls every bound field and removes
 * both click listeners.
 */
package com.eltavex.usermanage.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class MyMemorandumActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields. It is set to null after unbind, which marks the
   * binding as cleared.
   */
  private MyMemorandumActivity target;

  /**
   * Holds the imgLeftBack view so unbind can remove its click listener.
   */
  private View view7f09024c;

  /**
   * Holds the rlRight view so unbind can remove its click listener.
   */
  private View view7f09040a;

  @UiThread
  public MyMemorandumActivity_ViewBinding(MyMemorandumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemorandumActivity_ViewBinding(final MyMemorandumActivity target, View source) {
    this.target = target;

    View view;
    target.includeTitle = Utils.findRequiredView(source, R.id.includeTitle, "field 'includeTitle'");
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    view7f09024c = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The same view is both stored in rlRight and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txtRight, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
    target.recMain = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recMain'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.srlAll = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlAll'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemorandumActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitle = null;
    target.imgLeftBack = null;
    target.txtTitle = null;
    target.rlRight = null;
    target.txtRight = null;
    target.imgRight = null;
    target.llTop = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.recMain = null;
    target.txtEmpty = null;
    target.srlAll = null;

    // Removing the listeners drops the views' references to the activity, whose fields were nulled
    // above.
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
