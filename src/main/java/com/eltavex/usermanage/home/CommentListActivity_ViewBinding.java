/*
 * Connects CommentListActivity's annotated fields to the views of its layout and sends clicks on
 * back_iv and title_tv to onViewClicked through debouncing listeners. The constructor resolves
 * each required id and stores the view on the activity. unbind nulls those fields and removes both
 * listeners, and it may be called only once.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

/**
 * Keeps the two clickable views separately so unbind can detach their listeners after the activity
 * fields are cleared.
 */
public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View backIvView;

  private View titleTvView;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the decor view as the lookup root, which needs setContentView to have run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_tv is bound both as titleTv and as a click source, matching the two ids listed on
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast to their field types; they get no listener.
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.normalRv = Utils.findRequiredViewAsType(source, R.id.normal_rv, "field 'normalRv'", RecyclerView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodataTv'", TextView.class);
    target.norSrl = Utils.findRequiredViewAsType(source, R.id.nor_srl, "field 'norSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.normalRv = null;
    target.nodataTv = null;
    target.norSrl = null;

    // Removing the listeners stops late clicks from reaching an activity whose view fields are now
    // null.
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
  }
}
