/*
 * Holds direct references to the daily-sign calendar layout's ConstraintLayout root and eleven of
 * its descendant views, including a custom MonthSignView, so code showing this panel can update
 * them without searching the tree again. An instance comes from either inflate overload, which
 * builds the view tree and forwards it to bind, or from calling bind on a tree inflated elsewhere.
 * bind checks the eleven IDs one after another and constructs the binding only once all are
 * present; the first absent one aborts with an exception naming it.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.component.signcanlendar.MonthSignView;

public final class ViewDailySignExpandCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDailySignBottomIndcator;

  @NonNull
  public final ImageView ivDailySignNextIndcator;

  @NonNull
  public final ImageView ivDailySignPreIndcator;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final LinearLayout llDailySignBottomIndcator;

  /**
   * Declared as the app's MonthSignView class, so the layout element with this ID must be that
   * view or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MonthSignView msvDailySignMonthView;

  @NonNull
  public final RelativeLayout rlDailySign;

  @NonNull
  public final TextView tvDailySignAwardTip;

  @NonNull
  public final TextView tvDailySignDescription;

  @NonNull
  public final TextView tvDailySignOperate;

  @NonNull
  public final TextView tvDailySignRule;

  private ViewDailySignExpandCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDailySignBottomIndcator, @NonNull ImageView ivDailySignNextIndcator,
      @NonNull ImageView ivDailySignPreIndcator, @NonNull ImageView ivPrize,
      @NonNull LinearLayout llDailySignBottomIndcator, @NonNull MonthSignView msvDailySignMonthView,
      @NonNull RelativeLayout rlDailySign, @NonNull TextView tvDailySignAwardTip,
      @NonNull TextView tvDailySignDescription, @NonNull TextView tvDailySignOperate,
      @NonNull TextView tvDailySignRule) {
    this.rootView = rootView;
    this.ivDailySignBottomIndcator = ivDailySignBottomIndcator;
    this.ivDailySignNextIndcator = ivDailySignNextIndcator;
    this.ivDailySignPreIndcator = ivDailySignPreIndcator;
    this.ivPrize = ivPrize;
    this.llDailySignBottomIndcator = llDailySignBottomIndcator;
    this.msvDailySignMonthView = msvDailySignMonthView;
    this.rlDailySign = rlDailySign;
    this.tvDailySignAwardTip = tvDailySignAwardTip;
    this.tvDailySignDescription = tvDailySignDescription;
    this.tvDailySignOperate = tvDailySignOperate;
    this.tvDailySignRule = tvDailySignRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailySignExpandCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root carries
    // no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailySignExpandCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated root rather than
    // the parent; the explicit addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_sign_expand_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailySignExpandCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id is
    // reassigned before each search so it names the view that was not found. Example: if iv_prize
    // is absent, the first three lookups succeed, id holds iv_prize's ID at the break, and the
    // message names that resource.
    missingId: {
      id = R.ViewIds.iv_daily_sign_bottom_indcator;
      ImageView ivDailySignBottomIndcator = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignBottomIndcator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_daily_sign_next_indcator;
      ImageView ivDailySignNextIndcator = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignNextIndcator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_daily_sign_pre_indcator;
      ImageView ivDailySignPreIndcator = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignPreIndcator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.ViewIds.ll_daily_sign_bottom_indcator;
      LinearLayout llDailySignBottomIndcator = ViewBindings.findChildViewById(rootView, id);
      if (llDailySignBottomIndcator == null) {
        break missingId;
      }

      id = R.ViewIds.msv_daily_sign_month_view;
      MonthSignView msvDailySignMonthView = ViewBindings.findChildViewById(rootView, id);
      if (msvDailySignMonthView == null) {
        break missingId;
      }

      id = R.ViewIds.rl_daily_sign;
      RelativeLayout rlDailySign = ViewBindings.findChildViewById(rootView, id);
      if (rlDailySign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_award_tip;
      TextView tvDailySignAwardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignAwardTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_description;
      TextView tvDailySignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_operate;
      TextView tvDailySignOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignOperate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_rule;
      TextView tvDailySignRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignRule == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast fails with
      // ClassCastException unless the root is a ConstraintLayout.
      return new ViewDailySignExpandCalendarBinding((ConstraintLayout) rootView,
          ivDailySignBottomIndcator, ivDailySignNextIndcator, ivDailySignPreIndcator, ivPrize,
          llDailySignBottomIndcator, msvDailySignMonthView, rlDailySign, tvDailySignAwardTip,
          tvDailySignDescription, tvDailySignOperate, tvDailySignRule);
    }
    // getResourceName gives the package-qualified name of the ID, so the exception text is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
