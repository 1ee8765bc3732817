/*
 * Binds PayDialog's views to the inflated layout by resource id. tv0 is bound without a handler,
 * and each of the four option views is assigned to its field and given a debouncing click listener
 * that calls onViewClicked. The binding keeps its own reference to each clicked view so unbind can
 * detach those listeners. unbind also clears the dialog's fields and throws if it is called a
 * second time.
 */
package com.eltavex.usermanage.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View payCloseTvClick;
  private View payCodeTvClick;
  private View payAlipayTvClick;
  private View payWechatTvClick;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    View view;
    // tv0 is only looked up and cast to TextView, with no click handler.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_close_tv, "field 'payCloseTv' and method 'onViewClicked'");
    target.payCloseTv = Utils.castView(view, R.id.pay_close_tv, "field 'payCloseTv'", TextView.class);
    payCloseTvClick = view;
    // The debouncing listener suppresses a rapid repeat click before it forwards the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_code_tv, "field 'payCodeTv' and method 'onViewClicked'");
    target.payCodeTv = Utils.castView(view, R.id.pay_code_tv, "field 'payCodeTv'", TextView.class);
    payCodeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay_tv, "field 'payAlipayTv' and method 'onViewClicked'");
    target.payAlipayTv = Utils.castView(view, R.id.pay_alipay_tv, "field 'payAlipayTv'", TextView.class);
    payAlipayTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wechat_tv, "field 'payWechatTv' and method 'onViewClicked'");
    target.payWechatTv = Utils.castView(view, R.id.pay_wechat_tv, "field 'payWechatTv'", TextView.class);
    payWechatTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // target is set to null just below, which makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv0 = null;
    target.payCloseTv = null;
    target.payCodeTv = null;
    target.payAlipayTv = null;
    target.payWechatTv = null;

    // Detaching each listener drops the anonymous listener's reference to the dialog held by the
    // view.
    payCloseTvClick.setOnClickListener(null);
    payCloseTvClick = null;
    payCodeTvClick.setOnClickListener(null);
    payCodeTvClick = null;
    payAlipayTvClick.setOnClickListener(null);
    payAlipayTvClick = null;
    payWechatTvClick.setOnClickListener(null);
    payWechatTvClick = null;
  }
}
