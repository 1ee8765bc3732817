/*
 * Connects the photography-skills screen's views to its activity. The constructor finds each
 * required view by id under the source view, casts it, and stores it on the target. It also gives
 * the back arrow and the confirm text debounced click listeners that both forward to the
 * activity's onViewClicked. unbind may run only once after binding; it nulls the target's view
 * fields and removes both listeners so the views stop pointing back at the activity.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class AiPhotographySkillsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null here is how a second unbind call is
   * detected.
   */
  private AiPhotographySkillsActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View imgLeftBackView;

  private View txtSureView;

  public AiPhotographySkillsActivity_ViewBinding(AiPhotographySkillsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AiPhotographySkillsActivity_ViewBinding(final AiPhotographySkillsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent, so a
    // layout mismatch fails at bind time rather than on first use.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'onViewClicked'");
    target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiPhotographySkillsActivity target = this.target;
    // A second unbind fails loudly instead of silently dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.mRecyclerView = null;
    target.txtSure = null;

    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
  }
}
