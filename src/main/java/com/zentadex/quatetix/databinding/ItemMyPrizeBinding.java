/*
 * Gives typed access to the prize-list item views under a LinearLayout root: a
 * WrapContentDraweeView, a RelativeLayout and six TextViews. inflate builds the tree from
 * item_my_prize and passes it to bind. bind checks every child in field order and only then calls
 * the private constructor, so a returned binding never has a null field. A failed check surfaces
 * as a NullPointerException naming the first absent view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public final class ItemMyPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivGift;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvGiftActivity;

  @NonNull
  public final TextView tvGiftTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  /**
   * Takes the views in the same order bind finds them, and every argument has already been checked
   * non-null.
   */
  private ItemMyPrizeBinding(@NonNull LinearLayout rootView, @NonNull WrapContentDraweeView ivGift,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvCheck,
      @NonNull TextView tvGiftActivity, @NonNull TextView tvGiftTip, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rlHead = rlHead;
    this.tvCheck = tvCheck;
    this.tvGiftActivity = tvGiftActivity;
    this.tvGiftTip = tvGiftTip;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params are built from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the item root rather
    // than the parent, and bind searches the item.
    View root = inflater.inflate(R.layout.item_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in a row, and each sets id before searching, so a break always leaves id
    // on the view that was not found. With iv_gift through tv_gift_tip present and tv_name absent,
    // the exception names tv_name, and tv_time and tv_use are skipped.
    missingId: {
      id = R.ViewIds.iv_gift;
      // The lookup searches only the root's descendants, so an id on the root itself would not be
      // matched.
      WrapContentDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.ViewIds.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_activity;
      TextView tvGiftActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftActivity == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_tip;
      TextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemMyPrizeBinding((LinearLayout) rootView, ivGift, rlHead, tvCheck,
          tvGiftActivity, tvGiftTip, tvName, tvTime, tvUse);
    }
    // Only reached through a break, so id here is one of the eight searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
