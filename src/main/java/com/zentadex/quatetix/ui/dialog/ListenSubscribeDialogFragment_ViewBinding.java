/*
 * Connects a ListenSubscribeDialogFragment to its layout for ButterKnife. The constructor assigns
 * the title, price, balance and label text fields. For the open-member, auto-subscribe and operate
 * buttons, it both stores the typed view and routes clicks to onViewClicked(View); the empty view
 * routes to the no-argument onViewClicked. unbind is allowed once; it nulls every field and
 * removes all four click listeners.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenSubscribeDialogFragment_ViewBinding implements Unbinder {
  private ListenSubscribeDialogFragment target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners.
   */
  private View openMemberView;

  private View autoSubscribeView;

  private View operateView;

  private View emptyView;

  @UiThread
  public ListenSubscribeDialogFragment_ViewBinding(final ListenSubscribeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredView(source, R.ViewIds.ll_content, "field 'mContentView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_price, "field 'mPriceTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mSubscribeTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_subscribe_label, "field 'mSubscribeTv'", TextView.class);
    // One lookup serves both the field and the click binding. findRequiredView fails if the id is
    // missing from the layout, and castView fails if the view is not the expected type.
    view = Utils.findRequiredView(source, R.ViewIds.btn_open_member, "field 'mOpenMemberTv' and method 'onViewClicked'");
    target.mOpenMemberTv = Utils.castView(view, R.ViewIds.btn_open_member, "field 'mOpenMemberTv'", TextView.class);
    openMemberView = view;
    // The clicked view p0 is passed on, so the fragment's switch on the view id can tell the three
    // buttons apart. Debouncing drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_auto_subscribe, "field 'mAutoSubscribeBtn' and method 'onViewClicked'");
    target.mAutoSubscribeBtn = Utils.castView(view, R.ViewIds.btn_auto_subscribe, "field 'mAutoSubscribeBtn'", ImageButton.class);
    autoSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_operate, "field 'mOperateBtn' and method 'onViewClicked'");
    target.mOperateBtn = Utils.castView(view, R.ViewIds.btn_operate, "field 'mOperateBtn'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.empty_view, "method 'onViewClicked'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The empty view uses the argument-free overload, which only dismisses the dialog.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenSubscribeDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mBalanceTv = null;
    target.mSubscribeTv = null;
    target.mOpenMemberTv = null;
    target.mAutoSubscribeBtn = null;
    target.mOperateBtn = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment.
    openMemberView.setOnClickListener(null);
    openMemberView = null;
    autoSubscribeView.setOnClickListener(null);
    autoSubscribeView = null;
    operateView.setOnClickListener(null);
    operateView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
