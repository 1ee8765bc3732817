/*
 * Wires a DialogShare to its inflated view. The constructor finds four TextViews by id, assigns
 * them to the fragment's fields and gives each one a click listener that forwards to
 * onViewClicked. It keeps its own reference to each view so that unbind can detach the listeners
 * later, and calling unbind twice throws.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  /**
   * Held separately from the fragment's fields because unbind nulls those fields first and still
   * needs the views to remove their listeners.
   */
  private View txtCancleView;
  private View tvShareCopyView;
  private View tvShareQqView;
  private View tvShareWeixinView;

  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // and castView throws when the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txtCancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = Utils.castView(view, R.id.txtCancle, "field 'txtCancle'", TextView.class);
    txtCancleView = view;
    // Debounced so a quick double tap does not dismiss the dialog and fire the share callback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copy, "field 'tv_share_copy' and method 'onViewClicked'");
    target.tv_share_copy = Utils.castView(view, R.id.tv_share_copy, "field 'tv_share_copy'", TextView.class);
    tvShareCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tv_share_qq' and method 'onViewClicked'");
    target.tv_share_qq = Utils.castView(view, R.id.tv_share_qq, "field 'tv_share_qq'", TextView.class);
    tvShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin, "field 'tv_share_weixin' and method 'onViewClicked'");
    target.tv_share_weixin = Utils.castView(view, R.id.tv_share_weixin, "field 'tv_share_weixin'", TextView.class);
    tvShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogShare target = this.target;
    // This check makes unbind single-use; onDestroyView relies on it being called exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancle = null;
    target.tv_share_copy = null;
    target.tv_share_qq = null;
    target.tv_share_weixin = null;

    // Each view's listener is cleared so the anonymous listener, which holds target, no longer
    // ties the fragment to the view tree.
    txtCancleView.setOnClickListener(null);
    txtCancleView = null;
    tvShareCopyView.setOnClickListener(null);
    tvShareCopyView = null;
    tvShareQqView.setOnClickListener(null);
    tvShareQqView = null;
    tvShareWeixinView.setOnClickListener(null);
    tvShareWeixinView = null;
  }
}
