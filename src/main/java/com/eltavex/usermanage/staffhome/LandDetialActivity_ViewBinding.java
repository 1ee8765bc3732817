/*
 * Connects the land-detail activity's layout to its fields: the constructor looks up each view by
 * id, stores it on the activity, and gives nine of them a click listener that forwards to the
 * activity's onViewClicked. The nine clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after clearing every field on the activity. The constructor
 * must run after the activity's content view is set, and unbind can run only once.
 */
package com.eltavex.usermanage.staffhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class LandDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private LandDetialActivity target;

  /**
   * Each of the nine view fields holds a view that got a click listener, so unbind can detach it
   * later; views without listeners are stored only on the activity.
   */
  private View view7f090280;

  private View view7f090656;

  private View view7f090588;

  private View view7f090582;

  private View view7f090584;

  private View view7f090580;

  private View view7f090581;

  private View view7f090586;

  private View view7f090587;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; if the content view is not set yet, the lookups fail.
   */
  public LandDetialActivity_ViewBinding(LandDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every binding below writes straight into the activity's fields, so those fields cannot be
   * private.
   */
  public LandDetialActivity_ViewBinding(final LandDetialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description is
    // used in its error message; a layout that drops any of these ids breaks the activity at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView also checks that the found view really is an ImageView, failing the same way if the
    // layout changed its type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090280 = view;
    // The debouncing listener drops a rapid second click, so onViewClicked is not run twice for
    // one tap; the listener captures the final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in one call and are not kept anywhere
    // else.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Same three steps as the back button: find, cast, keep a reference for unbind, then attach
    // the shared click handler; onViewClicked must tell clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.txtTimeScreen, "field 'txtTimeScreen' and method 'onViewClicked'");
    target.txtTimeScreen = Utils.castView(view, R.id.txtTimeScreen, "field 'txtTimeScreen'", TextView.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLandName = Utils.findRequiredViewAsType(source, R.id.txtLandName, "field 'txtLandName'", TextView.class);
    target.txtLandArea = Utils.findRequiredViewAsType(source, R.id.txtLandArea, "field 'txtLandArea'", TextView.class);
    target.txtLandCrops = Utils.findRequiredViewAsType(source, R.id.txtLandCrops, "field 'txtLandCrops'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view7f090588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalOutput = Utils.findRequiredViewAsType(source, R.id.txtTotalOutput, "field 'txtTotalOutput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddGrowthRecord, "field 'txtAddGrowthRecord' and method 'onViewClicked'");
    target.txtAddGrowthRecord = Utils.castView(view, R.id.txtAddGrowthRecord, "field 'txtAddGrowthRecord'", TextView.class);
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Recycler views are bound only as fields; filling them is up to the activity.
    target.recyclerviewGrowthRecord = Utils.findRequiredViewAsType(source, R.id.recyclerviewGrowthRecord, "field 'recyclerviewGrowthRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAddPlantSituation, "field 'txtAddPlantSituation' and method 'onViewClicked'");
    target.txtAddPlantSituation = Utils.castView(view, R.id.txtAddPlantSituation, "field 'txtAddPlantSituation'", TextView.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewPlantSituation = Utils.findRequiredViewAsType(source, R.id.recyclerviewPlantSituation, "field 'recyclerviewPlantSituation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAddFertilizer, "field 'txtAddFertilizer' and method 'onViewClicked'");
    target.txtAddFertilizer = Utils.castView(view, R.id.txtAddFertilizer, "field 'txtAddFertilizer'", TextView.class);
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewFertilizer = Utils.findRequiredViewAsType(source, R.id.recyclerviewFertilizer, "field 'recyclerviewFertilizer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAddFertilizerSame, "field 'txtAddFertilizerSame' and method 'onViewClicked'");
    target.txtAddFertilizerSame = Utils.castView(view, R.id.txtAddFertilizerSame, "field 'txtAddFertilizerSame'", TextView.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewFertilizerSame = Utils.findRequiredViewAsType(source, R.id.recyclerviewFertilizerSame, "field 'recyclerviewFertilizerSame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAddTopdressing, "field 'txtAddTopdressing' and method 'onViewClicked'");
    target.txtAddTopdressing = Utils.castView(view, R.id.txtAddTopdressing, "field 'txtAddTopdressing'", TextView.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text field with no listener, so it is only nulled on unbind.
    target.txtTopdressingMoney = Utils.findRequiredViewAsType(source, R.id.txtTopdressingMoney, "field 'txtTopdressingMoney'", TextView.class);
    target.recyclerviewTopdressing = Utils.findRequiredViewAsType(source, R.id.recyclerviewTopdressing, "field 'recyclerviewTopdressing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAddYearEndSummary, "field 'txtAddYearEndSummary' and method 'onViewClicked'");
    target.txtAddYearEndSummary = Utils.castView(view, R.id.txtAddYearEndSummary, "field 'txtAddYearEndSummary'", TextView.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewYearEndSummary = Utils.findRequiredViewAsType(source, R.id.recyclerviewYearEndSummary, "field 'recyclerviewYearEndSummary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LandDetialActivity target = this.target;
    // A second call finds target already null and throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step throws, the next unbind call reports
    // the bindings as cleared.
    this.target = null;

    // Nulling every field drops the activity's references to the views; after unbind, the activity
    // must not use any of these fields.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.txtTimeScreen = null;
    target.txtLandName = null;
    target.txtLandArea = null;
    target.txtLandCrops = null;
    target.txtAddress = null;
    target.txtTotalOutput = null;
    target.txtAddGrowthRecord = null;
    target.recyclerviewGrowthRecord = null;
    target.txtAddPlantSituation = null;
    target.recyclerviewPlantSituation = null;
    target.txtAddFertilizer = null;
    target.recyclerviewFertilizer = null;
    target.txtAddFertilizerSame = null;
    target.recyclerviewFertilizerSame = null;
    target.txtAddTopdressing = null;
    target.txtTopdressingMoney = null;
    target.recyclerviewTopdressing = null;
    target.txtAddYearEndSummary = null;
    target.recyclerviewYearEndSummary = null;

    // Removing the listener matters because each anonymous listener still holds the activity
    // through its captured target, which would keep the activity reachable from the view.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
  }
}
