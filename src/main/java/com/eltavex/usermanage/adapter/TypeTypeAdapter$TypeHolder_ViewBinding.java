/*
 * Wires a TypeTypeAdapter.TypeHolder to its row view by looking up the title TextView and the
 * TagFlowLayout by id and assigning them to the holder's fields. On unbind, it clears those fields
 * and releases the holder.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

/** @noinspection IncompatibleAnnotationOnMethodOverride*/
public class TypeTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private TypeTypeAdapter.TypeHolder target;

  @UiThread
  public TypeTypeAdapter$TypeHolder_ViewBinding(TypeTypeAdapter.TypeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // row or the view is not of the requested type.
    target.trTitleTv = Utils.findRequiredViewAsType(source, R.id.tr_title_tv, "field 'trTitleTv'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeTypeAdapter.TypeHolder target = this.target;
    // Unbinding is allowed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trTitleTv = null;
    target.idFlowlayout = null;
  }
}
