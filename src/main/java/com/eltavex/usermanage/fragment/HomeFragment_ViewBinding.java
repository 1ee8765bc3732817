/*
 * Connects HomeFragment's fields to views found by id in the given root view. Nine of those views
 * forward clicks to the fragment's single onViewClicked. The constructor does all lookups at once.
 * unbind then nulls the fragment's fields, detaches the click listeners and drops its own
 * references, and may run only once.
 */
package com.eltavex.usermanage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eltavex.usermanage.dyh.tool.GoTopScrollview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lzj.gallery.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

/** Butter Knife binding for HomeFragment: looks up its views and sends their clicks to onViewClicked. */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them after the
   * fragment's fields are nulled.
   */
  private View hfMessageTvView;

  private View hfTosearchTvView;

  private View llNoticeView;

  private View txtTypeView;

  private View txtSignView;

  private View txtCompanyProfileView;

  private View txtCompanyStyleView;

  private View floatingBtnView;

  private View txtAiView;

  /**
   * Each required lookup fails with an exception naming the field if the id is absent from source
   * or the view has a different type. So the layout must contain every one of these ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message points to both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.hf_tosearch_tv, "field 'hfTosearchTv' and method 'onViewClicked'");
    target.hfTosearchTv = Utils.castView(view, R.id.hf_tosearch_tv, "field 'hfTosearchTv'", TextView.class);
    hfTosearchTvView = view;
    // Butter Knife's debouncing listeners share one enabled flag. A second click on any of these
    // views before the main thread runs its next posted task is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method, which therefore has to tell the views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hf_message_tv, "field 'hfMessageTv' and method 'onViewClicked'");
    target.hfMessageTv = Utils.castView(view, R.id.hf_message_tv, "field 'hfMessageTv'", ImageView.class);
    hfMessageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", GoTopScrollview.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", Banner.class);
    target.verticalRollingView = Utils.findRequiredViewAsType(source, R.id.verticalRollingView, "field 'verticalRollingView'", VerticalRollingTextView.class);
    view = Utils.findRequiredView(source, R.id.llNotice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtType, "field 'txtType' and method 'onViewClicked'");
    target.txtType = Utils.castView(view, R.id.txtType, "field 'txtType'", TextView.class);
    txtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSign, "field 'txtSign' and method 'onViewClicked'");
    target.txtSign = Utils.castView(view, R.id.txtSign, "field 'txtSign'", TextView.class);
    txtSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and gallery are only bound here; their adapters and data are set by the
    // fragment.
    target.recyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerviewRecommend, "field 'recyclerviewRecommend'", RecyclerView.class);
    target.titleLlt = Utils.findRequiredViewAsType(source, R.id.title_llt, "field 'titleLlt'", LinearLayout.class);
    target.bannerGallery = Utils.findRequiredViewAsType(source, R.id.bannerGallery, "field 'bannerGallery'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.txtCompanyProfile, "field 'txtCompanyProfile' and method 'onViewClicked'");
    target.txtCompanyProfile = Utils.castView(view, R.id.txtCompanyProfile, "field 'txtCompanyProfile'", TextView.class);
    txtCompanyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCompanyStyle, "field 'txtCompanyStyle' and method 'onViewClicked'");
    target.txtCompanyStyle = Utils.castView(view, R.id.txtCompanyStyle, "field 'txtCompanyStyle'", TextView.class);
    txtCompanyStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAi, "field 'txtAi' and method 'onViewClicked'");
    target.txtAi = Utils.castView(view, R.id.txtAi, "field 'txtAi'", TextView.class);
    txtAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating button is bound last, so any earlier missing id throws before it is reached.
    view = Utils.findRequiredView(source, R.id.floatingBtn, "field 'floatingBtn' and method 'onViewClicked'");
    target.floatingBtn = Utils.castView(view, R.id.floatingBtn, "field 'floatingBtn'", FloatingActionButton.class);
    floatingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment should call this when its view is destroyed, so it stops holding views from a
   * discarded hierarchy.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding already counts as released while the rest of
    // the cleanup runs.
    this.target = null;

    target.hfTosearchTv = null;
    target.hfMessageTv = null;
    target.smartRefreshLayout = null;
    target.nestedScrollView = null;
    target.bannerHome = null;
    target.verticalRollingView = null;
    target.llNotice = null;
    target.llTitle = null;
    target.txtType = null;
    target.txtSign = null;
    target.recyclerviewRecommend = null;
    target.titleLlt = null;
    target.bannerGallery = null;
    target.txtCompanyProfile = null;
    target.txtCompanyStyle = null;
    target.txtAi = null;
    target.floatingBtn = null;

    // Removing the listeners stops any further click on a surviving view from reaching the
    // fragment after unbind.
    hfMessageTvView.setOnClickListener(null);
    hfMessageTvView = null;
    hfTosearchTvView.setOnClickListener(null);
    hfTosearchTvView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    txtTypeView.setOnClickListener(null);
    txtTypeView = null;
    txtSignView.setOnClickListener(null);
    txtSignView = null;
    txtCompanyProfileView.setOnClickListener(null);
    txtCompanyProfileView = null;
    txtCompanyStyleView.setOnClickListener(null);
    txtCompanyStyleView = null;
    floatingBtnView.setOnClickListener(null);
    floatingBtnView = null;
    txtAiView.setOnClickListener(null);
    txtAiView = null;
  }
}
