/*
 * ButterKnife binding for MessageAdapter.MessageHolder. The constructor looks up the dot, title,
 * time, content and container views in the inflated row and assigns them to the holder's fields.
 * unbind clears those fields again.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageHolder target;

  public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source. The AsType variants also check the
    // view's class, so item_cl must be a ConstraintLayout.
    target.imDot = Utils.findRequiredView(source, R.id.im_dot, "field 'imDot'");
    target.imTitleTv = Utils.findRequiredViewAsType(source, R.id.im_title_tv, "field 'imTitleTv'", TextView.class);
    target.imTimeTv = Utils.findRequiredViewAsType(source, R.id.im_time_tv, "field 'imTimeTv'", TextView.class);
    target.imContentTv = Utils.findRequiredViewAsType(source, R.id.im_content_tv, "field 'imContentTv'", TextView.class);
    target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MessageHolder target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDot = null;
    target.imTitleTv = null;
    target.imTimeTv = null;
    target.imContentTv = null;
    target.itemCl = null;
  }
}
