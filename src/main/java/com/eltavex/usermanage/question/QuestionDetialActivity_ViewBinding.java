/*
 * Binds the views of a QuestionDetialActivity layout into the activity's fields and wires three of
 * them, iv_back, txtZan and llPl, to its onViewClicked handler; unbind undoes all of it. The
 * constructor looks up each id in the source view and fails with the given description when a
 * required view is missing or has the wrong type. It keeps each clickable view in its own field.
 * unbind clears the activity's fields and removes the listeners from those kept views. It may run
 * only once per binding, since a second call finds target null and throws.
 */
package com.eltavex.usermanage.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class QuestionDetialActivity_ViewBinding implements Unbinder {
  private QuestionDetialActivity target;

  /**
   * Views that got a click listener, kept here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View ivBackView;
  private View txtZanView;
  private View llPlView;

  /**
   * Binds against the window's decor view, so every id is searched for in the whole activity
   * window.
   */
  public QuestionDetialActivity_ViewBinding(QuestionDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetialActivity_ViewBinding(final QuestionDetialActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler and goes into the exception message
    // when iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks. All three clickable views
    // route to the same onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one step; a missing id or a view of another
    // class throws IllegalStateException naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtUseType = Utils.findRequiredViewAsType(source, R.id.txtUseType, "field 'txtUseType'", TextView.class);
    target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtCxt = Utils.findRequiredViewAsType(source, R.id.txtCxt, "field 'txtCxt'", TextView.class);
    target.txtCxtDetial = Utils.findRequiredViewAsType(source, R.id.txtCxtDetial, "field 'txtCxtDetial'", TextView.class);
    target.photoNine = Utils.findRequiredViewAsType(source, R.id.photoNine, "field 'photoNine'", BGANinePhotoLayout.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txtPl, "field 'txtPl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtZan, "field 'txtZan' and method 'onViewClicked'");
    target.txtZan = Utils.castView(view, R.id.txtZan, "field 'txtZan'", TextView.class);
    txtZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llPl, "field 'llPl' and method 'onViewClicked'");
    target.llPl = Utils.castView(view, R.id.llPl, "field 'llPl'", LinearLayout.class);
    llPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetialActivity target = this.target;
    // A second unbind on the same binding fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding drops its reference to the activity
    // even though the local copy is still used below.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtUseType = null;
    target.txtCropsName = null;
    target.txtTime = null;
    target.txtCxt = null;
    target.txtCxtDetial = null;
    target.photoNine = null;
    target.txtDelete = null;
    target.txtPl = null;
    target.txtZan = null;
    target.mRecyclerView = null;
    target.txtEmpty = null;
    target.smartRefreshLayout = null;
    target.llPl = null;

    // The listeners hold the activity through target, so they are detached to stop clicks reaching
    // the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtZanView.setOnClickListener(null);
    txtZanView = null;
    llPlView.setOnClickListener(null);
    llPlView = null;
  }
}
