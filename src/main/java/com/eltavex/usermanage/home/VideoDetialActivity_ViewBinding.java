/*
 * Binds VideoDetialActivity: finds the required imgLeftBack view, stores it in the activity and
 * forwards its debounced clicks to the no-argument onViewClicked. unbind clears the field and the
 * listener, and throws if called twice.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class VideoDetialActivity_ViewBinding implements Unbinder {
  private VideoDetialActivity target;

  private View imgLeftBackView;

  /**
   * Takes the window's decor view as root, so setContentView must run first.
   */
  public VideoDetialActivity_ViewBinding(VideoDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetialActivity_ViewBinding(final VideoDetialActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftBack = null;

    // Removing the listener drops the view's reference to the activity.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
  }
}
