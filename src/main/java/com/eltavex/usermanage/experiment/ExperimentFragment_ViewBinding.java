/*
 * Fills and clears the two ButterKnife-annotated fields of ExperimentFragment. The constructor
 * looks up the tab strip and pager in the given root view and fails if either id is missing or has
 * another type.
 */
package com.eltavex.usermanage.experiment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavex.usermanage.R;

public class ExperimentFragment_ViewBinding implements Unbinder {
  private ExperimentFragment target;

  public ExperimentFragment_ViewBinding(ExperimentFragment target, View source) {
    this.target = target;

    target.slidingTablayoutTwo = Utils.findRequiredViewAsType(source, R.id.slidingTablayoutTwo, "field 'slidingTablayoutTwo'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExperimentFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.slidingTablayoutTwo = null;
    target.viewPager = null;
  }
}
