/*
 * Connects FanCoilRaiseFragment's five fields to views in its layout and sends clicks on
 * tv_record, tv_charge and btn_donate to onViewClicked. Each required lookup throws if the view is
 * missing or has the wrong type. Clicks that come too close together are dropped by the debouncing
 * listener. unbind sets the fields to null and removes the listeners.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.SwitchButton;

public class FanCoilRaiseFragment_ViewBinding implements Unbinder {
  private FanCoilRaiseFragment target;

  private View recordView;

  private View chargeView;

  private View donateView;

  /**
   * The fields must be bound before initContentView runs, because setUpListener and fillWithData
   * use them without a null check.
   */
  @UiThread
  public FanCoilRaiseFragment_ViewBinding(final FanCoilRaiseFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRaisedTv = Utils.findRequiredViewAsType(source, R.id.tv_raised, "field 'mRaisedTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mValueEt'", EditText.class);
    target.mAutoRaiseSwithBtn = Utils.findRequiredViewAsType(source, R.id.switch_auto_raise, "field 'mAutoRaiseSwithBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate, "method 'onViewClicked'");
    donateView = view;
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
    FanCoilRaiseFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRaisedTv = null;
    target.mAccountTv = null;
    // Once these fields are null, a late presenter callback such as bindData would reach a null
    // view; only bindSealSetData checks for that.
    target.mValueEt = null;
    target.mAutoRaiseSwithBtn = null;

    // Removing each listener stops the kept views from reaching the fragment after unbind.
    recordView.setOnClickListener(null);
    recordView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    donateView.setOnClickListener(null);
    donateView = null;
  }
}
