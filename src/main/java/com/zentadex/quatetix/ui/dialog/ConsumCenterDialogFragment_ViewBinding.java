/*
 * Binds the payment sheet's views to its fields and attaches debouncing click listeners.
 * rl_dialog_bg, tv_charge and ll_container go to onViewClilced, and the three pay rows go to
 * onViewClicked. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind then nulls the target's fields and throws if called twice.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ConsumCenterDialogFragment_ViewBinding implements Unbinder {
  private ConsumCenterDialogFragment target;

  /**
   * These six fields exist only so unbind can detach listeners; tv_charge and ll_container have no
   * field on the fragment.
   */
  private View dialogBgView;

  private View alipayView;

  private View wxpayView;

  private View qqpayView;

  private View chargeView;

  private View containerView;

  @UiThread
  public ConsumCenterDialogFragment_ViewBinding(final ConsumCenterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // rl_dialog_bg is both the mContentView field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_dialog_bg, "field 'mContentView' and method 'onViewClilced'");
    target.mContentView = view;
    dialogBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClilced(v);
      }
    });
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTv'", TextView.class);
    target.mKubiTv = Utils.findRequiredViewAsType(source, R.id.tv_kubi, "field 'mKubiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    // castView checks that the view found is a RelativeLayout before assigning the field, and the
    // description text names the field in its error.
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qqpay, "field 'rlQqpay' and method 'onViewClicked'");
    target.rlQqpay = Utils.castView(view, R.id.rl_qqpay, "field 'rlQqpay'", RelativeLayout.class);
    qqpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is bound here; the fragment keeps no field for the charge link or the
    // container.
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClilced'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClilced(v);
      }
    });
    // Attaching a listener makes the container clickable, so taps inside the sheet stop here
    // rather than reaching the background.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClilced'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClilced(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumCenterDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTypeTv = null;
    target.mMoneyTv = null;
    target.mKubiTv = null;
    target.rlAlipay = null;
    target.rlWxpay = null;
    target.rlQqpay = null;

    // Each of the six listeners is removed and its reference dropped, so the views hold no
    // callback into the fragment.
    dialogBgView.setOnClickListener(null);
    dialogBgView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    qqpayView.setOnClickListener(null);
    qqpayView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
