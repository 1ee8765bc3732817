/*
 * Binds a CommentListAdapter.CommentHolder to the views of one comment row. The constructor looks
 * up each id under source, casts it to the field's type and stores it on the holder, throwing if
 * any view is missing or of another type. No listeners are set, so unbind only clears the holder's
 * fields and refuses a second call.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentListAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.CommentHolder target;

  public CommentListAdapter$CommentHolder_ViewBinding(CommentListAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // source is the row's root view, so these ids must come from the inflated item layout. The
    // holder's fields are non-null only after this constructor returns.
    target.iclImgCiv = Utils.findRequiredViewAsType(source, R.id.icl_img_civ, "field 'iclImgCiv'", CircleImageView.class);
    target.iclNameTv = Utils.findRequiredViewAsType(source, R.id.icl_name_tv, "field 'iclNameTv'", TextView.class);
    target.iclTimeTv = Utils.findRequiredViewAsType(source, R.id.icl_time_tv, "field 'iclTimeTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.iclContentTv = Utils.findRequiredViewAsType(source, R.id.icl_content_tv, "field 'iclContentTv'", TextView.class);
    target.iclIv0 = Utils.findRequiredViewAsType(source, R.id.icl_iv0, "field 'iclIv0'", ImageView.class);
    target.iclIv1 = Utils.findRequiredViewAsType(source, R.id.icl_iv1, "field 'iclIv1'", ImageView.class);
    target.iclIv2 = Utils.findRequiredViewAsType(source, R.id.icl_iv2, "field 'iclIv2'", ImageView.class);
    target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iclImgCiv = null;
    target.iclNameTv = null;
    target.iclTimeTv = null;
    target.ratingbar = null;
    target.iclContentTv = null;
    target.iclIv0 = null;
    target.iclIv1 = null;
    target.iclIv2 = null;
    target.itemCl = null;
  }
}
