/*
 * Binds EvaluateActivity's views: each required view is looked up by id under the given root and
 * cast into the matching field, and the back and publish views forward clicks to onViewClicked
 * through DebouncingOnClickListener. unbind reverses this by clearing the fields and removing the
 * two click listeners.
 */
package com.eltavex.usermanage.dyh.evaluate;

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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View backIvView;

  private View signTvView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; onCreate
   * calls ButterKnife.bind after setContentView.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'signTv' and method 'onViewClicked'");
    target.signTv = Utils.castView(view, R.id.sign_tv, "field 'signTv'", TextView.class);
    signTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.normalRv = Utils.findRequiredViewAsType(source, R.id.normal_rv, "field 'normalRv'", RecyclerView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodataTv'", TextView.class);
    target.norSrl = Utils.findRequiredViewAsType(source, R.id.nor_srl, "field 'norSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.normalRv = null;
    target.nodataTv = null;
    target.norSrl = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    signTvView.setOnClickListener(null);
    signTvView = null;
  }
}
