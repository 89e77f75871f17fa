/*
 * Connects the task fragment's fields to views found in the source layout, and routes clicks on
 * seven of those views to the fragment's single onViewClicked handler, which must tell them apart
 * by the clicked view. Each view that gets a listener is also kept in a field of its own, so
 * unbind can detach that listener later. Unbind can succeed only once; afterwards the fragment's
 * view fields are null and must not be used.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment taskFragment;

  /**
   * These references to the views that got click listeners exist only so unbind can remove those
   * listeners. They are needed because the fragment fields do not cover the read view, which has
   * no field.
   */
  private View dayStateView;

  private View dayChangeView;

  private View adStateView;

  private View threeChangeView;

  private View threeStateView;

  private View topayView;

  private View readView;

  /**
   * If a required view is missing from source or has the wrong type, the lookup throws with the
   * quoted field description, so the layout must contain every id used here.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment taskFragment, View source) {
    this.taskFragment = taskFragment;

    taskFragment.readTaskStatusRy = Utils.findRequiredViewAsType(source, R.ViewIds.ry_read_task_status, "field 'readTaskStatusRy'", RecyclerView.class);
    taskFragment.dayDetailTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_day_detail, "field 'dayDetailTv'", TextView.class);
    taskFragment.adDetailTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_ad_detail, "field 'adDetailTv'", TextView.class);
    taskFragment.dayDescriptionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_day_description, "field 'dayDescriptionTv'", TextView.class);
    taskFragment.adDescriptionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_ad_description, "field 'adDescriptionTv'", TextView.class);
    taskFragment.dayIconIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_dayicon, "field 'dayIconIv'", ImageView.class);
    View view;
    // For clickable views the lookup and the cast are split: the raw view is kept for the listener
    // and for unbind, while the cast copy goes into the fragment field.
    view = Utils.findRequiredView(source, R.ViewIds.tv_day_state, "field 'dayStateTv' and method 'onViewClicked'");
    taskFragment.dayStateTv = Utils.castView(view, R.ViewIds.tv_day_state, "field 'dayStateTv'", TextView.class);
    dayStateView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then forwards
    // the view so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_day_change, "field 'dayChangeTv' and method 'onViewClicked'");
    taskFragment.dayChangeTv = Utils.castView(view, R.ViewIds.tv_day_change, "field 'dayChangeTv'", TextView.class);
    dayChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_ad_state, "field 'adStateTv' and method 'onViewClicked'");
    taskFragment.adStateTv = Utils.castView(view, R.ViewIds.tv_ad_state, "field 'adStateTv'", TextView.class);
    adStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_three_change, "field 'threeChangeTv' and method 'onViewClicked'");
    taskFragment.threeChangeTv = Utils.castView(view, R.ViewIds.tv_three_change, "field 'threeChangeTv'", TextView.class);
    threeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_three_state, "field 'threeStateTv' and method 'onViewClicked'");
    taskFragment.threeStateTv = Utils.castView(view, R.ViewIds.tv_three_state, "field 'threeStateTv'", TextView.class);
    threeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    // Detail and description views bound here take no clicks, so they need no stored reference.
    taskFragment.payDescriptionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_pay_description, "field 'payDescriptionTv'", TextView.class);
    taskFragment.payDetailTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_pay_detail, "field 'payDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_topay, "field 'topayTv' and method 'onViewClicked'");
    taskFragment.topayTv = Utils.castView(view, R.ViewIds.tv_topay, "field 'topayTv'", TextView.class);
    topayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
    taskFragment.threeDetailTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_three_detail, "field 'threeDetailTv'", TextView.class);
    taskFragment.threeIconIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_threeicon, "field 'threeIconIv'", ImageView.class);
    taskFragment.threeProgressTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_three_progress, "field 'threeProgressTv'", TextView.class);
    taskFragment.threeDescriptionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_three_description, "field 'threeDescriptionTv'", TextView.class);
    // The read view is bound only for its click; the fragment has no field for it, so readView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.ViewIds.tv_read, "method 'onViewClicked'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        taskFragment.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment taskFragment = this.taskFragment;
    if (taskFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored fragment first makes any later unbind call hit the check above and
    // throw.
    this.taskFragment = null;

    // Nulling the view fields stops the fragment from holding these views after unbinding, so any
    // later use of them raises a NullPointerException.
    taskFragment.readTaskStatusRy = null;
    taskFragment.dayDetailTv = null;
    taskFragment.adDetailTv = null;
    taskFragment.dayDescriptionTv = null;
    taskFragment.adDescriptionTv = null;
    taskFragment.dayIconIv = null;
    taskFragment.dayStateTv = null;
    taskFragment.dayChangeTv = null;
    taskFragment.adStateTv = null;
    taskFragment.threeChangeTv = null;
    taskFragment.threeStateTv = null;
    taskFragment.payDescriptionTv = null;
    taskFragment.payDetailTv = null;
    taskFragment.topayTv = null;
    taskFragment.threeDetailTv = null;
    taskFragment.threeIconIv = null;
    taskFragment.threeProgressTv = null;
    taskFragment.threeDescriptionTv = null;

    // Listeners are removed before the references are dropped, so a click on a still-attached view
    // can no longer call into the unbound fragment.
    dayStateView.setOnClickListener(null);
    dayStateView = null;
    dayChangeView.setOnClickListener(null);
    dayChangeView = null;
    adStateView.setOnClickListener(null);
    adStateView = null;
    threeChangeView.setOnClickListener(null);
    threeChangeView = null;
    threeStateView.setOnClickListener(null);
    threeStateView = null;
    topayView.setOnClickListener(null);
    topayView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
