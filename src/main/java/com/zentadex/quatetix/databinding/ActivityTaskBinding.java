/*
 * Binds the activity_task layout, a LinearLayout root holding five ImageViews, one RelativeLayout
 * and sixteen TextViews that callers reach as public final fields. An instance can come from
 * inflate, which builds the tree and always ends in bind, or from calling bind on an existing
 * view. bind resolves twenty-two ids one after another, stores each in a local, and calls the
 * private constructor only when none is absent. The first missing id ends the search and becomes a
 * NullPointerException whose message carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * This is the same object as rootView, since bind passes the cast root for both, and getRoot
   * returns this field.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The image views are declared as ImageView, so any ImageView subclass in the layout under these
   * ids binds without error.
   */
  @NonNull
  public final ImageView ivDayicon;

  @NonNull
  public final ImageView ivPayicon;

  @NonNull
  public final ImageView ivTaskAd;

  @NonNull
  public final ImageView ivThreeicon;

  @NonNull
  public final ImageView lable1;

  @NonNull
  public final RelativeLayout rlDaySign;

  /**
   * Public alias of the root. Unlike the child fields, it needs no lookup, only a cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sixteen TextViews follow, each filled from the id with the matching snake_case name, for
   * example tv_ad_description for tvAdDescription.
   */
  @NonNull
  public final TextView tvAdDescription;

  @NonNull
  public final TextView tvAdDetail;

  @NonNull
  public final TextView tvAdState;

  @NonNull
  public final TextView tvAdView;

  @NonNull
  public final TextView tvDayChange;

  @NonNull
  public final TextView tvDayDescription;

  @NonNull
  public final TextView tvDayDetail;

  @NonNull
  public final TextView tvDayState;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final TextView tvThreeChange;

  @NonNull
  public final TextView tvThreeDescription;

  @NonNull
  public final TextView tvThreeDetail;

  @NonNull
  public final TextView tvThreeProgress;

  @NonNull
  public final TextView tvThreeState;

  @NonNull
  public final TextView tvTopay;

  /**
   * Takes twenty-four arguments: the root twice, then the twenty-two looked-up views in field
   * order. It is private, so only bind can construct an instance, and only after all checks pass.
   */
  private ActivityTaskBinding(@NonNull LinearLayout root, @NonNull ImageView ivDayicon,
      @NonNull ImageView ivPayicon, @NonNull ImageView ivTaskAd, @NonNull ImageView ivThreeicon,
      @NonNull ImageView lable1, @NonNull RelativeLayout rlDaySign, @NonNull LinearLayout rootView,
      @NonNull TextView tvAdDescription, @NonNull TextView tvAdDetail, @NonNull TextView tvAdState,
      @NonNull TextView tvAdView, @NonNull TextView tvDayChange, @NonNull TextView tvDayDescription,
      @NonNull TextView tvDayDetail, @NonNull TextView tvDayState,
      @NonNull TextView tvPayDescription, @NonNull TextView tvPayDetail,
      @NonNull TextView tvThreeChange, @NonNull TextView tvThreeDescription,
      @NonNull TextView tvThreeDetail, @NonNull TextView tvThreeProgress,
      @NonNull TextView tvThreeState, @NonNull TextView tvTopay) {
    this.root = root;
    this.ivDayicon = ivDayicon;
    this.ivPayicon = ivPayicon;
    this.ivTaskAd = ivTaskAd;
    this.ivThreeicon = ivThreeicon;
    this.lable1 = lable1;
    this.rlDaySign = rlDaySign;
    this.rootView = rootView;
    this.tvAdDescription = tvAdDescription;
    this.tvAdDetail = tvAdDetail;
    this.tvAdState = tvAdState;
    this.tvAdView = tvAdView;
    this.tvDayChange = tvDayChange;
    this.tvDayDescription = tvDayDescription;
    this.tvDayDetail = tvDayDetail;
    this.tvDayState = tvDayState;
    this.tvPayDescription = tvPayDescription;
    this.tvPayDetail = tvPayDetail;
    this.tvThreeChange = tvThreeChange;
    this.tvThreeDescription = tvThreeDescription;
    this.tvThreeDetail = tvThreeDetail;
    this.tvThreeProgress = tvThreeProgress;
    this.tvThreeState = tvThreeState;
    this.tvTopay = tvTopay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction. Every field is final, so these references never
    // change after bind.
    return root;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so with attachToParent false the view is left unattached
    // for the caller to add.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id in "id".
    int id;
    // The labeled block stands in for twenty-two nested ifs: each failed lookup breaks out with id
    // set, and only a full pass reaches the return.
    missingId: {
      id = R.id.iv_dayicon;
      // Each assignment casts the generic result, so a view under iv_dayicon that is not an
      // ImageView throws ClassCastException, which is not caught here.
      ImageView ivDayicon = ViewBindings.findChildViewById(rootView, id);
      if (ivDayicon == null) {
        break missingId;
      }

      id = R.id.iv_payicon;
      ImageView ivPayicon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayicon == null) {
        break missingId;
      }

      id = R.id.iv_task_ad;
      ImageView ivTaskAd = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAd == null) {
        break missingId;
      }

      id = R.id.iv_threeicon;
      ImageView ivThreeicon = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeicon == null) {
        break missingId;
      }

      // Looked up like the other image views, with the field and the id sharing the spelling
      // lable1.
      id = R.id.lable1;
      ImageView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.rl_day_sign;
      RelativeLayout rlDaySign = ViewBindings.findChildViewById(rootView, id);
      if (rlDaySign == null) {
        break missingId;
      }

      // The root is cast after the first six lookups, so a root that is not a LinearLayout stops
      // bind here with ClassCastException even if all later views exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_ad_description;
      TextView tvAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDescription == null) {
        break missingId;
      }

      id = R.id.tv_ad_detail;
      TextView tvAdDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDetail == null) {
        break missingId;
      }

      id = R.id.tv_ad_state;
      TextView tvAdState = ViewBindings.findChildViewById(rootView, id);
      if (tvAdState == null) {
        break missingId;
      }

      id = R.id.tv_ad_view;
      TextView tvAdView = ViewBindings.findChildViewById(rootView, id);
      if (tvAdView == null) {
        break missingId;
      }

      id = R.id.tv_day_change;
      TextView tvDayChange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayChange == null) {
        break missingId;
      }

      id = R.id.tv_day_description;
      TextView tvDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDescription == null) {
        break missingId;
      }

      id = R.id.tv_day_detail;
      TextView tvDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDetail == null) {
        break missingId;
      }

      id = R.id.tv_day_state;
      TextView tvDayState = ViewBindings.findChildViewById(rootView, id);
      if (tvDayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_description;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_three_change;
      TextView tvThreeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeChange == null) {
        break missingId;
      }

      id = R.id.tv_three_description;
      TextView tvThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDescription == null) {
        break missingId;
      }

      id = R.id.tv_three_detail;
      TextView tvThreeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDetail == null) {
        break missingId;
      }

      id = R.id.tv_three_progress;
      TextView tvThreeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeProgress == null) {
        break missingId;
      }

      id = R.id.tv_three_state;
      TextView tvThreeState = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeState == null) {
        break missingId;
      }

      // tv_topay is the last check, and passing it means all twenty-two children were found.
      id = R.id.tv_topay;
      TextView tvTopay = ViewBindings.findChildViewById(rootView, id);
      if (tvTopay == null) {
        break missingId;
      }

      // The same rootView object is passed as both root and rootView_, which is why getRoot() and
      // the public rootView field always agree.
      return new ActivityTaskBinding((LinearLayout) rootView, ivDayicon, ivPayicon, ivTaskAd,
          ivThreeicon, lable1, rlDaySign, rootView_, tvAdDescription, tvAdDetail, tvAdState,
          tvAdView, tvDayChange, tvDayDescription, tvDayDetail, tvDayState, tvPayDescription,
          tvPayDetail, tvThreeChange, tvThreeDescription, tvThreeDetail, tvThreeProgress,
          tvThreeState, tvTopay);
    }
    // For example, if every view up to tv_day_detail exists but tv_day_state is absent, id holds
    // R.id.tv_day_state and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
