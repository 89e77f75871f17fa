/*
 * Binds TaskActivity's view fields from a view tree and routes clicks on eight views to the
 * activity's single onViewClicked method. The constructor looks up each required view by id and
 * casts it into the matching activity field. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing click listener. unbind nulls the activity's fields,
 * detaches those listeners and clears this binding. It may run only once and throws if called
 * again. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content must already be set when it runs.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Target of the binding; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TaskActivity activity;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener later.
   */
  private View adStateView;

  private View adViewView;

  private View dayChangeView;

  private View dayStateView;

  private View continueChangeView;

  private View threeStateView;

  private View payStateView;

  private View daySignView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity activity) {
    // Using the decor view lets lookups reach every view in the window, not just one subtree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ad_state, "field 'mAdStateTv' and method 'onViewClicked'");
    activity.mAdStateTv = Utils.castView(view, R.id.tv_ad_state, "field 'mAdStateTv'", TextView.class);
    adStateView = view;
    // The debouncing listener drops a click that follows another too quickly, which stops double
    // taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view reports to the same method, so onViewClicked must tell them apart
        // by the clicked view's id.
        activity.onViewClicked(clicked);
      }
    });
    // Views that only need a field and no click handler are looked up and cast in a single call.
    activity.mAdDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_ad_detail, "field 'mAdDetailTv'", TextView.class);
    activity.mAdDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'mAdDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_view, "field 'mAdViewTv' and method 'onViewClicked'");
    activity.mAdViewTv = Utils.castView(view, R.id.tv_ad_view, "field 'mAdViewTv'", TextView.class);
    adViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_change, "field 'mDayChangeBtn' and method 'onViewClicked'");
    activity.mDayChangeBtn = Utils.castView(view, R.id.tv_day_change, "field 'mDayChangeBtn'", TextView.class);
    dayChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_state, "field 'mDayStateTv' and method 'onViewClicked'");
    activity.mDayStateTv = Utils.castView(view, R.id.tv_day_state, "field 'mDayStateTv'", TextView.class);
    dayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.mDayiconIv = Utils.findRequiredViewAsType(source, R.id.iv_dayicon, "field 'mDayiconIv'", ImageView.class);
    activity.mDayDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_day_detail, "field 'mDayDetailTv'", TextView.class);
    activity.mDayDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_day_description, "field 'mDayDescriptionTv'", TextView.class);
    // The id tv_three_change binds to the field mContinueChangeBtn; the id and field names differ
    // here.
    view = Utils.findRequiredView(source, R.id.tv_three_change, "field 'mContinueChangeBtn' and method 'onViewClicked'");
    activity.mContinueChangeBtn = Utils.castView(view, R.id.tv_three_change, "field 'mContinueChangeBtn'", TextView.class);
    continueChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_state, "field 'mThreeStateTv' and method 'onViewClicked'");
    activity.mThreeStateTv = Utils.castView(view, R.id.tv_three_state, "field 'mThreeStateTv'", TextView.class);
    threeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.mThreeiconIv = Utils.findRequiredViewAsType(source, R.id.iv_threeicon, "field 'mThreeiconIv'", ImageView.class);
    activity.mThreeDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_three_detail, "field 'mThreeDetailTv'", TextView.class);
    activity.mThreeProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_three_progress, "field 'mThreeProgressTv'", TextView.class);
    activity.mThreeDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_three_description, "field 'mThreeDescriptionTv'", TextView.class);
    activity.mPayDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'mPayDetailTv'", TextView.class);
    activity.mPayDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_description, "field 'mPayDescriptionTv'", TextView.class);
    // The id tv_topay binds to the field mPayStateTv, which is also clickable.
    view = Utils.findRequiredView(source, R.id.tv_topay, "field 'mPayStateTv' and method 'onViewClicked'");
    activity.mPayStateTv = Utils.castView(view, R.id.tv_topay, "field 'mPayStateTv'", TextView.class);
    payStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // This view gets only a click handler and no activity field, which is why unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_day_sign, "method 'onViewClicked'");
    daySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity activity = this.activity;
    // A second unbind fails fast instead of calling methods on views that have already been
    // cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a second call always reaches the
    // exception above.
    this.activity = null;
    activity.mAdStateTv = null;
    activity.mAdDetailTv = null;
    activity.mAdDescriptionTv = null;
    activity.mAdViewTv = null;
    activity.mDayChangeBtn = null;
    activity.mDayStateTv = null;
    activity.mDayiconIv = null;
    activity.mDayDetailTv = null;
    activity.mDayDescriptionTv = null;
    activity.mContinueChangeBtn = null;
    activity.mThreeStateTv = null;
    activity.mThreeiconIv = null;
    activity.mThreeDetailTv = null;
    activity.mThreeProgressTv = null;
    activity.mThreeDescriptionTv = null;
    activity.mPayDetailTv = null;
    activity.mPayDescriptionTv = null;
    activity.mPayStateTv = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    adStateView.setOnClickListener(null);
    adStateView = null;
    adViewView.setOnClickListener(null);
    adViewView = null;
    dayChangeView.setOnClickListener(null);
    dayChangeView = null;
    dayStateView.setOnClickListener(null);
    dayStateView = null;
    continueChangeView.setOnClickListener(null);
    continueChangeView = null;
    threeStateView.setOnClickListener(null);
    threeStateView = null;
    payStateView.setOnClickListener(null);
    payStateView = null;
    daySignView.setOnClickListener(null);
    daySignView = null;
  }
}
