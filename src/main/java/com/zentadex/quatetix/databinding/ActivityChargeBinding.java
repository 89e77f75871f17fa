/*
 * Binding for activity_charge: a LinearLayout root with an AutoHeightGridView and an
 * AutoHeightListView from com.zentadex.quatetix.view, plus an ImageView and three TextViews. Each
 * inflate overload inflates the layout and passes the result to bind. bind resolves the six ids in
 * order and constructs the binding only after all of them are found; otherwise it throws a
 * NullPointerException whose message names the first missing id. Because the lookups are typed,
 * each id must resolve to a view of the declared class or a subclass of it, or bind throws a
 * ClassCastException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;

/**
 * Holds the views of activity_charge, including two custom widgets from com.zentadex.quatetix.widget.
 */
public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AutoHeightGridView gvMoney;

  @NonNull
  public final ImageView ivLoginPrivacy;

  @NonNull
  public final AutoHeightListView lvChargeType;

  /**
   * This holds the same LinearLayout as rootView_, since bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeCost;

  @NonNull
  public final TextView tvChargeTip;

  private ActivityChargeBinding(@NonNull LinearLayout rootView_,
      @NonNull AutoHeightGridView gvMoney, @NonNull ImageView ivLoginPrivacy,
      @NonNull AutoHeightListView lvChargeType, @NonNull LinearLayout rootView,
      @NonNull TextView tvCharge, @NonNull TextView tvChargeCost, @NonNull TextView tvChargeTip) {
    this.rootView_ = rootView_;
    this.gvMoney = gvMoney;
    this.ivLoginPrivacy = ivLoginPrivacy;
    this.lvChargeType = lvChargeType;
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvChargeCost = tvChargeCost;
    this.tvChargeTip = tvChargeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. Attaching happens only through addView, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_money;
      // The result is assigned to the custom grid type. A gv_money view of any other class fails
      // here with a ClassCastException, while a missing one breaks out to the message below.
      AutoHeightGridView gvMoney = ViewBindings.findChildViewById(rootView, id);
      if (gvMoney == null) {
        break missingId;
      }

      id = R.id.iv_login_privacy;
      ImageView ivLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.lv_charge_type;
      // The same typed check applies to lv_charge_type, which must be an AutoHeightListView.
      AutoHeightListView lvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (lvChargeType == null) {
        break missingId;
      }

      // The root is cast after the first three lookups. If the root is not a LinearLayout, the
      // ClassCastException appears only when gv_money, iv_login_privacy and lv_charge_type all
      // exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge_cost;
      TextView tvChargeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCost == null) {
        break missingId;
      }

      id = R.id.tv_charge_tip;
      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTip == null) {
        break missingId;
      }

      return new ActivityChargeBinding(rootView_, gvMoney, ivLoginPrivacy,
          lvChargeType, rootView_, tvCharge, tvChargeCost, tvChargeTip);
    }
    // id still holds the id that failed. For a missing tv_charge_tip, the message ends with a
    // resource name of the form package:id/tv_charge_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
