/*
 * Wires a ZZOneAdapter.NorHolder to its row view. It looks up three TextViews and the clickable
 * LinearLayout by id and assigns them to the holder's fields. Unbinding nulls every field and
 * drops the holder reference.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

/** @noinspection IncompatibleAnnotationOnMethodOverride*/
public class ZZOneAdapter$NorHolder_ViewBinding implements Unbinder {
  private ZZOneAdapter.NorHolder target;

  @UiThread
  public ZZOneAdapter$NorHolder_ViewBinding(ZZOneAdapter.NorHolder target, View source) {
    this.target = target;

    target.noiTitleTv = Utils.findRequiredViewAsType(source, R.id.noi_title_tv, "field 'noiTitleTv'", TextView.class);
    target.noiTimeTv = Utils.findRequiredViewAsType(source, R.id.noi_time_tv, "field 'noiTimeTv'", TextView.class);
    target.noiContentTv = Utils.findRequiredViewAsType(source, R.id.noi_content_tv, "field 'noiContentTv'", TextView.class);
    // itemCl is looked up as a LinearLayout, so the layout's item_cl view must be a LinearLayout
    // or a subclass of it.
    target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZOneAdapter.NorHolder target = this.target;
    // Only one unbind per binding: the target is cleared first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noiTitleTv = null;
    target.noiTimeTv = null;
    target.noiContentTv = null;
    target.itemCl = null;
  }
}
