/*
 * Connects the recognition result screen's views to its activity. The constructor resolves seven
 * required views by id under the source view and stores them on the target: the title bar, the
 * picture, the failure panel with its retake button, and the result list. Only the back arrow and
 * the retake button get debounced click listeners, and both forward to the activity's
 * onViewClicked, which switches on the view id. unbind must follow binding exactly once; it nulls
 * every bound field and detaches both listeners.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class AiResultActivity_ViewBinding implements Unbinder {
  private AiResultActivity target;

  /**
   * Held so unbind can remove the back arrow's listener.
   */
  private View imgLeftBackView;

  private View txtTakeAgainView;

  public AiResultActivity_ViewBinding(AiResultActivity target) {
    // Binding against the decor view lets ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AiResultActivity_ViewBinding(final AiResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    // castView throws if the view found for this id is not an ImageView, so a type mismatch in the
    // layout fails here.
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
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.viewFail = Utils.findRequiredViewAsType(source, R.id.viewFail, "field 'viewFail'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.txtTakeAgain, "field 'txtTakeAgain' and method 'onViewClicked'");
    target.txtTakeAgain = Utils.castView(view, R.id.txtTakeAgain, "field 'txtTakeAgain'", TextView.class);
    txtTakeAgainView = view;
    // Both listeners call the same handler; the clicked view's id tells it whether to go back or
    // retake.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AiResultActivity target = this.target;
    // A null target means unbind already ran, and a repeat call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.imgPicture = null;
    target.viewFail = null;
    target.txtTakeAgain = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    txtTakeAgainView.setOnClickListener(null);
    txtTakeAgainView = null;
  }
}
