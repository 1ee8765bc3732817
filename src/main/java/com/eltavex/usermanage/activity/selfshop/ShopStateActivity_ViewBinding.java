/*
 * Connects a ShopStateActivity to its views. The constructor finds each id under a root view,
 * casts it to the field's type and stores it on the activity; unbind later clears those fields.
 * The one-argument constructor uses the window's decor view as that root, so the layout must
 * already be set. Only the back icon and the title text get click listeners, and both forward to
 * onViewClicked. The binder keeps those two views so unbind can detach the listeners. unbind can
 * run once; a second call throws.
 */
package com.eltavex.usermanage.activity.selfshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class ShopStateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that is how a repeated unbind is detected.
   */
  private ShopStateActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the listener's inner class holds the
   * activity.
   */
  private View backIvView;

  private View titleTvView;

  public ShopStateActivity_ViewBinding(ShopStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopStateActivity_ViewBinding(final ShopStateActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, quoting this description, when the id
    // is missing under source. A layout lacking back_iv therefore fails here rather than at a
    // later use.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener passes on a click and then ignores further clicks until a reset
    // posted to the main thread has run. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listeners. findRequiredViewAsType finds and casts in one step,
    // and throws if the view is missing or of another type.
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.ssTv0 = Utils.findRequiredViewAsType(source, R.id.ss_tv0, "field 'ssTv0'", TextView.class);
    target.ssTv00 = Utils.findRequiredViewAsType(source, R.id.ss_tv00, "field 'ssTv00'", TextView.class);
    target.ssTv01 = Utils.findRequiredViewAsType(source, R.id.ss_tv01, "field 'ssTv01'", TextView.class);
    target.ssTv02 = Utils.findRequiredViewAsType(source, R.id.ss_tv02, "field 'ssTv02'", TextView.class);
    target.ssTv03 = Utils.findRequiredViewAsType(source, R.id.ss_tv03, "field 'ssTv03'", TextView.class);
    target.ssPriceTv00 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv00, "field 'ssPriceTv00'", TextView.class);
    target.ssPriceTv01 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv01, "field 'ssPriceTv01'", TextView.class);
    target.ssPriceTv02 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv02, "field 'ssPriceTv02'", TextView.class);
    target.ssPriceTv03 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv03, "field 'ssPriceTv03'", TextView.class);
    target.ssCv0 = Utils.findRequiredViewAsType(source, R.id.ss_cv0, "field 'ssCv0'", CardView.class);
    target.ssTv1 = Utils.findRequiredViewAsType(source, R.id.ss_tv1, "field 'ssTv1'", TextView.class);
    target.ssTv10 = Utils.findRequiredViewAsType(source, R.id.ss_tv10, "field 'ssTv10'", TextView.class);
    target.ssTv11 = Utils.findRequiredViewAsType(source, R.id.ss_tv11, "field 'ssTv11'", TextView.class);
    target.ssTv12 = Utils.findRequiredViewAsType(source, R.id.ss_tv12, "field 'ssTv12'", TextView.class);
    target.ssTv13 = Utils.findRequiredViewAsType(source, R.id.ss_tv13, "field 'ssTv13'", TextView.class);
    target.ssPriceTv10 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv10, "field 'ssPriceTv10'", TextView.class);
    target.ssPriceTv11 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv11, "field 'ssPriceTv11'", TextView.class);
    target.ssPriceTv12 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv12, "field 'ssPriceTv12'", TextView.class);
    target.ssPriceTv13 = Utils.findRequiredViewAsType(source, R.id.ss_price_tv13, "field 'ssPriceTv13'", TextView.class);
    target.ssCv1 = Utils.findRequiredViewAsType(source, R.id.ss_cv1, "field 'ssCv1'", CardView.class);
  }

  @Override
  public void unbind() {
    ShopStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind call hits the null check above.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.signTv = null;
    target.titleLlt = null;
    target.ssTv0 = null;
    target.ssTv00 = null;
    target.ssTv01 = null;
    target.ssTv02 = null;
    target.ssTv03 = null;
    target.ssPriceTv00 = null;
    target.ssPriceTv01 = null;
    target.ssPriceTv02 = null;
    target.ssPriceTv03 = null;
    target.ssCv0 = null;
    target.ssTv1 = null;
    target.ssTv10 = null;
    target.ssTv11 = null;
    target.ssTv12 = null;
    target.ssTv13 = null;
    target.ssPriceTv10 = null;
    target.ssPriceTv11 = null;
    target.ssPriceTv12 = null;
    target.ssPriceTv13 = null;
    target.ssCv1 = null;

    // Listeners are removed as well as the fields cleared, because each listener still references
    // the activity through target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
  }
}
