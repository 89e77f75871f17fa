/*
 * Holds typed references to the views of the layout_book_emg layout: a grid, a tip image and three
 * text views. inflate creates the tree, optionally adds it to a parent, and then calls bind. bind
 * checks the five children in a fixed order and builds the binding only when all of them exist. If
 * any child is missing, it throws a NullPointerException that names that child's resource.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;

public final class LayoutBookEmgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoHeightGridView gvEmg;

  @NonNull
  public final ImageView ivDevilTip;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTipLabel;

  private LayoutBookEmgBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightGridView gvEmg, @NonNull ImageView ivDevilTip,
      @NonNull TextView tvPresent, @NonNull TextView tvTicket, @NonNull TextView tvTipLabel) {
    this.rootView = rootView;
    this.gvEmg = gvEmg;
    this.ivDevilTip = ivDevilTip;
    this.tvPresent = tvPresent;
    this.tvTicket = tvTicket;
    this.tvTipLabel = tvTipLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookEmgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookEmgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The later
    // addView is what actually places the root in parent.
    View root = inflater.inflate(R.layout.layout_book_emg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookEmgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for missing views. Any null result breaks out to the
    // throw below, with id still set to the view being searched for.
    missingId: {
      id = R.ViewIds.gv_emg;
      AutoHeightGridView gvEmg = ViewBindings.findChildViewById(rootView, id);
      if (gvEmg == null) {
        break missingId;
      }

      // The checks run in order: gv_emg, iv_devil_tip, tv_present, tv_ticket, tv_tip_label. If
      // gv_emg and iv_devil_tip are found but tv_present is absent, the earlier finds are
      // discarded and the error names tv_present.
      id = R.ViewIds.iv_devil_tip;
      ImageView ivDevilTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDevilTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip_label;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root must be a RelativeLayout,
      // or the cast fails.
      return new LayoutBookEmgBinding((RelativeLayout) rootView, gvEmg, ivDevilTip, tvPresent,
          tvTicket, tvTipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
