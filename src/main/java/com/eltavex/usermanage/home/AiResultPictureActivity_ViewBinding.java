/*
 * Connects AiResultPictureActivity's annotated view fields and its back-button click to the views
 * of its layout, and undoes this in unbind. The constructor looks up each view by id, stores it on
 * the activity and wraps the back button's click in a debouncing listener; unbind clears the
 * fields and that listener.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

/**
 * Holds the target and the back-button view so unbind can release both.
 */
public class AiResultPictureActivity_ViewBinding implements Unbinder {
  private AiResultPictureActivity target;

  private View imgLeftBackView;

  public AiResultPictureActivity_ViewBinding(AiResultPictureActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  public AiResultPictureActivity_ViewBinding(final AiResultPictureActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txtRight, "field 'txtRight'", TextView.class);
    target.photoNine = Utils.findRequiredViewAsType(source, R.id.photoNine, "field 'photoNine'", BGANinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    AiResultPictureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.photoNine = null;

    // Detaches the listener so the view stops forwarding clicks to the cleared activity.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
  }
}
